/*
 * Binds the OTP password-reset screen's views to a ForgotPasswordOTPViewModel. Three LiveData
 * values drive the progress bar's visibility and the text of the password and confirm-password
 * fields, and edits in both fields are written back into those LiveData. Setters and LiveData
 * observers mark bits in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * snapshots and clears the bits and updates only the views tied to the bits it found. Three click
 * listeners, made once in the constructor and attached on a full rebind, send taps through
 * _internalCallbackOnClick to resend-OTP or form-check calls on the model, skipping them while no
 * model is set.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;

/**
 * Implements the generated click-listener callback so that each listener reports its source id to
 * _internalCallbackOnClick.
 */
public class ActivityForgotPasswordOtpBindingImpl extends ActivityForgotPasswordOtpBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array filled by mapBindings, so those views
        // can be handed to the base constructor by slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.cl_form, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(2131362986, 10);
        sViewsWithIds.put(2131362956, 11);
        sViewsWithIds.put(R.id.otp_view, 12);
        sViewsWithIds.put(R.id.tv_account, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;

    public ActivityForgotPasswordOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, matching local ids 0 to 2 in
        // onFieldChange. Each view is cast from its slot in the order the base constructor lists
        // them, so the two guidelines and the two containers rely on that order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[12]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.clResendOtp.setTag(null);
        // Slot 0 holds the root container, which has no field in the base class, so this class
        // keeps it itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tiedtConfirmPassword.setTag(null);
        this.tiedtPassword.setTag(null);
        this.tvResendOtp.setTag(null);
        this.tvVerify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x10 so the first pass attaches the listeners and watchers and reads all
        // values.
        invalidateAll();
    }

    /**
     * Assigns 0x10, which replaces any pending bits. 0x10 is part of the 0x19, 0x1a and 0x1c
     * masks, so every value is refreshed as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for the next executeBindings pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 14 is handled, through setVmForgotPasswordOTP. Any other id returns false
     * and stores nothing, and a value of another type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setVmForgotPasswordOTP((com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x8, which appears in all three value masks, so the next pass re-reads every LiveData
     * from the new model and moves each observer. With null, all three registrations are dropped,
     * the bar becomes INVISIBLE and both fields get null text.
     */
    public void setVmForgotPasswordOTP(@Nullable com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPViewModel VmForgotPasswordOTP) {
        this.mVmForgotPasswordOTP = VmForgotPasswordOTP;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Dispatches a change from an observed LiveData by its registration id: 0 is
     * isProgressVisible, 1 is password and 2 is confirm_password. An unknown id returns false, so
     * no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmForgotPasswordOTPIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmForgotPasswordOTPPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmForgotPasswordOTPConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets 0x1, found only in the 0x19 mask, so only the
     * progress bar is redrawn.
     */
    private boolean onChangeVmForgotPasswordOTPIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmForgotPasswordOTPIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, found only in 0x1a, so only tiedtPassword's text is refreshed.
     */
    private boolean onChangeVmForgotPasswordOTPPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmForgotPasswordOTPPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, found only in 0x1c, which refreshes just tiedtConfirmPassword.
     */
    private boolean onChangeVmForgotPasswordOTPConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmForgotPasswordOTPConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, then recomputes only the values whose mask
     * overlaps the copy. Example: a password change leaves 0x2; 0x2 & 0x1a is nonzero while 0x2 &
     * 0x19, 0x2 & 0x1c and 0x2 & 0x10 are zero, so only the password LiveData is re-read and put
     * into tiedtPassword.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean safeUnboxVmForgotPasswordOTPIsProgressVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmForgotPasswordOTPIsProgressVisible = null;
        com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPViewModel vmForgotPasswordOTP = mVmForgotPasswordOTP;
        java.lang.String vmForgotPasswordOTPConfirmPasswordGetValue = null;
        int vmForgotPasswordOTPIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmForgotPasswordOTPPassword = null;
        java.lang.String vmForgotPasswordOTPPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmForgotPasswordOTPConfirmPassword = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vmForgotPasswordOTP != null) {
                        // read vmForgotPasswordOTP.isProgressVisible
                        vmForgotPasswordOTPIsProgressVisible = vmForgotPasswordOTP.isProgressVisible();
                    }
                    // Registers the observer under local id 0 on the model's current LiveData and
                    // replaces any earlier one; a null argument drops it.
                    updateLiveDataRegistration(0, vmForgotPasswordOTPIsProgressVisible);


                    // read vmForgotPasswordOTP.isProgressVisible.value
                    safeUnboxVmForgotPasswordOTPIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmForgotPasswordOTPIsProgressVisible != null ? vmForgotPasswordOTPIsProgressVisible.getValue() : null);
                // 0x40 and 0x20 mark the chosen branch only in this local copy; mDirtyFlags itself
                // is not touched.
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxVmForgotPasswordOTPIsProgressVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read vmForgotPasswordOTP.isProgressVisible.value ? View.VISIBLE : View.INVISIBLE
                    vmForgotPasswordOTPIsProgressVisibleViewVISIBLEViewINVISIBLE = ((safeUnboxVmForgotPasswordOTPIsProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vmForgotPasswordOTP != null) {
                        // read vmForgotPasswordOTP.password
                        vmForgotPasswordOTPPassword = vmForgotPasswordOTP.getPassword();
                    }
                    // Registration under id 1; the text stays null if the model, its LiveData or
                    // its value is missing.
                    updateLiveDataRegistration(1, vmForgotPasswordOTPPassword);


                    if (vmForgotPasswordOTPPassword != null) {
                        // read vmForgotPasswordOTP.password.value
                        vmForgotPasswordOTPPasswordGetValue = vmForgotPasswordOTPPassword.getValue();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vmForgotPasswordOTP != null) {
                        // read vmForgotPasswordOTP.confirm_password
                        vmForgotPasswordOTPConfirmPassword = vmForgotPasswordOTP.getConfirm_password();
                    }
                    // Registration under id 2, with the same null handling as the password.
                    updateLiveDataRegistration(2, vmForgotPasswordOTPConfirmPassword);


                    if (vmForgotPasswordOTPConfirmPassword != null) {
                        // read vmForgotPasswordOTP.confirm_password.value
                        vmForgotPasswordOTPConfirmPasswordGetValue = vmForgotPasswordOTPConfirmPassword.getValue();
                    }
            }
        }
        // 0x10 comes only from invalidateAll, so the listeners and watchers are attached once per
        // full invalidation rather than on each value change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clResendOtp.setOnClickListener(mCallback13);
            // After an edit, each watcher calls its matching inverse listener, which copies the
            // text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPasswordandroidTextAttrChanged);
            this.tvResendOtp.setOnClickListener(mCallback14);
            this.tvVerify.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(vmForgotPasswordOTPIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtConfirmPassword, vmForgotPasswordOTPConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPassword, vmForgotPasswordOTPPasswordGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 both call apicallForResendOTP with the tapped view, so the container and the
        // text view resend the same way; id 3 calls isValidForm. The model is read once into a
        // local and the call is skipped when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vmForgotPasswordOTP != null
                boolean vmForgotPasswordOTPJavaLangObjectNull = false;
                // vmForgotPasswordOTP
                com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPViewModel vmForgotPasswordOTP = mVmForgotPasswordOTP;



                vmForgotPasswordOTPJavaLangObjectNull = (vmForgotPasswordOTP) != (null);
                if (vmForgotPasswordOTPJavaLangObjectNull) {


                    vmForgotPasswordOTP.apicallForResendOTP(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vmForgotPasswordOTP != null
                boolean vmForgotPasswordOTPJavaLangObjectNull = false;
                // vmForgotPasswordOTP
                com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPViewModel vmForgotPasswordOTP = mVmForgotPasswordOTP;



                vmForgotPasswordOTPJavaLangObjectNull = (vmForgotPasswordOTP) != (null);
                if (vmForgotPasswordOTPJavaLangObjectNull) {


                    vmForgotPasswordOTP.apicallForResendOTP(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vmForgotPasswordOTP != null
                boolean vmForgotPasswordOTPJavaLangObjectNull = false;
                // vmForgotPasswordOTP
                com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPViewModel vmForgotPasswordOTP = mVmForgotPasswordOTP;



                vmForgotPasswordOTPJavaLangObjectNull = (vmForgotPasswordOTP) != (null);
                if (vmForgotPasswordOTPJavaLangObjectNull) {


                    vmForgotPasswordOTP.isValidForm(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tiedtConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Copies tiedtConfirmPassword's text into confirm_password; with no model or no LiveData
        // the edit stays only in the view. setValue must run on the main thread, which holds when
        // the text watcher calls this. It notifies the observer under id 2, which sets 0x4 and
        // schedules a rebind that writes the value back into the same field.
        @Override
        public void onChange() {
            // Inverse of vmForgotPasswordOTP.confirm_password.value
            java.lang.String vmForgotPasswordOTPConfirmPasswordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtConfirmPassword);
            // localize variables for thread safety
            // vmForgotPasswordOTP != null
            boolean vmForgotPasswordOTPJavaLangObjectNull = false;
            // vmForgotPasswordOTP.confirm_password != null
            boolean vmForgotPasswordOTPConfirmPasswordJavaLangObjectNull = false;
            // vmForgotPasswordOTP.confirm_password
            androidx.lifecycle.MutableLiveData<java.lang.String> vmForgotPasswordOTPConfirmPassword = null;
            // vmForgotPasswordOTP
            com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPViewModel vmForgotPasswordOTP = mVmForgotPasswordOTP;



            vmForgotPasswordOTPJavaLangObjectNull = (vmForgotPasswordOTP) != (null);
            if (vmForgotPasswordOTPJavaLangObjectNull) {


                vmForgotPasswordOTPConfirmPassword = vmForgotPasswordOTP.getConfirm_password();

                vmForgotPasswordOTPConfirmPasswordJavaLangObjectNull = (vmForgotPasswordOTPConfirmPassword) != (null);
                if (vmForgotPasswordOTPConfirmPasswordJavaLangObjectNull) {




                    vmForgotPasswordOTPConfirmPassword.setValue(((java.lang.String) (vmForgotPasswordOTPConfirmPasswordValue)));
                }
            }
        }
    };
    private InverseBindingListener tiedtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow for tiedtPassword and password; it ends in bit 0x2 and a refresh of that field
        // only.
        @Override
        public void onChange() {
            // Inverse of vmForgotPasswordOTP.password.value
            java.lang.String vmForgotPasswordOTPPasswordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPassword);
            // localize variables for thread safety
            // vmForgotPasswordOTP
            com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPViewModel vmForgotPasswordOTP = mVmForgotPasswordOTP;
            // vmForgotPasswordOTP.password
            androidx.lifecycle.MutableLiveData<java.lang.String> vmForgotPasswordOTPPassword = null;
            // vmForgotPasswordOTP != null
            boolean vmForgotPasswordOTPJavaLangObjectNull = false;
            // vmForgotPasswordOTP.password != null
            boolean vmForgotPasswordOTPPasswordJavaLangObjectNull = false;



            vmForgotPasswordOTPJavaLangObjectNull = (vmForgotPasswordOTP) != (null);
            if (vmForgotPasswordOTPJavaLangObjectNull) {



                vmForgotPasswordOTPPassword = vmForgotPasswordOTP.getPassword();

                vmForgotPasswordOTPPasswordJavaLangObjectNull = (vmForgotPasswordOTPPassword) != (null);
                if (vmForgotPasswordOTPPasswordJavaLangObjectNull) {




                    vmForgotPasswordOTPPassword.setValue(((java.lang.String) (vmForgotPasswordOTPPasswordValue)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
