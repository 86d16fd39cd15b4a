/*
 * Binds the forgot-password screen's views to a ForgotPasswordViewModel. Two LiveData values from
 * the model drive the progress bar's visibility and the email/phone field's text, and edits to
 * that field flow back into the email LiveData. Setters and LiveData observers record changes as
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose bits were set. Two click
 * listeners, created once in the constructor, route taps through _internalCallbackOnClick to
 * view-model methods, and the call is skipped while no model is set.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;

/**
 * Implements the generated click-listener callback so that each OnClickListener reports its source
 * id back to _internalCallbackOnClick.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array filled by mapBindings, so those views
        // can be handed to the base constructor by slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(2131362986, 6);
        sViewsWithIds.put(2131362956, 7);
        sViewsWithIds.put(R.id.tv_account, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9 read by the private constructor; the resulting array
        // arrives there as bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData fields this binding observes, matching local field ids 0
        // and 1 in onFieldChange; each view is cast from its slot in the exact order the base
        // constructor takes its parameters.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Tags on the mapped views are cleared once each view has been found and stored.
        this.clSignup.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.tiedtEmailPhone.setTag(null);
        this.tvContinue.setTag(null);
        // Associates this binding with the root view so later lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass attaches the listeners and
        // reads every value.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in, which replaces any pending bits, including the
     * all-ones initial value; 0x8 is part of every mask checked in executeBindings, so every value
     * is refreshed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change sets a bit until the executeBindings pass that clears the
     * bits.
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
     * Only variable id 13 is accepted and passed to setVmForgotPassword; any other id returns
     * false and stores nothing. A value of another type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setVmForgotPassword((com.torletor.justfriends.ui.activity.forgot_password.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets 0x4 and requests a rebind. 0x4 is in both the 0xd and 0xe masks, so
     * the next pass re-reads both LiveData values from the new model and moves the observers onto
     * them. With a null model, both registrations are dropped, the bar shows INVISIBLE and the
     * field gets null text.
     */
    public void setVmForgotPassword(@Nullable com.torletor.justfriends.ui.activity.forgot_password.ForgotPasswordViewModel VmForgotPassword) {
        this.mVmForgotPassword = VmForgotPassword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Dispatches a change from an observed LiveData by the local id it was registered under: 0 is
     * isProgressVisible and 1 is email_id. Returning true tells the base class that a dirty bit
     * was set and a rebind is due; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmForgotPasswordIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmForgotPasswordEmailId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets 0x1, which only the 0xd mask includes, so the
     * next pass touches the progress bar alone.
     */
    private boolean onChangeVmForgotPasswordIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmForgotPasswordIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 on a change; only the 0xe mask includes it, so only the email field's text is
     * refreshed.
     */
    private boolean onChangeVmForgotPasswordEmailId(androidx.lifecycle.MutableLiveData<java.lang.String> VmForgotPasswordEmailId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change arriving during the pass sets fresh
     * bits for the next one. Example: with only 0x1 set, 0x1 & 0xd is nonzero while 0x1 & 0xe and
     * 0x1 & 0x8 are zero, so progress is re-read and the bar updated, and the text and listeners
     * are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmForgotPasswordIsProgressVisible = null;
        boolean safeUnboxVmForgotPasswordIsProgressVisibleGetValue = false;
        com.torletor.justfriends.ui.activity.forgot_password.ForgotPasswordViewModel vmForgotPassword = mVmForgotPassword;
        int vmForgotPasswordIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmForgotPasswordEmailId = null;
        java.lang.String vmForgotPasswordEmailIdGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vmForgotPassword != null) {
                        // read vmForgotPassword.isProgressVisible
                        vmForgotPasswordIsProgressVisible = vmForgotPassword.isProgressVisible();
                    }
                    // Registers an observer under local id 0 on the model's current LiveData and
                    // moves it off any earlier one; without a model the argument is null and the
                    // registration is dropped.
                    updateLiveDataRegistration(0, vmForgotPasswordIsProgressVisible);


                    // read vmForgotPassword.isProgressVisible.value
                    safeUnboxVmForgotPasswordIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmForgotPasswordIsProgressVisible != null ? vmForgotPasswordIsProgressVisible.getValue() : null);
                // The 0x20 and 0x10 bits record which branch of the visibility choice was taken,
                // in this pass's local copy only; mDirtyFlags is not changed.
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxVmForgotPasswordIsProgressVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read vmForgotPassword.isProgressVisible.value ? View.VISIBLE : View.INVISIBLE
                    vmForgotPasswordIsProgressVisibleViewVISIBLEViewINVISIBLE = ((safeUnboxVmForgotPasswordIsProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (vmForgotPassword != null) {
                        // read vmForgotPassword.email_id
                        vmForgotPasswordEmailId = vmForgotPassword.getEmail_id();
                    }
                    // Same pattern under local id 1; if the model, its LiveData or its value is
                    // missing, the text set below is null.
                    updateLiveDataRegistration(1, vmForgotPasswordEmailId);


                    if (vmForgotPasswordEmailId != null) {
                        // read vmForgotPassword.email_id.value
                        vmForgotPasswordEmailIdGetValue = vmForgotPasswordEmailId.getValue();
                    }
            }
        }
        // Bit 0x8 comes only from invalidateAll, so the listeners and the text watcher are
        // attached on the first pass and after a full invalidation, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSignup.setOnClickListener(mCallback10);
            // After each edit the watcher calls tiedtEmailPhoneandroidTextAttrChanged, which
            // copies the text into email_id.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtEmailPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtEmailPhoneandroidTextAttrChanged);
            this.tvContinue.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(vmForgotPasswordIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtEmailPhone, vmForgotPasswordEmailIdGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 belongs to tvContinue's listener and calls isValidForm; id 2 belongs to clSignup's
        // and calls userClicksOnButton. Each case reads the model field once into a local and
        // skips the call when it is null, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.torletor.justfriends.ui.activity.forgot_password.ForgotPasswordViewModel vm = mVmForgotPassword;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.isValidForm(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.torletor.justfriends.ui.activity.forgot_password.ForgotPasswordViewModel vm = mVmForgotPassword;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.userClicksOnButton(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tiedtEmailPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the field's current text into the model's email_id; if the model or its LiveData
        // is missing, the edit stays only in the view. setValue notifies the observer registered
        // under id 1, which sets 0x2 and schedules a rebind that writes the value back into the
        // same field.
        @Override
        public void onChange() {
            // Inverse of vmForgotPassword.email_id.value
            java.lang.String vmForgotPasswordEmailIdValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtEmailPhone);
            // localize variables for thread safety
            // vmForgotPassword
            com.torletor.justfriends.ui.activity.forgot_password.ForgotPasswordViewModel vmForgotPassword = mVmForgotPassword;

            if (vmForgotPassword != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmForgotPasswordEmailId = vmForgotPassword.getEmail_id();
                if (vmForgotPasswordEmailId != null) {
                    vmForgotPasswordEmailId.setValue(vmForgotPasswordEmailIdValue);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
