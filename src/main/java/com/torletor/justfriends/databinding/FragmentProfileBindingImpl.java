/*
 * Binds the profile screen layout to a ProfileViewModel and to two plain string variables, a
 * profile image URL and a town. It records which inputs changed as bits in mDirtyFlags and, on
 * rebind, writes only the affected values into the views. Setters and LiveData change callbacks
 * set bits and request a rebind. executeBindings takes and clears the mask under the lock,
 * re-registers the LiveData observers, derives the texts and the progress visibility, and writes
 * them to the views. Three click listeners send clicks on the followers box, the following box and
 * the edit text to the view model. An included header binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torletor.justfriends.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    /**
     * Slot 1 of the bindings array (clToolbar) holds an included include_header_title layout, and
     * that child binding is stored in slot 14.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the total number of binding slots, indices 0 to 30, and must equal the count
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"include_header_title"},
            new int[] {14},
            new int[] {R.layout.include_header_title});
        // Views that have ids but no binding expressions are mapped to slots 15 to 30, so the
        // constructor can pick them out of the bindings array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 15);
        sViewsWithIds.put(R.id.cl_follow, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.guideline_second, 18);
        sViewsWithIds.put(R.id.tv_like_title, 19);
        sViewsWithIds.put(R.id.tv_followers_title, 20);
        sViewsWithIds.put(R.id.tv_following_title, 21);
        sViewsWithIds.put(R.id.buttonView, 22);
        sViewsWithIds.put(R.id.tv_setting, 23);
        sViewsWithIds.put(R.id.view_divider, 24);
        sViewsWithIds.put(R.id.editBio, 25);
        sViewsWithIds.put(R.id.iv_edit, 26);
        sViewsWithIds.put(R.id.view_divider_tab, 27);
        sViewsWithIds.put(R.id.tabs_layout, 28);
        sViewsWithIds.put(R.id.view_pager_tab, 29);
        sViewsWithIds.put(R.id.adViewBannerNotification, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three click listeners are created once in the constructor and attached to views only on
     * a full bind, when bit 0x40 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 31-slot array using the include and id
        // tables above, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is includeHeader, 1 is isProgressVisible
        // and 2 is profileBean, matching the cases in onFieldChange. Each cast index must match
        // the slot that view occupies in the bindings array.
        super(bindingComponent, root, 3
            , (com.google.android.gms.ads.AdView) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (com.torletor.justfriends.utils.CircleImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (androidx.viewpager2.widget.ViewPager2) bindings[29]
            );
        // Clears the tags that marked these views for binding lookup once each view has been
        // captured in a field.
        this.clFollowers.setTag(null);
        this.clFollowing.setTag(null);
        this.clToolbar.setTag(null);
        // Links the included header binding to this one as its container.
        setContainedBinding(this.includeHeader);
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvDesk.setTag(null);
        this.tvEdit.setTag(null);
        this.tvFollowers.setTag(null);
        this.tvFollowing.setTag(null);
        this.tvName.setTag(null);
        this.tvPosts.setTag(null);
        this.tvTown.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 3);
        // Forces the first full bind, so that listeners, texts and the image are all set before
        // any variable is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with 0x40 alone. Every mask tested in
                // executeBindings includes 0x40, so this single bit refreshes every view and also
                // attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        // The header keeps its own dirty state, so it is invalidated separately.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any bit is set here or if the included header still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the numeric variable ids 2, 3 and 21 to their setters. Any other id returns false
        // so the caller knows the variable was not used. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setProfileUrl((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setTown((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setVmProfile((com.torletor.justfriends.ui.fragments.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit (0x8 for profileUrl, 0x10 for town, 0x20 for
     * vmProfile), notifies property observers and schedules a rebind. For example, setTown sets
     * only 0x10, so the next pass matches only the 0x50 mask and rewrites tvTown.
     */
    public void setProfileUrl(@Nullable java.lang.String ProfileUrl) {
        this.mProfileUrl = ProfileUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTown(@Nullable java.lang.String Town) {
        this.mTown = Town;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in both the 0x62 and 0x64 masks, so a new view model moves both LiveData
     * registrations and recomputes the progress bar and all profile texts.
     */
    public void setVmProfile(@Nullable com.torletor.justfriends.ui.fragments.profile.ProfileViewModel VmProfile) {
        this.mVmProfile = VmProfile;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to the header as well, so its LiveData observations
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the observed field index. A true result reports that a bit was set and a
        // rebind is needed; unknown indices return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmProfileIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmProfileProfileBean((androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.ProfileBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which no mask in executeBindings tests. The header still refreshes through the
     * unconditional executeBindingsOn call at the end of each pass.
     */
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
        // Only field id 0 marks the header dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which falls in the 0x62 mask, so only the progress bar visibility is recomputed.
     */
    private boolean onChangeVmProfileIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmProfileIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which falls in the 0x64 mask, so only the profile texts are recomputed.
     */
    private boolean onChangeVmProfileProfileBean(androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.ProfileBean> VmProfileProfileBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass uses one consistent set of
        // values even if a setter runs on another thread.
        java.lang.String profileUrl = mProfileUrl;
        java.lang.String town = mTown;
        com.torletor.justfriends.ui.fragments.profile.ProfileViewModel vmProfile = mVmProfile;
        java.lang.Boolean vmProfileIsProgressVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmProfileIsProgressVisibleGetValue = false;
        int vmProfileIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        com.torletor.justfriends.bean.ProfileBean.userData vmProfileProfileBeanDataJavaLangObjectNull = null;
        java.lang.String vmProfileProfileBeanDataFollower = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmProfileIsProgressVisible = null;
        boolean valueOfVmProfileProfileBeanDataUsername = false;
        java.lang.String valueOfVmProfileProfileBeanDataUsername2 = null;
        com.torletor.justfriends.bean.ProfileBean vmProfileProfileBeanData = null;
        androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.ProfileBean> vmProfileProfileBean = null;
        java.lang.String androidx_databinding_adapters_TextViewBindingAdapter_setTextVmProfileProfileBeanDataFollowing = null;
        boolean valueOfVmProfileProfileBeanDataFirst_name = false;
        java.lang.String valueOfVmProfileProfileBeanDataFirst_name2 = null;
        java.lang.String vmProfileProfileBeanDataPost = null;
        java.lang.String vmProfileProfileBeanDataBio = null;

        // 0x66 covers a new view model, either LiveData changing, or a full invalidation. Only
        // these cases need the view model's LiveData values.
        if ((dirtyFlags & 0x66L) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (vmProfile != null) {
                        // read vmProfile.isProgressVisible
                        vmProfileIsProgressVisible = vmProfile.isProgressVisible();
                    }
                    // Moves the observer for local field 1 to the current LiveData, or drops it
                    // when that is null, so later value changes reach
                    // onChangeVmProfileIsProgressVisible.
                    updateLiveDataRegistration(1, vmProfileIsProgressVisible);


                    if (vmProfileIsProgressVisible != null) {
                        // read vmProfile.isProgressVisible.getValue()
                        vmProfileIsProgressVisibleGetValue = vmProfileIsProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vmProfile.isProgressVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmProfileIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmProfileIsProgressVisibleGetValue);
                // Bits 0x1000 and 0x800 are set only on the local copy to record which branch was
                // taken; nothing later in this pass tests them. If the view model, the LiveData or
                // its value is null, safeUnbox yields false and the bar becomes INVISIBLE.
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmProfileIsProgressVisibleGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vmProfile.isProgressVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                    vmProfileIsProgressVisibleViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmProfileIsProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Same pattern for the profile data: observer slot 2 follows whatever profileBean
            // LiveData the current view model returns.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vmProfile != null) {
                        // read vmProfile.profileBean
                        vmProfileProfileBean = vmProfile.getProfileBean();
                    }
                    updateLiveDataRegistration(2, vmProfileProfileBean);


                    if (vmProfileProfileBean != null) {
                        // read vmProfile.profileBean.getValue()
                        vmProfileProfileBeanData = vmProfileProfileBean.getValue();
                    }


                    // Each link of the chain is null-checked. If the bean or its data is null,
                    // every profile text stays null.
                    if (vmProfileProfileBeanData != null) {
                        // read vmProfile.profileBean.getValue().data
                        vmProfileProfileBeanDataJavaLangObjectNull = vmProfileProfileBeanData.getData();
                    }


                    if (vmProfileProfileBeanDataJavaLangObjectNull != null) {
                        // read vmProfile.profileBean.getValue().data.follower
                        vmProfileProfileBeanDataFollower = vmProfileProfileBeanDataJavaLangObjectNull.getFollower();
                        // read vmProfile.profileBean.getValue().data.username
                        valueOfVmProfileProfileBeanDataUsername2 = vmProfileProfileBeanDataJavaLangObjectNull.getUsername();
                        // read vmProfile.profileBean.getValue().data.following
                        androidx_databinding_adapters_TextViewBindingAdapter_setTextVmProfileProfileBeanDataFollowing = vmProfileProfileBeanDataJavaLangObjectNull.getFollowing();
                        // read vmProfile.profileBean.getValue().data.post
                        vmProfileProfileBeanDataPost = vmProfileProfileBeanDataJavaLangObjectNull.getPost();
                        // read vmProfile.profileBean.getValue().data.bio
                        vmProfileProfileBeanDataBio = vmProfileProfileBeanDataJavaLangObjectNull.getBio();
                        // read vmProfile.profileBean.getValue().data.first_name
                        valueOfVmProfileProfileBeanDataFirst_name2 = vmProfileProfileBeanDataJavaLangObjectNull.getFirst_name();
                    }


                    // Stays false when the data or the username is missing, which selects the
                    // empty string for tvUserName.
                    if (valueOfVmProfileProfileBeanDataUsername2 != null) {
                        // read (vmProfile.profileBean.getValue().data.username != null)
                        valueOfVmProfileProfileBeanDataUsername = (valueOfVmProfileProfileBeanDataUsername2 != null);
                    }


                    if (valueOfVmProfileProfileBeanDataFirst_name2 != null) {
                        // read (vmProfile.profileBean.getValue().data.first_name != null)
                        valueOfVmProfileProfileBeanDataFirst_name = (valueOfVmProfileProfileBeanDataFirst_name2 != null);
                    }
                // Bit 0x100 (username present) gates the formatting block below, so the
                // at_username string is built only when it will be shown. Otherwise 0x80 is set.
                if((dirtyFlags & 0x64L) != 0) {
                    if(valueOfVmProfileProfileBeanDataUsername) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Bit 0x400 (first name present) gates the name formatting block below. Otherwise
                // 0x200 is set.
                if((dirtyFlags & 0x64L) != 0) {
                    if(valueOfVmProfileProfileBeanDataFirst_name) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        java.lang.String vmProfileProfileBeanDataFirst_nameVmProfileProfileBeanDataFirst_nameTvNameAndroidStringFnameLname = null;
        java.lang.String vmProfileProfileBeanDataUsernameVmProfileProfileBeanDataUsernameTvUserNameAndroidStringAtUsername = null;
        java.lang.String vmProfileProfileBeanDataUsernameTvUserNameAndroidStringEmpty = null;
        java.lang.String vmProfileProfileBeanDataFirst_nameTvNameAndroidStringEmpty = null;

        // Formats fname_lname with the first and last name. The last name is read only when the
        // data object exists, and a null last name is passed to the format as null.
        if ((dirtyFlags & 0x400L) != 0) {



                // read @string/fname_lname with vmProfile.profileBean.getValue().data.first_name and vmProfile.profileBean.getValue().data.last_name
                vmProfileProfileBeanDataFirst_nameVmProfileProfileBeanDataFirst_nameTvNameAndroidStringFnameLname = tvName.getResources().getString(R.string.fname_lname, valueOfVmProfileProfileBeanDataFirst_name2, (((vmProfileProfileBeanDataJavaLangObjectNull) != null) ? (vmProfileProfileBeanDataJavaLangObjectNull.getLast_name()) : (null)));
        }
        if ((dirtyFlags & 0x100L) != 0) {



                // read @string/at_username with vmProfile.profileBean.getValue().data.username
                vmProfileProfileBeanDataUsernameVmProfileProfileBeanDataUsernameTvUserNameAndroidStringAtUsername = tvUserName.getResources().getString(R.string.at_username, valueOfVmProfileProfileBeanDataUsername2);
        }
        // Chooses between the formatted strings and the empty string resource. For example,
        // first_name "Ann" gives the fname_lname text, while a null first_name gives
        // R.string.empty.
        if ((dirtyFlags & 0x64L) != 0) {

                // read (vmProfile.profileBean.getValue().data.username != null) ? @string/at_username : @string/empty
                vmProfileProfileBeanDataUsernameTvUserNameAndroidStringEmpty = ((valueOfVmProfileProfileBeanDataUsername) ? (vmProfileProfileBeanDataUsernameVmProfileProfileBeanDataUsernameTvUserNameAndroidStringAtUsername) : (tvUserName.getResources().getString(R.string.empty)));

                // read (vmProfile.profileBean.getValue().data.first_name != null) ? @string/fname_lname : @string/empty
                vmProfileProfileBeanDataFirst_nameTvNameAndroidStringEmpty = ((valueOfVmProfileProfileBeanDataFirst_name) ? (vmProfileProfileBeanDataFirst_nameVmProfileProfileBeanDataFirst_nameTvNameAndroidStringFnameLname) : (tvName.getResources().getString(R.string.empty)));
        }
        // The listeners do not depend on any variable, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clFollowers.setOnClickListener(mCallback16);
            this.clFollowing.setOnClickListener(mCallback17);
            this.tvEdit.setOnClickListener(mCallback18);
        }
        // The image loads only when profileUrl changes or on a full bind. It goes through the
        // static loadImage and does not depend on vmProfile being set.
        if ((dirtyFlags & 0x48L) != 0) {

            com.torletor.justfriends.ui.fragments.profile.ProfileViewModel.loadImage(this.ivProfile, profileUrl);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.progressBar.setVisibility(vmProfileIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        // Followers, following, posts and bio are written as they are, so a missing profile leaves
        // those views with null text.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesk, vmProfileProfileBeanDataBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowers, vmProfileProfileBeanDataFollower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowing, androidx_databinding_adapters_TextViewBindingAdapter_setTextVmProfileProfileBeanDataFollowing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmProfileProfileBeanDataFirst_nameTvNameAndroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosts, vmProfileProfileBeanDataPost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmProfileProfileBeanDataUsernameTvUserNameAndroidStringEmpty);
        }
        // 0x50 means the town changed or a full bind is running.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTown, town);
        }
        // The header's own bindings run on every pass, whatever the bits here say.
        executeBindingsOn(includeHeader);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmProfile != null
        boolean vmProfileJavaLangObjectNull = false;
        // vmProfile
        com.torletor.justfriends.ui.fragments.profile.ProfileViewModel vmProfile = mVmProfile;



        // Reads mVmProfile once. All three source ids call the same userClicksOnButton with the
        // clicked view, which is how the view model can tell them apart. Clicks are ignored while
        // no view model is set.
        switch(sourceId) {
            case 1: {
                // vmProfile != null
                vmProfileJavaLangObjectNull = (vmProfile) != (null);
                if (vmProfileJavaLangObjectNull) {




                    vmProfile.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 2: {
                // vmProfile != null
                vmProfileJavaLangObjectNull = (vmProfile) != (null);
                if (vmProfileJavaLangObjectNull) {




                    vmProfile.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 3: {
                // vmProfile != null
                vmProfileJavaLangObjectNull = (vmProfile) != (null);
                if (vmProfileJavaLangObjectNull) {




                    vmProfile.userClicksOnButton(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHeader
        flag 1 (0x2L): vmProfile.isProgressVisible
        flag 2 (0x4L): vmProfile.profileBean
        flag 3 (0x8L): profileUrl
        flag 4 (0x10L): town
        flag 5 (0x20L): vmProfile
        flag 6 (0x40L): null
        flag 7 (0x80L): vmProfile.profileBean.getValue().data.username != null ? @string/at_username : @string/empty
        flag 8 (0x100L): vmProfile.profileBean.getValue().data.username != null ? @string/at_username : @string/empty
        flag 9 (0x200L): vmProfile.profileBean.getValue().data.first_name != null ? @string/fname_lname : @string/empty
        flag 10 (0x400L): vmProfile.profileBean.getValue().data.first_name != null ? @string/fname_lname : @string/empty
        flag 11 (0x800L): vmProfile.isProgressVisible.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): vmProfile.isProgressVisible.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
