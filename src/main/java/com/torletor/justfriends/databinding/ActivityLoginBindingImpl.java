/*
 * Binds the login screen's views to a LoginViewModel: the email and password fields, a progress
 * bar and five clickable views. Each change is tracked as a bit in mDirtyFlags. setVmLogin,
 * LiveData callbacks arriving through onFieldChange, and invalidateAll each set a bit and request
 * a rebind. executeBindings later reads and clears the bits and updates only the views whose bits
 * are set. Text typed into the two fields flows back into the view model's LiveData through the
 * inverse listeners, while clicks are routed by a numeric source id through
 * _internalCallbackOnClick to the view model, which is read at click time.
 */
package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;
import com.torletor.justfriends.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each click wrapper created in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings; these fill slots 9 to 16,
        // while slots 0 to 8 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(2131362986, 11);
        sViewsWithIds.put(2131362956, 12);
        sViewsWithIds.put(R.id.cl_Provider, 13);
        sViewsWithIds.put(R.id.tv_continue, 14);
        sViewsWithIds.put(R.id.tv_account, 15);
        sViewsWithIds.put(R.id.tv_register, 16);
    }
    // listeners
    private final View.OnClickListener mCallback45;
    /**
     * One click wrapper per clickable view; the number each is built with is the sourceId later
     * switched on in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback41;
    /**
     * Two-way binding for the email field: when its text changes, the current text is written into
     * the view model's email LiveData, whose change then comes back through onFieldChange as flag
     * 0x2.
     */
    private InverseBindingListener tiedtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmLogin.getEmail_id()
            //         is vmLogin.getEmail_id().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtEmail);
            // localize variables for thread safety
            // vmLogin != null
            boolean vmLoginJavaLangObjectNull = false;
            // vmLogin
            com.torletor.justfriends.ui.activity.login.LoginViewModel vmLogin = mVmLogin;
            // vmLogin.getEmail_id()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginEmail_id = null;
            // vmLogin.getEmail_id() != null
            boolean vmLoginEmail_idJavaLangObjectNull = false;



            // If either the view model or its email LiveData is null, the typed text is not stored
            // anywhere.
            vmLoginJavaLangObjectNull = (vmLogin) != (null);
            if (vmLoginJavaLangObjectNull) {


                vmLoginEmail_id = vmLogin.getEmail_id();

                vmLoginEmail_idJavaLangObjectNull = (vmLoginEmail_id) != (null);
                if (vmLoginEmail_idJavaLangObjectNull) {




                    vmLoginEmail_id.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the email listener but writes to the password LiveData; mVmLogin is read into a
     * local once so the null check and the call see the same object.
     */
    private InverseBindingListener tiedtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmLogin.getPassword()
            //         is vmLogin.getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPassword);
            // localize variables for thread safety
            // vmLogin != null
            boolean vmLoginJavaLangObjectNull = false;
            // vmLogin.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginPassword = null;
            // vmLogin
            com.torletor.justfriends.ui.activity.login.LoginViewModel vmLogin = mVmLogin;
            // vmLogin.getPassword() != null
            boolean vmLoginPasswordJavaLangObjectNull = false;



            vmLoginJavaLangObjectNull = (vmLogin) != (null);
            if (vmLoginJavaLangObjectNull) {


                vmLoginPassword = vmLogin.getPassword();

                vmLoginPasswordJavaLangObjectNull = (vmLoginPassword) != (null);
                if (vmLoginPasswordJavaLangObjectNull) {




                    vmLoginPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's views into a 17-slot array, indices 0 to 16, using
     * sViewsWithIds, then hands it to the private constructor.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: ids 0, 1 and 2 for the password, email and
        // progress LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        // Tags on the bound views are cleared once mapping is done, and the root is then tagged
        // with this binding so it can be found again from the root view.
        this.btnFacebook.setTag(null);
        this.btnGmail.setTag(null);
        this.clSignup.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.tiedtEmail.setTag(null);
        this.tiedtPassword.setTag(null);
        this.tvForgotPwd.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 5);
        mCallback43 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        // Construction ends with a full invalidation, so the first executeBindings attaches the
        // listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every section in
                // executeBindings tests a mask that includes it, such as 0x19, 0x1a and 0x1c.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, whether it came from the view model, a
            // LiveData change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the variable id this binding answers to, the same id setVmLogin reports through
        // notifyPropertyChanged; any other id returns false so the caller knows the variable was
        // not taken.
        if (18 == variableId) {
            setVmLogin((com.torletor.justfriends.ui.activity.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmLogin(@Nullable com.torletor.justfriends.ui.activity.login.LoginViewModel VmLogin) {
        this.mVmLogin = VmLogin;
        synchronized(this) {
            // Bit 0x8 reruns all three LiveData sections in executeBindings, because 0x19, 0x1a
            // and 0x1c each include it, so observation moves to the new view model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; returning
        // true marks that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoginPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLoginEmailId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLoginIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoginPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmLoginPassword, int fieldId) {
        // Only the whole-object notification counts; any other fieldId leaves the flags alone and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x1 falls only inside mask 0x19, so only the password value is reread
                    // and reapplied.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoginEmailId(androidx.lifecycle.MutableLiveData<java.lang.String> VmLoginEmailId, int fieldId) {
        // Flag 0x2 falls only inside mask 0x1a, the email section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoginIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoginIsProgressVisible, int fieldId) {
        // Flag 0x4 falls only inside mask 0x1c, the progress-bar section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change arriving while the
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLoginPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoginIsProgressVisible = null;
        int vmLoginIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginEmailId = null;
        java.lang.String vmLoginEmailIdGetValue = null;
        com.torletor.justfriends.ui.activity.login.LoginViewModel vmLogin = mVmLogin;
        java.lang.Boolean vmLoginIsProgressVisibleGetValue = null;

        // 0x1f covers every flag. Example: only the email LiveData changed, so dirtyFlags is 0x2;
        // 0x2 & 0x19 is 0, 0x2 & 0x1a is 0x2 and 0x2 & 0x1c is 0, so only the email value is read
        // and only the email field's text is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (vmLogin != null) {
                            // read vmLogin.getPassword()
                            vmLoginPassword = vmLogin.getPassword();
                        }
                        // Switches the observation for local id 0 to this LiveData, or drops it
                        // when the LiveData is null; later value changes come back as
                        // onFieldChange case 0.
                        updateLiveDataRegistration(0, vmLoginPassword);


                        // A null view model or LiveData leaves the value null, so the password
                        // field is then given null text.
                        if (vmLoginPassword != null) {
                            // read vmLogin.getPassword().getValue()
                            vmLoginPasswordGetValue = vmLoginPassword.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vmLogin != null) {
                            // read vmLogin.getEmail_id()
                            vmLoginEmailId = vmLogin.getEmail_id();
                        }
                        // Same registration pattern for the email LiveData, under local id 1.
                        updateLiveDataRegistration(1, vmLoginEmailId);


                        if (vmLoginEmailId != null) {
                            // read vmLogin.getEmail_id().getValue()
                            vmLoginEmailIdGetValue = vmLoginEmailId.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vmLogin != null) {
                            // read vmLogin.isProgressVisible()
                            vmLoginIsProgressVisible = vmLogin.isProgressVisible();
                        }
                        // Progress LiveData is observed under local id 2.
                        updateLiveDataRegistration(2, vmLoginIsProgressVisible);


                        // safeUnbox turns a null Boolean into false, so a missing view model or an
                        // unset value hides the bar. INVISIBLE is used rather than GONE, so the
                        // bar keeps its space in the layout.
                        if (vmLoginIsProgressVisible != null) {
                            // read vmLogin.isProgressVisible().getValue()
                            vmLoginIsProgressVisibleGetValue = vmLoginIsProgressVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmLogin.isProgressVisible().getValue())
                        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoginIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoginIsProgressVisibleGetValue);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmLogin.isProgressVisible().getValue()) ? View.VISIBLE : View.INVISIBLE
                        vmLoginIsProgressVisibleViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmLoginIsProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // Listeners and text watchers are attached only when 0x10 is set, as after the
        // constructor. They read mVmLogin at event time, so swapping the view model does not
        // require reattaching them.
        if ((dirtyFlags & 0x10L) != 0) {

            // Source ids: tvForgotPwd 1, tvLogin 2, btnFacebook 3, btnGmail 4 and clSignup 5,
            // matching the switch in _internalCallbackOnClick.
            this.btnFacebook.setOnClickListener(mCallback43);
            this.btnGmail.setOnClickListener(mCallback44);
            this.clSignup.setOnClickListener(mCallback45);
            // The watcher only forwards changes through the inverse listener; the before, on and
            // after hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPasswordandroidTextAttrChanged);
            this.tvForgotPwd.setOnClickListener(mCallback41);
            this.tvLogin.setOnClickListener(mCallback42);
        }
        // View updates run after all reads, each gated by the same mask as its read section, so a
        // view is touched only when its value was recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setVisibility(vmLoginIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtEmail, vmLoginEmailIdGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPassword, vmLoginPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmLogin != null
        boolean vmLoginJavaLangObjectNull = false;
        // vmLogin
        com.torletor.justfriends.ui.activity.login.LoginViewModel vmLogin = mVmLogin;
        // view
        android.view.View view = callbackArg_0;



        // Every id except 2 calls userClicksOnButton with the clicked view, leaving the view model
        // to tell the sources apart; id 2, tvLogin, calls isValidForm instead. Clicks do nothing
        // while no view model is set.
        switch(sourceId) {
            case 5: {
                // vmLogin != null
                vmLoginJavaLangObjectNull = (vmLogin) != (null);
                if (vmLoginJavaLangObjectNull) {



                        vmLogin.userClicksOnButton(view);
                }
                break;
            }
            case 3: {
                // vmLogin != null
                vmLoginJavaLangObjectNull = (vmLogin) != (null);
                if (vmLoginJavaLangObjectNull) {




                    vmLogin.userClicksOnButton(view);
                }
                break;
            }
            case 2: {
                // vmLogin != null
                vmLoginJavaLangObjectNull = (vmLogin) != (null);
                if (vmLoginJavaLangObjectNull) {




                    vmLogin.isValidForm(view);
                }
                break;
            }
            case 4: {
                // vmLogin != null
                vmLoginJavaLangObjectNull = (vmLogin) != (null);
                if (vmLoginJavaLangObjectNull) {




                    vmLogin.userClicksOnButton(view);
                }
                break;
            }
            case 1: {
                // vmLogin != null
                vmLoginJavaLangObjectNull = (vmLogin) != (null);
                if (vmLoginJavaLangObjectNull) {




                    vmLogin.userClicksOnButton(view);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmLogin.password
        flag 1 (0x2L): vmLogin.emailId
        flag 2 (0x4L): vmLogin.isProgressVisible
        flag 3 (0x8L): vmLogin
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
