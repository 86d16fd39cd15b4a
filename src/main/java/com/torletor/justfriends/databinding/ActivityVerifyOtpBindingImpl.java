package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;

/**
 * Binds activity_verify_otp to a VerifyOTPViewModel: progress bar visibility from
 * isProgressVisible, tvVerify runs isValidForm and tvResendOtp runs apicallForResendOTP.
 */
public class ActivityVerifyOtpBindingImpl extends ActivityVerifyOtpBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are the root and the tagged views; the code entry has no expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.otp_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityVerifyOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: isProgressVisible, local field 0.
        super(bindingComponent, root, 1
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[4]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvResendOtp.setTag(null);
        this.tvVerify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vmVerifyOTP == variableId) {
            setVmVerifyOTP((com.torletor.justfriends.ui.activity.verify_otp.VerifyOTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmVerifyOTP(@Nullable com.torletor.justfriends.ui.activity.verify_otp.VerifyOTPViewModel VmVerifyOTP) {
        this.mVmVerifyOTP = VmVerifyOTP;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vmVerifyOTP);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerifyOTPIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerifyOTPIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVerifyOTPIsProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVerifyOTPIsProgressVisible = null;
        com.torletor.justfriends.ui.activity.verify_otp.VerifyOTPViewModel vmVerifyOTP = mVmVerifyOTP;
        int vmVerifyOTPIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vmVerifyOTP != null) {
                    // read vmVerifyOTP.isProgressVisible
                    vmVerifyOTPIsProgressVisible = vmVerifyOTP.isProgressVisible();
                }
                updateLiveDataRegistration(0, vmVerifyOTPIsProgressVisible);

                // read vmVerifyOTP.isProgressVisible.value ? View.VISIBLE : View.INVISIBLE
                vmVerifyOTPIsProgressVisibleViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmVerifyOTPIsProgressVisible != null ? vmVerifyOTPIsProgressVisible.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvResendOtp.setOnClickListener(mCallback2);
            this.tvVerify.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(vmVerifyOTPIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torletor.justfriends.ui.activity.verify_otp.VerifyOTPViewModel vmVerifyOTP = mVmVerifyOTP;
        switch(sourceId) {
            case 1: {
                if (vmVerifyOTP != null) {
                    vmVerifyOTP.isValidForm(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (vmVerifyOTP != null) {
                    vmVerifyOTP.apicallForResendOTP(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmVerifyOTP.isProgressVisible
        flag 1 (0x2L): vmVerifyOTP
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
