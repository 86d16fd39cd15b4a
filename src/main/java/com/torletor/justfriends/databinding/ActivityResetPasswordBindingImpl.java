/*
 * Keeps the reset-password screen and its view model in step in both directions. The LiveData for
 * the old, new and confirm passwords and the progress flag flow into the views in executeBindings,
 * while text watchers push typed text back through the three InverseBindingListener fields into
 * the same MutableLiveData objects. Pending work is tracked as bits in mDirtyFlags:
 * setVmResetPassword, invalidateAll and onFieldChange set bits under the object's lock, a rebind
 * is requested, and executeBindings then takes and clears the bits and refreshes only the views
 * whose masks match. The Save text view gets mCallback20, and _internalCallbackOnClick hands the
 * clicked view to isValidForm on the view model.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torletor.justfriends.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared here, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 10 of the bindings array for views that need only an id; the
     * other slots are found while the root is scanned.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.adViewBannerNotification, 10);
    }
    /**
     * Click listener for tvSave, created once in the constructor and attached in executeBindings
     * only when bit 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Runs when the confirm field's watcher reports a change: it reads the text as a String and
     * writes it into confirm_password, dropping it if the view model or that LiveData is null.
     * Once that LiveData is observed, the write sets bit 0x2 through onFieldChange, and the
     * following setText finds the same text and leaves the field alone.
     */
    private androidx.databinding.InverseBindingListener tiedtConfirmPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmResetPassword.confirm_password.getValue()
            //         is vmResetPassword.confirm_password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtConfirmPwd);
            // localize variables for thread safety
            // vmResetPassword
            com.torletor.justfriends.ui.activity.reset_password.ResetPasswordViewModel vmResetPassword = mVmResetPassword;
            // vmResetPassword.confirm_password != null
            boolean vmResetPasswordConfirm_passwordJavaLangObjectNull = false;
            // vmResetPassword.confirm_password
            androidx.lifecycle.MutableLiveData<java.lang.String> vmResetPasswordConfirm_password = null;



            vmResetPasswordConfirm_passwordJavaLangObjectNull = (vmResetPassword) != (null);
            if (vmResetPasswordConfirm_passwordJavaLangObjectNull) {




                vmResetPasswordConfirm_password = vmResetPassword.getConfirm_password();

                vmResetPasswordConfirm_passwordJavaLangObjectNull = (vmResetPasswordConfirm_password) != (null);
                if (vmResetPasswordConfirm_passwordJavaLangObjectNull) {




                    vmResetPasswordConfirm_password.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the confirm listener, writing the new-password field's text into
     * new_password.
     */
    private androidx.databinding.InverseBindingListener tiedtNewPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmResetPassword.new_password.getValue()
            //         is vmResetPassword.new_password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtNewPwd);
            // localize variables for thread safety
            // vmResetPassword.new_password
            androidx.lifecycle.MutableLiveData<java.lang.String> vmResetPasswordNew_password = null;
            // vmResetPassword
            com.torletor.justfriends.ui.activity.reset_password.ResetPasswordViewModel vmResetPassword = mVmResetPassword;
            // vmResetPassword.new_password != null
            boolean vmResetPasswordNew_passwordJavaLangObjectNull = false;



            vmResetPasswordNew_passwordJavaLangObjectNull = (vmResetPassword) != (null);
            if (vmResetPasswordNew_passwordJavaLangObjectNull) {




                vmResetPasswordNew_password = vmResetPassword.getNew_password();

                vmResetPasswordNew_passwordJavaLangObjectNull = (vmResetPasswordNew_password) != (null);
                if (vmResetPasswordNew_passwordJavaLangObjectNull) {




                    vmResetPasswordNew_password.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, writing the old-password field's text into old_password.
     */
    private androidx.databinding.InverseBindingListener tiedtOldPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmResetPassword.old_password.getValue()
            //         is vmResetPassword.old_password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtOldPwd);
            // localize variables for thread safety
            // vmResetPassword.old_password
            androidx.lifecycle.MutableLiveData<java.lang.String> vmResetPasswordOld_password = null;
            // vmResetPassword
            com.torletor.justfriends.ui.activity.reset_password.ResetPasswordViewModel vmResetPassword = mVmResetPassword;
            // vmResetPassword.old_password != null
            boolean vmResetPasswordOld_passwordJavaLangObjectNull = false;



            vmResetPasswordOld_passwordJavaLangObjectNull = (vmResetPassword) != (null);
            if (vmResetPasswordOld_passwordJavaLangObjectNull) {




                vmResetPasswordOld_password = vmResetPassword.getOld_password();

                vmResetPasswordOld_passwordJavaLangObjectNull = (vmResetPasswordOld_password) != (null);
                if (vmResetPasswordOld_passwordJavaLangObjectNull) {




                    vmResetPasswordOld_password.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Constructor
    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and collects 11 views into array slots 0 to 10, using
        // sViewsWithIds for slots 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The count 4 gives one observable slot per LiveData, matching ids 0 to 3 in onFieldChange;
     * slot 0 is the root ConstraintLayout, slot 5 is tvSave and slots 2 to 4 are the old, new and
     * confirm fields.
     */
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Views found through layout tags have those tags cleared after mapping, and setRootTag
        // then records this binding on the root view.
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.tiedtConfirmPwd.setTag(null);
        this.tiedtNewPwd.setTag(null);
        this.tiedtOldPwd.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // The listener is built with this object and id 1; _internalCallbackOnClick does not check
        // the id.
        mCallback20 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings fills every view and attaches the watchers and click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x20 alone is
                // enough because every update mask below includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits from onFieldChange that no executeBindings
            // has consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted, the same id setVmResetPassword notifies; any other id returns
        // false so the caller knows the variable is not part of this layout, and a value of the
        // wrong type fails the cast.
        if (23 == variableId) {
            setVmResetPassword((com.torletor.justfriends.ui.activity.reset_password.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmResetPassword(@Nullable com.torletor.justfriends.ui.activity.reset_password.ResetPasswordViewModel VmResetPassword) {
        this.mVmResetPassword = VmResetPassword;
        synchronized(this) {
            // Bit 0x10 lies in all four masks 0x31 to 0x38, so a new view model, or null, makes
            // the next pass re-read and re-observe every LiveData; watchers are not re-attached,
            // since 0x20 is not set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 progress, 1 confirm, 2
        // new, 3 old; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmResetPasswordIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmResetPasswordConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmResetPasswordNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmResetPasswordOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmResetPasswordIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmResetPasswordIsProgressVisible, int fieldId) {
        // Only fieldId 0 marks the bit; returning true lets the base class schedule a rebind,
        // while other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResetPasswordConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> vmResetPasswordConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResetPasswordNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> vmResetPasswordNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResetPasswordOldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> vmResetPasswordOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmResetPasswordIsProgressVisibleGetValue = false;
        java.lang.String vmResetPasswordConfirmPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmResetPasswordIsProgressVisible = null;
        java.lang.Boolean vmResetPasswordIsProgressVisibleGetValue = null;
        java.lang.String vmResetPasswordNewPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmResetPasswordConfirmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmResetPasswordNewPassword = null;
        java.lang.String vmResetPasswordOldPasswordGetValue = null;
        int vmResetPasswordIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmResetPasswordOldPassword = null;
        // The view model is read once, so every section below works with the same instance even if
        // the setter runs meanwhile.
        com.torletor.justfriends.ui.activity.reset_password.ResetPasswordViewModel vmResetPassword = mVmResetPassword;

        // 0x3f covers bits 0 to 5; when none is set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a progress change sets 0x1, and 0x1 & 0x31 is nonzero, so only this section
            // and the visibility update run, while 0x32, 0x34 and 0x38 all give zero.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vmResetPassword != null) {
                        // read vmResetPassword.isProgressVisible()
                        vmResetPasswordIsProgressVisible = vmResetPassword.isProgressVisible();
                    }
                    // Observes whatever LiveData is current in slot 0, replacing an earlier one;
                    // passing null when the view model is null stops observing.
                    updateLiveDataRegistration(0, vmResetPasswordIsProgressVisible);


                    // A null LiveData leaves the value null, and safeUnbox turns null into false,
                    // so the bar is then INVISIBLE and still keeps its space in the layout.
                    if (vmResetPasswordIsProgressVisible != null) {
                        // read vmResetPassword.isProgressVisible().getValue()
                        vmResetPasswordIsProgressVisibleGetValue = vmResetPasswordIsProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vmResetPassword.isProgressVisible().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmResetPasswordIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmResetPasswordIsProgressVisibleGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmResetPasswordIsProgressVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vmResetPassword.isProgressVisible().getValue()) ? View.VISIBLE : View.INVISIBLE
                    vmResetPasswordIsProgressVisibleViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmResetPasswordIsProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Confirm section: triggered by 0x2 from its LiveData, 0x10 from a new view model or
            // 0x20 from full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vmResetPassword != null) {
                        // read vmResetPassword.confirm_password
                        vmResetPasswordConfirmPassword = vmResetPassword.getConfirm_password();
                    }
                    updateLiveDataRegistration(1, vmResetPasswordConfirmPassword);


                    if (vmResetPasswordConfirmPassword != null) {
                        // read vmResetPassword.confirm_password.getValue()
                        vmResetPasswordConfirmPasswordGetValue = vmResetPasswordConfirmPassword.getValue();
                    }
            }
            // New-password section; for example, typing in tiedtNewPwd writes new_password, sets
            // 0x4, and 0x4 & 0x34 is nonzero, so only this field is refreshed.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vmResetPassword != null) {
                        // read vmResetPassword.new_password
                        vmResetPasswordNewPassword = vmResetPassword.getNew_password();
                    }
                    updateLiveDataRegistration(2, vmResetPasswordNewPassword);


                    if (vmResetPasswordNewPassword != null) {
                        // read vmResetPassword.new_password.getValue()
                        vmResetPasswordNewPasswordGetValue = vmResetPasswordNewPassword.getValue();
                    }
            }
            // Old-password section, selected by 0x8, 0x10 or 0x20.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vmResetPassword != null) {
                        // read vmResetPassword.old_password
                        vmResetPasswordOldPassword = vmResetPassword.getOld_password();
                    }
                    updateLiveDataRegistration(3, vmResetPasswordOldPassword);


                    if (vmResetPasswordOldPassword != null) {
                        // read vmResetPassword.old_password.getValue()
                        vmResetPasswordOldPasswordGetValue = vmResetPasswordOldPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(vmResetPasswordIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        // The adapter skips the call when the text is unchanged, so text echoed back from the
        // inverse listener does not reset the field or start a loop.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtConfirmPwd, vmResetPasswordConfirmPasswordGetValue);
        }
        // Only full invalidation reaches here, so the three watchers and the Save click listener
        // are attached after invalidateAll, each watcher replacing the one this adapter set
        // earlier; the before, on and after callbacks are left null.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtConfirmPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtConfirmPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtOldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtOldPwdandroidTextAttrChanged);
            this.tvSave.setOnClickListener(mCallback20);
        }
        // Pushes new_password into tiedtNewPwd; a null value, from a missing view model or
        // LiveData, is passed through as well.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtNewPwd, vmResetPasswordNewPasswordGetValue);
        }
        // Pushes old_password into tiedtOldPwd on the same terms.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtOldPwd, vmResetPasswordOldPasswordGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmResetPassword
        com.torletor.justfriends.ui.activity.reset_password.ResetPasswordViewModel vmResetPassword = mVmResetPassword;


        // vmResetPassword != null
        boolean vmResetPasswordJavaLangObjectNull = false;



        vmResetPasswordJavaLangObjectNull = (vmResetPassword) != (null);
        if (vmResetPasswordJavaLangObjectNull) {




            vmResetPassword.isValidForm(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmResetPassword.isProgressVisible()
        flag 1 (0x2L): vmResetPassword.confirm_password
        flag 2 (0x4L): vmResetPassword.new_password
        flag 3 (0x8L): vmResetPassword.old_password
        flag 4 (0x10L): vmResetPassword
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vmResetPassword.isProgressVisible().getValue()) == false
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vmResetPassword.isProgressVisible().getValue()) == true
    flag mapping end*/
}
