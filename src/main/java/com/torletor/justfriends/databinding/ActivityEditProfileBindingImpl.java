/*
 * Binds the edit-profile screen's views to an EditProfileViewModel in both directions. Eight
 * LiveData fields of the view model are observed under local ids 0 to 7. A change sets one bit in
 * mDirtyFlags and schedules a rebind, and executeBindings then copies only the marked values into
 * the seven text fields and the progress bar. Text typed into those fields flows back through
 * InverseBindingListener instances that write it into the matching LiveData, and four click
 * listeners route through _internalCallbackOnClick to the view model. Until a view model is set
 * through setVmEditProfile or setVariable, bindings write null and clicks are dropped.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torletor.justfriends.R;

/**
 * Implements the click Listener interface so that each OnClickListener built with this instance
 * and a source id calls back into _internalCallbackOnClick with that id and the clicked view.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag go into slots 13 to 16 of the bindings array. These
        // slots sit after the tagged views, which use slots 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        // Two slots are keyed by raw integer ids instead of R.id names. They land in slots 15 and
        // 16, which the constructor casts to TextView.
        sViewsWithIds.put(2131362986, 15);
        sViewsWithIds.put(2131362956, 16);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    /**
     * mapBindings walks the view tree under root and fills an array of 17 views. The size must
     * cover the highest slot index, 16, used in the private constructor's casts.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings and passes the views to the parent in a fixed
     * parameter order, so a wrong slot index or cast here fails with ClassCastException at inflate
     * time.
     */
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 8 is the number of observable registrations. It must cover the LiveData ids 0
        // to 7 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.torletor.justfriends.utils.CircleImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to find slots 0 to 12. The views in slots 13 to 16
        // were found by id, and their tags are left as they are.
        this.ivBack.setTag(null);
        this.ivEdit.setTag(null);
        this.ivProfile.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.tiedtBio.setTag(null);
        this.tiedtCountry.setTag(null);
        this.tiedtEmail.setTag(null);
        this.tiedtFirstName.setTag(null);
        this.tiedtLastName.setTag(null);
        this.tiedtMobileNo.setTag(null);
        this.tiedtTown.setTag(null);
        this.tvRegister.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // listeners
        mCallback35 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 pair with mCallback35 to mCallback38 in order.
        // _internalCallbackOnClick switches on these ids, so changing one here requires changing
        // the matching case.
        mCallback36 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 4);
        // Runs after the listeners exist so the first pass can attach them. The mDirtyFlags field
        // initializer (all bits set) has already run by this point, and invalidateAll replaces it
        // with exactly 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers and executeBindings use. Any set bit,
        // including a lone 0x200, counts as pending.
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
        if (8 == variableId) {
            setVmEditProfile((com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x100, which every LiveData mask in executeBindings
     * includes. The next pass therefore re-reads all eight LiveData from the new model and moves
     * the observers to them. Passing null unregisters those observers and writes null text to
     * every field.
     */
    public void setVmEditProfile(@Nullable com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel VmEditProfile) {
        this.mVmEditProfile = VmEditProfile;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that bindable property 8 changed. super.requestRebind
        // then schedules the pass that applies bit 0x100.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEditProfileFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEditProfileTown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmEditProfileMobileNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmEditProfileIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmEditProfileCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmEditProfileEmailId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmEditProfileBio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmEditProfileLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the eight helpers sets bit 1 << localFieldId only when fieldId is 0 and returns true
     * so the base class schedules a rebind. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeVmEditProfileFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditProfileFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditProfileTown(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditProfileTown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditProfileMobileNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditProfileMobileNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the other helpers, but bit 0x8 is later used to choose between View.VISIBLE and
     * View.INVISIBLE instead of to set text.
     */
    private boolean onChangeVmEditProfileIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEditProfileIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditProfileCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditProfileCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditProfileEmailId(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditProfileEmailId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditProfileBio(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditProfileBio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditProfileLastName(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditProfileLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        // Every value starts as null, so a missing view model or missing LiveData flows through to
        // the views as null text.
        java.lang.String vmEditProfileFirstNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEditProfileIsProgressVisible = null;
        int vmEditProfileIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean vmEditProfileIsProgressVisibleGetValue = null;
        java.lang.String vmEditProfileCountryGetValue = null;
        boolean vmEditProfileIsProgressVisibleGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileBio = null;
        // Reads the field once so every block in this pass sees the same model, even if
        // setVmEditProfile runs on another thread meanwhile.
        com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;
        java.lang.String vmEditProfileBioGetValue = null;
        java.lang.String vmEditProfileTownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileTown = null;
        java.lang.String vmEditProfileLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileCountry = null;
        java.lang.String vmEditProfileMobileNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileEmailId = null;
        java.lang.String vmEditProfileEmailIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileMobileNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileLastName = null;

        // 0x3ff covers bits 0 to 9. When none of them is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the first_name bit 0x1, bit 0x100 (model replaced) and bit 0x200
            // (full bind). For example, a new first name value sets only 0x1, so this block and
            // the tiedtFirstName write run while the other six fields keep their text.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vmEditProfile != null) {
                        // read vmEditProfile.first_name
                        vmEditProfileFirstName = vmEditProfile.getFirst_name();
                    }
                    // Moves the observer under id 0 to the LiveData just read, or removes it when
                    // that LiveData is null. The id must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, vmEditProfileFirstName);


                    // A null LiveData leaves the value null, which is then written as the field's
                    // text.
                    if (vmEditProfileFirstName != null) {
                        // read vmEditProfile.first_name.getValue()
                        vmEditProfileFirstNameGetValue = vmEditProfileFirstName.getValue();
                    }
            }
            // Repeats the first-name pattern with id 1 and mask 0x302. The later blocks use
            // mobile_number 2/0x304, country 4/0x310, email_id 5/0x320, bio 6/0x340 and last_name
            // 7/0x380.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vmEditProfile != null) {
                        // read vmEditProfile.town
                        vmEditProfileTown = vmEditProfile.getTown();
                    }
                    updateLiveDataRegistration(1, vmEditProfileTown);


                    if (vmEditProfileTown != null) {
                        // read vmEditProfile.town.getValue()
                        vmEditProfileTownGetValue = vmEditProfileTown.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vmEditProfile != null) {
                        // read vmEditProfile.mobile_number
                        vmEditProfileMobileNumber = vmEditProfile.getMobile_number();
                    }
                    updateLiveDataRegistration(2, vmEditProfileMobileNumber);


                    if (vmEditProfileMobileNumber != null) {
                        // read vmEditProfile.mobile_number.getValue()
                        vmEditProfileMobileNumberGetValue = vmEditProfileMobileNumber.getValue();
                    }
            }
            // Mask 0x308 covers the progress flag 0x8 plus the model and full-bind bits.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vmEditProfile != null) {
                        // read vmEditProfile.isProgressVisible
                        vmEditProfileIsProgressVisible = vmEditProfile.isProgressVisible();
                    }
                    updateLiveDataRegistration(3, vmEditProfileIsProgressVisible);


                    if (vmEditProfileIsProgressVisible != null) {
                        // read vmEditProfile.isProgressVisible.getValue()
                        vmEditProfileIsProgressVisibleGetValue = vmEditProfileIsProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vmEditProfile.isProgressVisible.getValue())
                    vmEditProfileIsProgressVisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmEditProfileIsProgressVisibleGetValue);
                // Repeats the outer test and records which branch applies in the local dirtyFlags
                // only: 0x800 when the value is true, 0x400 when it is false or null.
                if((dirtyFlags & 0x308L) != 0) {
                    // safeUnbox turns a null Boolean into false. A missing model or value
                    // therefore hides the bar as INVISIBLE, which keeps its space, rather than
                    // GONE.
                    if(vmEditProfileIsProgressVisibleGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmEditProfile.isProgressVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                        vmEditProfileIsProgressVisibleViewVISIBLEViewINVISIBLE = ((vmEditProfileIsProgressVisibleGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vmEditProfile != null) {
                        // read vmEditProfile.country
                        vmEditProfileCountry = vmEditProfile.getCountry();
                    }
                    updateLiveDataRegistration(4, vmEditProfileCountry);


                    if (vmEditProfileCountry != null) {
                        // read vmEditProfile.country.getValue()
                        vmEditProfileCountryGetValue = vmEditProfileCountry.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vmEditProfile != null) {
                        // read vmEditProfile.email_id
                        vmEditProfileEmailId = vmEditProfile.getEmail_id();
                    }
                    updateLiveDataRegistration(5, vmEditProfileEmailId);


                    if (vmEditProfileEmailId != null) {
                        // read vmEditProfile.email_id.getValue()
                        vmEditProfileEmailIdGetValue = vmEditProfileEmailId.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vmEditProfile != null) {
                        // read vmEditProfile.bio
                        vmEditProfileBio = vmEditProfile.getBio();
                    }
                    updateLiveDataRegistration(6, vmEditProfileBio);


                    if (vmEditProfileBio != null) {
                        // read vmEditProfile.bio.getValue()
                        vmEditProfileBioGetValue = vmEditProfileBio.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vmEditProfile != null) {
                        // read vmEditProfile.last_name
                        vmEditProfileLastName = vmEditProfile.getLast_name();
                    }
                    updateLiveDataRegistration(7, vmEditProfileLastName);


                    if (vmEditProfileLastName != null) {
                        // read vmEditProfile.last_name.getValue()
                        vmEditProfileLastNameGetValue = vmEditProfileLastName.getValue();
                    }
            }
        }
        // Bit 0x200 is set only by invalidateAll, so the listeners and text watchers are attached
        // on a full bind, not on every change. Replacing the model does not reattach them, because
        // each listener reads mVmEditProfile when its event fires.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivBack.setOnClickListener(mCallback37);
            this.ivEdit.setOnClickListener(mCallback36);
            this.ivProfile.setOnClickListener(mCallback35);
            // The inverse listener is passed as the text-changed hook, so every edit to the field
            // calls its onChange. The before, on and after text callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtBio, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtBioandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtMobileNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtMobileNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtTown, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtTownandroidTextAttrChanged);
            this.tvRegister.setOnClickListener(mCallback38);
        }
        // Guarded by the same mask as the block that computed the visibility. When that block was
        // skipped, the local still holds 0, and this guard keeps it from being written.
        if ((dirtyFlags & 0x308L) != 0) {

            this.progressBar.setVisibility(vmEditProfileIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        // Each text write uses the same mask as its read block. A local that stayed null only
        // because its block was skipped is never written to a view.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtBio, vmEditProfileBioGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtCountry, vmEditProfileCountryGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtEmail, vmEditProfileEmailIdGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtFirstName, vmEditProfileFirstNameGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtLastName, vmEditProfileLastNameGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtMobileNo, vmEditProfileMobileNumberGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtTown, vmEditProfileTownGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vmEditProfile != null
                boolean vmEditProfileJavaLangObjectNull = false;
                // vmEditProfile
                com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;



                // mVmEditProfile is read once into a local, so the null check and the call use the
                // same reference. A click that arrives with no model set is dropped.
                vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
                if (vmEditProfileJavaLangObjectNull) {




                    vmEditProfile.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vmEditProfile != null
                boolean vmEditProfileJavaLangObjectNull = false;
                // vmEditProfile
                com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;



                // Same as case 1, for the listener attached to ivEdit.
                vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
                if (vmEditProfileJavaLangObjectNull) {




                    vmEditProfile.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vmEditProfile != null
                boolean vmEditProfileJavaLangObjectNull = false;
                // vmEditProfile
                com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;



                // Same as case 1, for the listener attached to ivBack.
                vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
                if (vmEditProfileJavaLangObjectNull) {




                    vmEditProfile.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vmEditProfile != null
                boolean vmEditProfileJavaLangObjectNull = false;
                // vmEditProfile
                com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;



                // Case 4, from tvRegister, is the only one that calls isValidForm instead of
                // userClicksOnButton.
                vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
                if (vmEditProfileJavaLangObjectNull) {




                    vmEditProfile.isValidForm(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tiedtBioandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit to tiedtBio. It writes the current text into the bio LiveData only
        // when both the model and the LiveData exist; otherwise the edit stays in the view alone.
        // setValue notifies the observer registered under id 6, which sets bit 0x40 and schedules
        // a pass that writes the value back to the field.
        @Override
        public void onChange() {
            // Inverse of vmEditProfile.bio.getValue()
            //         is vmEditProfile.bio.setValue((java.lang.String) callbackArg_0)
            java.lang.String tiedtBioandroidTextAttrChangedtiedtBiogetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtBio);

            // events
            // vmEditProfile != null
            boolean vmEditProfileJavaLangObjectNull = false;
            // vmEditProfile.bio != null
            boolean vmEditProfileBioJavaLangObjectNull = false;
            // vmEditProfile
            com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;
            // vmEditProfile.bio
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileBio = null;



            // Works on a local snapshot of mVmEditProfile, so a model swapped mid-event cannot be
            // half-read.
            vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
            if (vmEditProfileJavaLangObjectNull) {


                vmEditProfileBio = vmEditProfile.getBio();

                vmEditProfileBioJavaLangObjectNull = (vmEditProfileBio) != (null);
                if (vmEditProfileBioJavaLangObjectNull) {




                    vmEditProfileBio.setValue(((java.lang.String) (tiedtBioandroidTextAttrChangedtiedtBiogetTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tiedtCountryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the bio listener, for tiedtCountry. setValue reaches onFieldChange case 4
        // and bit 0x10.
        @Override
        public void onChange() {
            // Inverse of vmEditProfile.country.getValue()
            //         is vmEditProfile.country.setValue((java.lang.String) callbackArg_0)
            java.lang.String tiedtCountryandroidTextAttrChangedtiedtCountrygetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtCountry);

            // events
            // vmEditProfile != null
            boolean vmEditProfileJavaLangObjectNull = false;
            // vmEditProfile.country != null
            boolean vmEditProfileCountryJavaLangObjectNull = false;
            // vmEditProfile
            com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;
            // vmEditProfile.country
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileCountry = null;



            vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
            if (vmEditProfileJavaLangObjectNull) {


                vmEditProfileCountry = vmEditProfile.getCountry();

                vmEditProfileCountryJavaLangObjectNull = (vmEditProfileCountry) != (null);
                if (vmEditProfileCountryJavaLangObjectNull) {




                    vmEditProfileCountry.setValue(((java.lang.String) (tiedtCountryandroidTextAttrChangedtiedtCountrygetTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tiedtEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the bio listener, for tiedtEmail. setValue reaches case 5 and bit 0x20.
        @Override
        public void onChange() {
            // Inverse of vmEditProfile.email_id.getValue()
            //         is vmEditProfile.email_id.setValue((java.lang.String) callbackArg_0)
            java.lang.String tiedtEmailandroidTextAttrChangedtiedtEmailgetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtEmail);

            // events
            // vmEditProfile != null
            boolean vmEditProfileJavaLangObjectNull = false;
            // vmEditProfile.email_id != null
            boolean vmEditProfileEmailIdJavaLangObjectNull = false;
            // vmEditProfile
            com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;
            // vmEditProfile.email_id
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileEmailId = null;



            vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
            if (vmEditProfileJavaLangObjectNull) {


                vmEditProfileEmailId = vmEditProfile.getEmail_id();

                vmEditProfileEmailIdJavaLangObjectNull = (vmEditProfileEmailId) != (null);
                if (vmEditProfileEmailIdJavaLangObjectNull) {




                    vmEditProfileEmailId.setValue(((java.lang.String) (tiedtEmailandroidTextAttrChangedtiedtEmailgetTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tiedtFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the bio listener, for tiedtFirstName. setValue reaches case 0 and bit 0x1.
        @Override
        public void onChange() {
            // Inverse of vmEditProfile.first_name.getValue()
            //         is vmEditProfile.first_name.setValue((java.lang.String) callbackArg_0)
            java.lang.String tiedtFirstNameandroidTextAttrChangedtiedtFirstNamegetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtFirstName);

            // events
            // vmEditProfile != null
            boolean vmEditProfileJavaLangObjectNull = false;
            // vmEditProfile.first_name != null
            boolean vmEditProfileFirstNameJavaLangObjectNull = false;
            // vmEditProfile.first_name
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileFirstName = null;
            // vmEditProfile
            com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;



            vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
            if (vmEditProfileJavaLangObjectNull) {


                vmEditProfileFirstName = vmEditProfile.getFirst_name();

                vmEditProfileFirstNameJavaLangObjectNull = (vmEditProfileFirstName) != (null);
                if (vmEditProfileFirstNameJavaLangObjectNull) {




                    vmEditProfileFirstName.setValue(((java.lang.String) (tiedtFirstNameandroidTextAttrChangedtiedtFirstNamegetTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tiedtLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the bio listener, for tiedtLastName. setValue reaches case 7 and bit 0x80.
        @Override
        public void onChange() {
            // Inverse of vmEditProfile.last_name.getValue()
            //         is vmEditProfile.last_name.setValue((java.lang.String) callbackArg_0)
            java.lang.String tiedtLastNameandroidTextAttrChangedtiedtLastNamegetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtLastName);

            // events
            // vmEditProfile != null
            boolean vmEditProfileJavaLangObjectNull = false;
            // vmEditProfile.last_name != null
            boolean vmEditProfileLastNameJavaLangObjectNull = false;
            // vmEditProfile.last_name
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileLastName = null;
            // vmEditProfile
            com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;



            vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
            if (vmEditProfileJavaLangObjectNull) {


                vmEditProfileLastName = vmEditProfile.getLast_name();

                vmEditProfileLastNameJavaLangObjectNull = (vmEditProfileLastName) != (null);
                if (vmEditProfileLastNameJavaLangObjectNull) {




                    vmEditProfileLastName.setValue(((java.lang.String) (tiedtLastNameandroidTextAttrChangedtiedtLastNamegetTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tiedtMobileNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the bio listener, for tiedtMobileNo. setValue reaches case 2 and bit 0x4.
        @Override
        public void onChange() {
            // Inverse of vmEditProfile.mobile_number.getValue()
            //         is vmEditProfile.mobile_number.setValue((java.lang.String) callbackArg_0)
            java.lang.String tiedtMobileNoandroidTextAttrChangedtiedtMobileNogetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtMobileNo);

            // events
            // vmEditProfile != null
            boolean vmEditProfileJavaLangObjectNull = false;
            // vmEditProfile.mobile_number != null
            boolean vmEditProfileMobileNumberJavaLangObjectNull = false;
            // vmEditProfile
            com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;
            // vmEditProfile.mobile_number
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileMobileNumber = null;



            vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
            if (vmEditProfileJavaLangObjectNull) {


                vmEditProfileMobileNumber = vmEditProfile.getMobile_number();

                vmEditProfileMobileNumberJavaLangObjectNull = (vmEditProfileMobileNumber) != (null);
                if (vmEditProfileMobileNumberJavaLangObjectNull) {




                    vmEditProfileMobileNumber.setValue(((java.lang.String) (tiedtMobileNoandroidTextAttrChangedtiedtMobileNogetTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tiedtTownandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the bio listener, for tiedtTown. setValue reaches case 1 and bit 0x2.
        @Override
        public void onChange() {
            // Inverse of vmEditProfile.town.getValue()
            //         is vmEditProfile.town.setValue((java.lang.String) callbackArg_0)
            java.lang.String tiedtTownandroidTextAttrChangedtiedtTowngetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtTown);

            // events
            // vmEditProfile != null
            boolean vmEditProfileJavaLangObjectNull = false;
            // vmEditProfile.town != null
            boolean vmEditProfileTownJavaLangObjectNull = false;
            // vmEditProfile
            com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel vmEditProfile = mVmEditProfile;
            // vmEditProfile.town
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEditProfileTown = null;



            vmEditProfileJavaLangObjectNull = (vmEditProfile) != (null);
            if (vmEditProfileJavaLangObjectNull) {


                vmEditProfileTown = vmEditProfile.getTown();

                vmEditProfileTownJavaLangObjectNull = (vmEditProfileTown) != (null);
                if (vmEditProfileTownJavaLangObjectNull) {




                    vmEditProfileTown.setValue(((java.lang.String) (tiedtTownandroidTextAttrChangedtiedtTowngetTextString)));
                }
            }
        }
    };
    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmEditProfile.first_name
        flag 1 (0x2L): vmEditProfile.town
        flag 2 (0x4L): vmEditProfile.mobile_number
        flag 3 (0x8L): vmEditProfile.isProgressVisible
        flag 4 (0x10L): vmEditProfile.country
        flag 5 (0x20L): vmEditProfile.email_id
        flag 6 (0x40L): vmEditProfile.bio
        flag 7 (0x80L): vmEditProfile.last_name
        flag 8 (0x100L): vmEditProfile
        flag 9 (0x200L): null
        flag 10 (0x400L): !androidx.databinding.ViewDataBinding.safeUnbox(vmEditProfile.isProgressVisible.getValue())
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(vmEditProfile.isProgressVisible.getValue())
    flag mapping end*/
}
