/*
 * Connects the other-user profile layout to its variables and to two LiveData values on the view
 * model. Setters and LiveData observers only record which input changed as a bit in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, recomputes just the
 * dependent values, writes them to the views, and then runs the included header's bindings. The
 * bits are: 0x1 header, 0x2 progress LiveData, 0x4 profile LiveData, 0x8 profile URL, 0x20 town,
 * 0x40 view model and 0x80 full invalidate. The three click listeners built in the constructor all
 * report back through _internalCallbackOnClick to the current view model.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.ProfileGridAdapter;
import com.torletor.justfriends.generated.callback.OnClickListener;
import com.torletor.justfriends.ui.activity.others_profile.OthersProfileViewModel;
import com.torletor.justfriends.ui.fragments.profile.ProfileViewModel;

public class ActivityOtherUserProfileBindingImpl extends ActivityOtherUserProfileBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    /**
     * Table of 30 binding slots. The view in slot 1, the toolbar container, holds one include of
     * include_header_title, and that include's binding lands in slot 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by layout tag. They fill slots 15 to 29 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"include_header_title"},
            new int[] {14},
            new int[] {com.torletor.justfriends.R.layout.include_header_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torletor.justfriends.R.id.llLiveIndicator, 15);
        sViewsWithIds.put(com.torletor.justfriends.R.id.nested_scroll, 16);
        sViewsWithIds.put(com.torletor.justfriends.R.id.cl_follow, 17);
        sViewsWithIds.put(com.torletor.justfriends.R.id.guideline, 18);
        sViewsWithIds.put(com.torletor.justfriends.R.id.guideline_second, 19);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tv_like_title, 20);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tv_followers_title, 21);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tv_following_title, 22);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tv_block_unblock, 23);
        sViewsWithIds.put(com.torletor.justfriends.R.id.view_divider, 24);
        sViewsWithIds.put(com.torletor.justfriends.R.id.cl_follow_top, 25);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tv_message, 26);
        sViewsWithIds.put(com.torletor.justfriends.R.id.llPrivateAccountView, 27);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tabs_layout, 28);
        sViewsWithIds.put(com.torletor.justfriends.R.id.view_pager, 29);
    }
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Listeners for click ids 1, 2 and 3. They are built once, so each full rebind reattaches the
     * same instances.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree once and fills a 30-element array, which the private
     * constructor then casts slot by slot into the fields.
     */
    public ActivityOtherUserProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityOtherUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the cases in onFieldChange: 0 is the included header, 1 the
        // progress LiveData and 2 the profile LiveData. The casts pick fixed slots, for example
        // bindings[8] becomes clFollowers and bindings[0] becomes root.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[14]
            , (com.torletor.justfriends.utils.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[24]
            , (androidx.viewpager2.widget.ViewPager2) bindings[29]
            );
        // Clears the layout tags that mapBindings used to locate these views, which leaves each
        // tag free for other use.
        this.clFollowers.setTag(null);
        this.clFollowing.setTag(null);
        this.clToolbar.setTag(null);
        // Registers the header as a child binding so that invalidation and lifecycle handling can
        // be forwarded to it.
        setContainedBinding(this.includeHeader);
        this.ivProfile.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.tvDesk.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowers.setTag(null);
        this.tvFollowing.setTag(null);
        this.tvName.setTag(null);
        this.tvPosts.setTag(null);
        this.tvTown.setTag(null);
        this.tvUserName.setTag(null);
        // Tags the root view so that a later bind call on the same view finds this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The ids 1, 2 and 3 become the sourceId values switched on in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Must come after the listeners exist, because the first binding pass attaches them under
        // bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone drives every branch of executeBindings, because each mask it tests
                // (0xc6, 0xc2, 0xc4, 0x88, 0xa0) and the listener test include it. Assigning it
                // also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x80L;
        }
        // Forwarded so the header redraws everything too, not just this layout.
        includeHeader.invalidateAll();
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has uncleared flags or if the header binding still has
     * any, so a caller that flushes both gets a complete answer.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Maps variable ids to typed setters: 2 is the profile URL, 1 the adapter, 3 the town and 21
     * the view model. Any other id returns false, telling the caller this layout has no such
     * variable. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setProfileUrl((String) variable);
        }
        else if (1 == variableId) {
            setAdapter((ProfileGridAdapter) variable);
        }
        else if (3 == variableId) {
            setTown((String) variable);
        }
        else if (21 == variableId) {
            setVmProfile((OthersProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileUrl(@Nullable String ProfileUrl) {
        this.mProfileUrl = ProfileUrl;
        synchronized(this) {
            // Bit 0x8 feeds only the image branch, whose mask is 0x88.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property id 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores the value without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setAdapter(@Nullable ProfileGridAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Override
    public void setTown(@Nullable String Town) {
        this.mTown = Town;
        synchronized(this) {
            // Bit 0x20 reaches only the town text, whose mask is 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVmProfile(@Nullable OthersProfileViewModel VmProfile) {
        this.mVmProfile = VmProfile;
        synchronized(this) {
            // Bit 0x40 is part of both the 0xc2 and 0xc4 masks. A new view model therefore
            // re-reads both LiveData values and moves the observers over to them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the header so its LiveData observation follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change. Returning true tells the base class to
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmProfileIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmProfileProfileBean((androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.ProfileBean.userData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
        // Only field id 0, a change of the whole object, sets header bit 0x1; any other field id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProfileIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmProfileIsProgressVisible, int fieldId) {
        // A new LiveData value arrives with field id 0 and sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProfileProfileBean(androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.ProfileBean.userData> VmProfileProfileBean, int fieldId) {
        // The profile LiveData follows the same rule and sets 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setTown alone, dirtyFlags is 0x20. Only the 0xa0 test passes, so tvTown is
     * the one view updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers another pass, instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the checks below all see the same value.
        java.lang.String profileUrl = mProfileUrl;
        int vmProfileIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmProfileIsProgressVisible = null;
        com.torletor.justfriends.bean.ProfileBean.userData vmProfileProfileBeanGetValue = null;
        java.lang.String town = mTown;
        boolean vmProfileIsProgressVisibleBoolean = false;
        java.lang.String vmProfileProfileBeanFollowing = null;
        java.lang.String vmProfileProfileBeanGetValueBio = null;
        java.lang.String vmProfileProfileBeanGetValueFirst_name = null;
        java.lang.String vmProfileProfileBeanGetValueFollower = null;
        java.lang.String vmProfileProfileBeanGetValueLast_name = null;
        java.lang.String vmProfileProfileBeanGetValuePost = null;
        java.lang.String vmProfileProfileBeanGetValueUsername = null;
        java.lang.String tvUserNameAndroidStringAtUsernameVmProfileProfileBeanGetValueUsername = null;
        java.lang.String tvUserNameText = null;
        androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.ProfileBean.userData> vmProfileProfileBean = null;
        java.lang.String tvNameAndroidStringFnameVmProfileProfileBeanGetValueFirst_nameVmProfileProfileBeanGetValueLast_name = null;
        java.lang.String tvNameText = null;
        com.torletor.justfriends.ui.activity.others_profile.OthersProfileViewModel vmProfile = mVmProfile;
        boolean vmProfileProfileBeanGetValueUsernameBoolean = false;
        boolean vmProfileProfileBeanGetValueFirst_nameBoolean = false;

        // 0xc6 is 0x80 | 0x40 | 0x4 | 0x2, meaning a full invalidate, a new view model or either
        // LiveData change. A change to town alone skips this whole block.
        if ((dirtyFlags & 0xc6L) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {

                    // With a null view model the LiveData stays null, so the progress bar ends up
                    // INVISIBLE.
                    if (vmProfile != null) {
                        // read vmProfile.isProgressVisible()
                        vmProfileIsProgressVisible = vmProfile.isProgressVisible();
                    }
                    // Points slot 1 at the current LiveData, or drops the slot's observation when
                    // it is null. Later value changes then reach onFieldChange with id 1.
                    updateLiveDataRegistration(1, vmProfileIsProgressVisible);


                    // safeUnbox turns a null Boolean into false.
                    if (vmProfileIsProgressVisible != null) {
                        // read vmProfile.isProgressVisible().getValue()
                        vmProfileIsProgressVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmProfileIsProgressVisible.getValue());
                    }
                // Records the branch taken as bits of the local copy: 0x800 when the value is
                // true, 0x400 otherwise. The visibility that follows is VISIBLE for true and
                // INVISIBLE for false or null, so the bar keeps its layout space.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(vmProfileIsProgressVisibleBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vmProfileIsProgressVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                    vmProfileIsProgressVisibleViewVISIBLEViewINVISIBLE = ((vmProfileIsProgressVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xc4 means a full invalidate, a new view model or a change of the profile LiveData.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vmProfile != null) {
                        // read vmProfile.getProfileBean()
                        vmProfileProfileBean = vmProfile.getProfileBean();
                    }
                    // Slot 2 now follows the current profile LiveData.
                    updateLiveDataRegistration(2, vmProfileProfileBean);


                    if (vmProfileProfileBean != null) {
                        // read vmProfile.getProfileBean().getValue()
                        vmProfileProfileBeanGetValue = vmProfileProfileBean.getValue();
                    }


                    // A null profile leaves every text null, and both name fields then fall back
                    // to R.string.empty.
                    if (vmProfileProfileBeanGetValue != null) {
                        // read vmProfile.getProfileBean().getValue().getBio()
                        vmProfileProfileBeanGetValueBio = vmProfileProfileBeanGetValue.getBio();
                        // read vmProfile.getProfileBean().getValue().getFollowing()
                        vmProfileProfileBeanFollowing = vmProfileProfileBeanGetValue.getFollowing();
                        // read vmProfile.getProfileBean().getValue().getFollower()
                        vmProfileProfileBeanGetValueFollower = vmProfileProfileBeanGetValue.getFollower();
                        // read vmProfile.getProfileBean().getValue().getUsername()
                        vmProfileProfileBeanGetValueUsername = vmProfileProfileBeanGetValue.getUsername();
                        // read vmProfile.getProfileBean().getValue().getFirst_name()
                        vmProfileProfileBeanGetValueFirst_name = vmProfileProfileBeanGetValue.getFirst_name();
                        // read vmProfile.getProfileBean().getValue().getLast_name()
                        vmProfileProfileBeanGetValueLast_name = vmProfileProfileBeanGetValue.getLast_name();
                        // read vmProfile.getProfileBean().getValue().getPost()
                        vmProfileProfileBeanGetValuePost = vmProfileProfileBeanGetValue.getPost();
                    }


                    // read (vmProfile.getProfileBean().getValue().getUsername()) != null
                    vmProfileProfileBeanGetValueUsernameBoolean = (vmProfileProfileBeanGetValueUsername) != (null);
                    // read (vmProfile.getProfileBean().getValue().getFirst_name()) != null
                    vmProfileProfileBeanGetValueFirst_nameBoolean = (vmProfileProfileBeanGetValueFirst_name) != (null);
                // Bit 0x2000 means the username is present and the at_username format is needed;
                // 0x1000 means it is absent.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmProfileProfileBeanGetValueUsernameBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The first name follows the same pattern, with 0x200 for present and 0x100 for
                // absent. Only the first name is tested, not the last name.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmProfileProfileBeanGetValueFirst_nameBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // The formatted string is built only on the present-username branch, so no format work is
        // done for a missing username.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read @string/at_username
            tvUserNameAndroidStringAtUsernameVmProfileProfileBeanGetValueUsername = tvUserName.getResources().getString(R.string.at_username, vmProfileProfileBeanGetValueUsername);
        }
        // Passes the first and last name as the two format arguments of fname_lname.
        if ((dirtyFlags & 0x200L) != 0) {
            // read @string/fname_lname
            tvNameAndroidStringFnameVmProfileProfileBeanGetValueFirst_nameVmProfileProfileBeanGetValueLast_name = tvName.getResources().getString(R.string.fname_lname, vmProfileProfileBeanGetValueFirst_name, vmProfileProfileBeanGetValueLast_name);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // missing first name or username falls back to @string/empty
            tvNameText = ((vmProfileProfileBeanGetValueFirst_nameBoolean) ? (tvNameAndroidStringFnameVmProfileProfileBeanGetValueFirst_nameVmProfileProfileBeanGetValueLast_name) : (tvName.getResources().getString(R.string.empty)));
            tvUserNameText = ((vmProfileProfileBeanGetValueUsernameBoolean) ? (tvUserNameAndroidStringAtUsernameVmProfileProfileBeanGetValueUsername) : (tvUserName.getResources().getString(R.string.empty)));
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners depend on no variable, so they are attached only on a full invalidate.
            // clFollowers sends id 1, clFollowing id 2 and tvFollow id 3.
            this.clFollowers.setOnClickListener(mCallback1);
            this.clFollowing.setOnClickListener(mCallback2);
            this.tvFollow.setOnClickListener(mCallback3);
        }
        // Visibility is written only when one of the 0xc2 inputs changed.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.progressBar.setVisibility(vmProfileIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Runs on a full invalidate or a new profile URL (mask 0x88), and the URL passed may
            // be null.
            ProfileViewModel.loadImage(this.ivProfile, profileUrl);
        }
        // All six profile texts are written together whenever any 0xc4 input changed.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesk, vmProfileProfileBeanGetValueBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowers, vmProfileProfileBeanGetValueFollower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowing, vmProfileProfileBeanFollowing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosts, vmProfileProfileBeanGetValuePost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, tvUserNameText);
        }
        // Runs on a full invalidate or a new town.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTown, town);
        }
        // Runs the header's pending bindings after this layout's own, within the same pass.
        executeBindingsOn(includeHeader);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmProfile
        com.torletor.justfriends.ui.activity.others_profile.OthersProfileViewModel vmProfile = mVmProfile;
        // vmProfile != null
        boolean vmJavaLangObjectNull = false;



        // All three ids call the same view-model method with the tapped view, which is what tells
        // the ids apart to the view model. While no view model is set, a click does nothing.
        switch(sourceId) {
            // Id 2 comes from clFollowing.
            case 2: {
                // vmProfile != null
                vmJavaLangObjectNull = (vmProfile) != (null);
                if (vmJavaLangObjectNull) {
                    // vmProfile.userClicksOnButton(callbackArg_0)
                    vmProfile.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from clFollowers.
            case 1: {
                // vmProfile != null
                vmJavaLangObjectNull = (vmProfile) != (null);
                if (vmJavaLangObjectNull) {
                    // vmProfile.userClicksOnButton(callbackArg_0)
                    vmProfile.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from tvFollow.
            case 3: {
                // vmProfile != null
                vmJavaLangObjectNull = (vmProfile) != (null);
                if (vmJavaLangObjectNull) {
                    // vmProfile.userClicksOnButton(callbackArg_0)
                    vmProfile.userClicksOnButton(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
