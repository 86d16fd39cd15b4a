/*
 * Keeps the registration screen's views and a RegisterViewModel, held in mVmRegister, in step in
 * both directions. Eight LiveData properties of the model are observed under slots 0–7: seven text
 * values and a progress flag. A change to one of them sets one bit in mDirtyFlags, and
 * executeBindings later copies and clears those bits and pushes only the affected values into the
 * views. Text typed into the seven edit fields flows back through the InverseBindingListener
 * fields into the matching MutableLiveData. Nine click listeners carry ids 1–9, and each one ends
 * in _internalCallbackOnClick, which reads the current model at click time and calls one of its
 * handler methods.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;

/**
 * Implementing the Listener lets every OnClickListener built in the constructor with this as
 * target report back into _internalCallbackOnClick together with its numeric id.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no bound expression to slots 18–28 of the
     * bindings array; slots 0–17 hold the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 18);
        sViewsWithIds.put(R.id.guideline, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.llmobile, 22);
        sViewsWithIds.put(R.id.privacy_sec, 23);
        sViewsWithIds.put(R.id.accept_privacy, 24);
        sViewsWithIds.put(R.id.terms_sec, 25);
        sViewsWithIds.put(R.id.amp, 26);
        sViewsWithIds.put(R.id.tv_account, 27);
        // Slot 28 is the highest index used, so the array filled by mapBindings needs 29 entries,
        // the count passed in the public constructor.
        sViewsWithIds.put(R.id.tv_login, 28);
    }

    /**
     * Click listeners, one per clickable view. The field number minus 25 gives the id sent to
     * _internalCallbackOnClick; for example, mCallback27 carries id 2 and is set on ivEdit, so a
     * tap there lands in case 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Attached to tiedtBio by setTextWatcher in executeBindings, and called on each text change.
     * It copies the field's text into vmRegister.getBio() with setValue, LiveData's main-thread
     * setter; that change is then observed under slot 5, sets bit 0x20, and leads executeBindings
     * to write the value back into tiedtBio.
     */
    private InverseBindingListener tiedtBioandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmRegister.bio.getValue()
            //         is vmRegister.bio.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtBio);
            // localize variables for thread safety
            // vmRegister
            com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;
            // vmRegister != null
            boolean vmRegisterJavaLangObjectNull = false;
            // vmRegister.bio != null
            boolean vmRegisterBioJavaLangObjectNull = false;
            // vmRegister.bio
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterBio = null;


            // The null test and the later calls both use the local copy, so the model tested here
            // is the one written to even if setVmRegister replaces mVmRegister meanwhile.
            vmRegisterJavaLangObjectNull = (vmRegister) != (null);
            if (vmRegisterJavaLangObjectNull) {


                // getBio may itself return null, so it is checked again before writing; with
                // either value null the typed text is dropped.
                vmRegisterBio = vmRegister.getBio();

                vmRegisterBioJavaLangObjectNull = (vmRegisterBio) != (null);
                if (vmRegisterBioJavaLangObjectNull) {


                    vmRegisterBio.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for tiedtEmail: its text goes into getEmail_id(), observed under slot 1 with
     * dirty bit 0x2.
     */
    private InverseBindingListener tiedtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmRegister.email_id.getValue()
            //         is vmRegister.email_id.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtEmail);
            // localize variables for thread safety
            // vmRegister
            com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;
            // vmRegister != null
            boolean vmRegisterJavaLangObjectNull = false;
            // vmRegister.email_id != null
            boolean vmRegisterEmailIdJavaLangObjectNull = false;
            // vmRegister.email_id
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterEmailId = null;


            vmRegisterJavaLangObjectNull = (vmRegister) != (null);
            if (vmRegisterJavaLangObjectNull) {


                vmRegisterEmailId = vmRegister.getEmail_id();

                vmRegisterEmailIdJavaLangObjectNull = (vmRegisterEmailId) != (null);
                if (vmRegisterEmailIdJavaLangObjectNull) {


                    vmRegisterEmailId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for tiedtFirstName: its text goes into getFirst_name(), observed under slot
     * 4 with dirty bit 0x10.
     */
    private InverseBindingListener tiedtFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmRegister.first_name.getValue()
            //         is vmRegister.first_name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtFirstName);
            // localize variables for thread safety
            // vmRegister
            com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;
            // vmRegister.first_name != null
            boolean vmRegisterFirstNameJavaLangObjectNull = false;
            // vmRegister != null
            boolean vmRegisterJavaLangObjectNull = false;
            // vmRegister.first_name
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterFirstName = null;


            vmRegisterJavaLangObjectNull = (vmRegister) != (null);
            if (vmRegisterJavaLangObjectNull) {


                vmRegisterFirstName = vmRegister.getFirst_name();

                vmRegisterFirstNameJavaLangObjectNull = (vmRegisterFirstName) != (null);
                if (vmRegisterFirstNameJavaLangObjectNull) {


                    vmRegisterFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for tiedtLastName: its text goes into getLast_name(), observed under slot 6
     * with dirty bit 0x40.
     */
    private InverseBindingListener tiedtLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmRegister.last_name.getValue()
            //         is vmRegister.last_name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtLastName);
            // localize variables for thread safety
            // vmRegister.last_name != null
            boolean vmRegisterLastNameJavaLangObjectNull = false;
            // vmRegister
            com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;
            // vmRegister.last_name
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterLastName = null;
            // vmRegister != null
            boolean vmRegisterJavaLangObjectNull = false;


            vmRegisterJavaLangObjectNull = (vmRegister) != (null);
            if (vmRegisterJavaLangObjectNull) {


                vmRegisterLastName = vmRegister.getLast_name();

                vmRegisterLastNameJavaLangObjectNull = (vmRegisterLastName) != (null);
                if (vmRegisterLastNameJavaLangObjectNull) {


                    vmRegisterLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for tiedtMobileNo: its text goes into getMobile_number(), observed under
     * slot 3 with dirty bit 0x8.
     */
    private InverseBindingListener tiedtMobileNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmRegister.mobile_number.getValue()
            //         is vmRegister.mobile_number.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtMobileNo);
            // localize variables for thread safety
            // vmRegister.mobile_number != null
            boolean vmRegisterMobileNoJavaLangObjectNull = false;
            // vmRegister
            com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;
            // vmRegister.mobile_number
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterMobileNo = null;
            // vmRegister != null
            boolean vmRegisterJavaLangObjectNull = false;


            vmRegisterJavaLangObjectNull = (vmRegister) != (null);
            if (vmRegisterJavaLangObjectNull) {


                vmRegisterMobileNo = vmRegister.getMobile_number();

                vmRegisterMobileNoJavaLangObjectNull = (vmRegisterMobileNo) != (null);
                if (vmRegisterMobileNoJavaLangObjectNull) {


                    vmRegisterMobileNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for tiedtPassword: its text goes into getPassword(), observed under slot 7
     * with dirty bit 0x80.
     */
    private InverseBindingListener tiedtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmRegister.password.getValue()
            //         is vmRegister.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPassword);
            // localize variables for thread safety
            // vmRegister.password != null
            boolean vmRegisterPasswordJavaLangObjectNull = false;
            // vmRegister.password
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterPassword = null;
            // vmRegister
            com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;
            // vmRegister != null
            boolean vmRegisterJavaLangObjectNull = false;

            vmRegisterJavaLangObjectNull = (vmRegister) != (null);
            if (vmRegisterJavaLangObjectNull) {


                vmRegisterPassword = vmRegister.getPassword();

                vmRegisterPasswordJavaLangObjectNull = (vmRegisterPassword) != (null);
                if (vmRegisterPasswordJavaLangObjectNull) {


                    vmRegisterPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for tiedtUserName: its text goes into getUser_name(), observed under slot 0
     * with dirty bit 0x1.
     */
    private InverseBindingListener tiedtUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmRegister.user_name.getValue()
            //         is vmRegister.user_name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtUserName);
            // localize variables for thread safety
            // vmRegister.user_name != null
            boolean vmRegisterUserNameJavaLangObjectNull = false;
            // vmRegister
            com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;
            // vmRegister != null
            boolean vmRegisterJavaLangObjectNull = false;
            // vmRegister.user_name
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterUserName = null;


            vmRegisterJavaLangObjectNull = (vmRegister) != (null);
            if (vmRegisterJavaLangObjectNull) {


                vmRegisterUserName = vmRegister.getUser_name();

                vmRegisterUserNameJavaLangObjectNull = (vmRegisterUserName) != (null);
                if (vmRegisterUserNameJavaLangObjectNull) {


                    vmRegisterUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // View Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Bit layout: 0x1 to 0x80 stand for LiveData slots 0 to 7 in order, 0x100 means the model was
     * replaced, and 0x200 asks for a full rebind. It starts with every bit set, and the
     * constructor's invalidateAll then overwrites it with 0x200. Every read and write happens
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Receives the views that mapBindings located and passes them to the superclass in its
     * parameter order; the 8 is the number of LiveData slots this binding observes, matching cases
     * 0–7 in onFieldChange.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (com.hbb20.CountryCodePicker) bindings[8]
                , (android.widget.CheckBox) bindings[13]
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (android.widget.ImageView) bindings[3]
                , (com.torletor.justfriends.utils.CircleImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.core.widget.NestedScrollView) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[23]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
        );
        // Clears the tags on the 18 views bound through slots 0–17, since mapBindings has already
        // used those tags to find them.
        this.ccp.setTag(null);
        this.checkboxPrivacyTerms.setTag(null);
        this.clPrivacy.setTag(null);
        this.clSigin.setTag(null);
        this.ivEdit.setTag(null);
        this.ivProfile.setTag(null);
        this.privacyLink.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.termsLink.setTag(null);
        this.tiedtBio.setTag(null);
        this.tiedtEmail.setTag(null);
        this.tiedtFirstName.setTag(null);
        this.tiedtLastName.setTag(null);
        this.tiedtMobileNo.setTag(null);
        this.tiedtPassword.setTag(null);
        this.tiedtUserName.setTag(null);
        this.tvRegister.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 8);
        mCallback29 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 9);
        // Leaves mDirtyFlags at 0x200, so the first executeBindings attaches every listener and
        // loads all eight values.
        invalidateAll();
    }

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 29-slot array using the tags and
        // the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 alone is enough because every test in executeBindings includes that
            // bit: 0x301 through 0x380 and 0x200 itself.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a single changed field or a model swap reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the only variable id this binding accepts; it is the same id that setVmRegister
        // reports through notifyPropertyChanged. Any other id leaves state untouched and returns
        // false so the caller knows the variable does not belong here.
        if (22 == variableId) {
            // A value that is not a RegisterViewModel fails this cast with ClassCastException;
            // null is accepted and clears the model.
            setVmRegister((com.torletor.justfriends.ui.activity.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmRegister(@Nullable com.torletor.justfriends.ui.activity.register.RegisterViewModel VmRegister) {
        // The field is written before the flag, and no LiveData registration changes here. The
        // next executeBindings pass, triggered by the 0x100 bit, re-registers the new model's
        // LiveData and drops the old ones.
        this.mVmRegister = VmRegister;
        synchronized(this) {
            // 0x100 appears in every field mask, so all eight values are re-read. The 0x200-only
            // block is skipped, which is fine because the click and text listeners read
            // mVmRegister each time they fire.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration in executeBindings;
        // any slot outside 0–7 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRegisterUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRegisterEmailId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmRegisterIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmRegisterMobileNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmRegisterFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmRegisterBio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmRegisterLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmRegisterPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRegisterUserName(androidx.lifecycle.MutableLiveData<java.lang.String> VmRegisterUserName, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty and returns true so a rebind
        // follows; any other fieldId leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, email_id, sets bit 0x2, which the 0x302 tests in executeBindings pick up.
     */
    private boolean onChangeVmRegisterEmailId(androidx.lifecycle.MutableLiveData<java.lang.String> VmRegisterEmailId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the progress flag, sets bit 0x4, which feeds the 0x304 tests that drive progressBar
     * visibility.
     */
    private boolean onChangeVmRegisterIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmRegisterIsProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, mobile_number, sets bit 0x8 for the 0x308 tests.
     */
    private boolean onChangeVmRegisterMobileNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmRegisterMobileNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, first_name, sets bit 0x10 for the 0x310 tests.
     */
    private boolean onChangeVmRegisterFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> VmRegisterFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bio, sets bit 0x20 for the 0x320 tests.
     */
    private boolean onChangeVmRegisterBio(androidx.lifecycle.MutableLiveData<java.lang.String> VmRegisterBio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, last_name, sets bit 0x40 for the 0x340 tests.
     */
    private boolean onChangeVmRegisterLastName(androidx.lifecycle.MutableLiveData<java.lang.String> VmRegisterLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, password, sets bit 0x80 for the 0x380 tests.
     */
    private boolean onChangeVmRegisterPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmRegisterPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 equals View.VISIBLE, but this value only reaches the view under the 0x304 test, and
        // that same test recomputes it first.
        int vmRegisterIsProgressVisibleVISIBLEInt0 = 0;
        java.lang.String vmRegisterUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterMobileNumber = null;
        java.lang.String vmRegisterEmailIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmRegisterIsProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterPassword1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterBio = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterLastName = null;
        java.lang.String vmRegisterLastName1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRegisterEmailId = null;
        java.lang.String vmRegisterFirstName1GetValue = null;
        java.lang.String vmRegisterMobileNumber1GetValue = null;
        java.lang.Boolean vmRegisterIsProgressVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmRegisterIsProgressVisibleGetValue = false;
        java.lang.String vmRegisterBio1GetValue = null;
        // The model is read once per pass; if it is null, every LiveData local stays null, so
        // fields get null text and the progress bar becomes INVISIBLE.
        com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;
        java.lang.String vmRegisterPassword1GetValue1 = null;

        // 0x3ff covers bits 0x1 through 0x200; if none of them is set, no LiveData is read at all.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is 0x200, 0x100 and 0x1 combined, so user_name reloads on a full rebind, a
            // model swap, or its own change. For example, flags of 0x80 (only the password
            // changed) skip this block and run only the 0x380 block below.
            if ((dirtyFlags & 0x301L) != 0) {

                if (vmRegister != null) {
                    // read vmRegister.user_name
                    vmRegisterUserName = vmRegister.getUser_name();
                }
                // Points slot 0 at the current user_name LiveData; when the model or getter gives
                // null, slot 0 is left with nothing observed.
                updateLiveDataRegistration(0, vmRegisterUserName);


                if (vmRegisterUserName != null) {
                    // read vmRegister.user_name.getValue()
                    vmRegisterUserNameGetValue = vmRegisterUserName.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (vmRegister != null) {
                    // read vmRegister.email_id
                    vmRegisterEmailId = vmRegister.getEmail_id();
                }
                // Re-points slot 1 to the current email_id LiveData, so later changes arrive as
                // onFieldChange case 1.
                updateLiveDataRegistration(1, vmRegisterEmailId);


                if (vmRegisterEmailId != null) {
                    // read vmRegister.email_id.getValue()
                    vmRegisterEmailIdGetValue = vmRegisterEmailId.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (vmRegister != null) {
                    // read vmRegister.isProgressVisible()
                    vmRegisterIsProgressVisible = vmRegister.isProgressVisible();
                }
                // Re-points slot 2 to the current progress LiveData, so later changes arrive as
                // onFieldChange case 2.
                updateLiveDataRegistration(2, vmRegisterIsProgressVisible);


                // When the LiveData is missing, the Boolean stays null; safeUnbox then turns null
                // into false, so the bar is set to INVISIBLE, which keeps its layout space, rather
                // than throwing on unboxing.
                if (vmRegisterIsProgressVisible != null) {
                    // read vmRegister.isProgressVisible().getValue()
                    vmRegisterIsProgressVisibleGetValue = vmRegisterIsProgressVisible.getValue();
                }


                // read ViewDataBinding.safeUnbox(vmRegister.isProgressVisible().getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmRegisterIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRegisterIsProgressVisibleGetValue);
                if ((dirtyFlags & 0x304L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmRegisterIsProgressVisibleGetValue) {

                        dirtyFlags |= 0x800L;
                    }
                    else {

                        dirtyFlags |= 0x400L;
                    }
                }


                // read ViewDataBinding.safeUnbox(vmRegister.isProgressVisible().getValue()) ? View.VISIBLE : View.INVISIBLE
                vmRegisterIsProgressVisibleVISIBLEInt0 = ((androidxDatabindingViewDataBindingSafeUnboxVmRegisterIsProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (vmRegister != null) {
                    // read vmRegister.mobile_number
                    vmRegisterMobileNumber = vmRegister.getMobile_number();
                }
                // Re-points slot 3 to the current mobile_number LiveData.
                updateLiveDataRegistration(3, vmRegisterMobileNumber);


                if (vmRegisterMobileNumber != null) {
                    // read vmRegister.mobile_number.getValue()
                    vmRegisterMobileNumber1GetValue = vmRegisterMobileNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (vmRegister != null) {
                    // read vmRegister.first_name
                    vmRegisterFirstName = vmRegister.getFirst_name();
                }
                // Re-points slot 4 to the current first_name LiveData.
                updateLiveDataRegistration(4, vmRegisterFirstName);


                if (vmRegisterFirstName != null) {
                    // read vmRegister.first_name.getValue()
                    vmRegisterFirstName1GetValue = vmRegisterFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (vmRegister != null) {
                    // read vmRegister.bio
                    vmRegisterBio = vmRegister.getBio();
                }
                // Re-points slot 5 to the current bio LiveData.
                updateLiveDataRegistration(5, vmRegisterBio);


                if (vmRegisterBio != null) {
                    // read vmRegister.bio.getValue()
                    vmRegisterBio1GetValue = vmRegisterBio.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (vmRegister != null) {
                    // read vmRegister.last_name
                    vmRegisterLastName = vmRegister.getLast_name();
                }
                // Re-points slot 6 to the current last_name LiveData.
                updateLiveDataRegistration(6, vmRegisterLastName);


                if (vmRegisterLastName != null) {
                    // read vmRegister.last_name.getValue()
                    vmRegisterLastName1GetValue = vmRegisterLastName.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (vmRegister != null) {
                    // read vmRegister.password
                    vmRegisterPassword1 = vmRegister.getPassword();
                }
                // Re-points slot 7 to the current password LiveData.
                updateLiveDataRegistration(7, vmRegisterPassword1);


                if (vmRegisterPassword1 != null) {
                    // read vmRegister.password.getValue()
                    vmRegisterPassword1GetValue1 = vmRegisterPassword1.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {


            // This block runs only with bit 0x200, that is, on the first bind or after
            // invalidateAll. Listeners are attached once and keep working across model swaps
            // because they read mVmRegister when fired.
            this.ccp.setOnClickListener(mCallback28);

            this.checkboxPrivacyTerms.setOnClickListener(mCallback30);

            this.clSigin.setOnClickListener(mCallback34);

            this.ivEdit.setOnClickListener(mCallback27);

            this.ivProfile.setOnClickListener(mCallback26);

            this.privacyLink.setOnClickListener(mCallback31);

            this.clPrivacy.setOnClickListener(mCallback29);

            this.termsLink.setOnClickListener(mCallback32);


            // Each edit field gets a watcher with no before, on or after text callbacks, only the
            // inverse listener that copies its text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtBio, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , tiedtBioandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , tiedtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , tiedtFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , tiedtLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtMobileNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , tiedtMobileNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , tiedtPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , tiedtUserNameandroidTextAttrChanged);

            // tvRegister's tap carries id 8 and ends in the model's isValidForm.
            this.tvRegister.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Applied under the same 0x304 mask that computed the value, so the bar changes only
            // when the flag, the model or a full rebind says so.
            this.progressBar.setVisibility(vmRegisterIsProgressVisibleVISIBLEInt0);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Writes the LiveData value into the field. This also closes the user's own round
            // trip: typing, then the inverse listener, then setValue, then onFieldChange case 5
            // sets 0x20, then this line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtBio, vmRegisterBio1GetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Runs when bit 0x2, 0x100 or 0x200 is set; a null email value or a missing model
            // passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtEmail, vmRegisterEmailIdGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Runs when bit 0x10, 0x100 or 0x200 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtFirstName, vmRegisterFirstName1GetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Runs when bit 0x40, 0x100 or 0x200 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtLastName, vmRegisterLastName1GetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Runs when bit 0x8, 0x100 or 0x200 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtMobileNo, vmRegisterMobileNumber1GetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Runs when bit 0x80, 0x100 or 0x200 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPassword, vmRegisterPassword1GetValue1);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Runs when bit 0x1, 0x100 or 0x200 is set; it is the last step, so every field update
            // above has already been applied in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtUserName, vmRegisterUserNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor. Ids 3, 5 and 8 map
        // to onCountryPickerClicked, checkBoxClicked and isValidForm. Ids 1, 2, 4, 6, 7 and 9 all
        // call userClicksOnButton with the clicked view, which is the only argument that tells
        // those six apart. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vmRegister != null
                boolean vmRegisterJavaLangObjectNull = false;
                // vmRegister
                com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;



                // A click while no model is set is dropped without error.
                vmRegisterJavaLangObjectNull = (vmRegister) != (null);
                if (vmRegisterJavaLangObjectNull) {


                    vmRegister.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vmRegister != null
                boolean vmRegisterJavaLangObjectNull = false;
                // vmRegister
                com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;



                vmRegisterJavaLangObjectNull = (vmRegister) != (null);
                if (vmRegisterJavaLangObjectNull) {


                    vmRegister.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vmRegister != null
                boolean vmRegisterJavaLangObjectNull = false;
                // vmRegister
                com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;



                vmRegisterJavaLangObjectNull = (vmRegister) != (null);
                if (vmRegisterJavaLangObjectNull) {


                    // Id 3 comes from ccp, the country code picker.
                    vmRegister.onCountryPickerClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vmRegister != null
                boolean vmRegisterJavaLangObjectNull = false;
                // vmRegister
                com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;



                vmRegisterJavaLangObjectNull = (vmRegister) != (null);
                if (vmRegisterJavaLangObjectNull) {


                    vmRegister.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vmRegister
                com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;
                // vmRegister != null
                boolean vmRegisterJavaLangObjectNull = false;



                vmRegisterJavaLangObjectNull = (vmRegister) != (null);
                if (vmRegisterJavaLangObjectNull) {


                    // Id 5 comes from checkboxPrivacyTerms; the clicked view is passed on, so the
                    // handler can read the box's state from it.
                    vmRegister.checkBoxClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vmRegister != null
                boolean vmRegisterJavaLangObjectNull = false;
                // vmRegister
                com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;



                vmRegisterJavaLangObjectNull = (vmRegister) != (null);
                if (vmRegisterJavaLangObjectNull) {


                    vmRegister.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vmRegister != null
                boolean vmRegisterJavaLangObjectNull = false;
                // vmRegister
                com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;



                vmRegisterJavaLangObjectNull = (vmRegister) != (null);
                if (vmRegisterJavaLangObjectNull) {


                    vmRegister.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vmRegister != null
                boolean vmRegisterJavaLangObjectNull = false;
                // vmRegister
                com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;



                vmRegisterJavaLangObjectNull = (vmRegister) != (null);
                if (vmRegisterJavaLangObjectNull) {


                    // Id 8 comes from tvRegister; the form check receives the clicked view like
                    // the other handlers.
                    vmRegister.isValidForm(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // vmRegister != null
                boolean vmRegisterJavaLangObjectNull = false;
                // vmRegister
                com.torletor.justfriends.ui.activity.register.RegisterViewModel vmRegister = mVmRegister;



                vmRegisterJavaLangObjectNull = (vmRegister) != (null);
                if (vmRegisterJavaLangObjectNull) {


                    // Id 9 comes from clSigin and shares userClicksOnButton with ids 1, 2, 4, 6
                    // and 7.
                    vmRegister.userClicksOnButton(callbackArg_0);
                }
                break;
            }
        }
    }
}
