/*
 * Keeps the post-video screen's views in step with PostVideoViewModel's LiveData in both
 * directions. The two setters and the LiveData change callbacks OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, re-reads only the LiveData
 * whose bits are set, re-registers observers on them, and writes text, progress visibility and the
 * profile image. Three inverse listeners copy what the user types into the title, city and country
 * fields back into the matching MutableLiveData. The included header binding follows this
 * binding's invalidation, pending check, lifecycle owner and execution.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torletor.justfriends.R;

public class ActivityPostVideoBindingImpl extends ActivityPostVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in all. The header layout included inside slot 2, the toolbar, is placed
        // at slot 9 and bound as its own IncludeHeaderTitleBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"include_header_title"},
            new int[] {9},
            new int[] { com.torletor.justfriends.R.layout.include_header_title});
        // Only views without binding expressions are listed here. Slots 1 to 9 are found by
        // mapBindings through the tags their layout gives them and through the include table
        // above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 10);
        sViewsWithIds.put(R.id.cl_top, 11);
        sViewsWithIds.put(R.id.iv_emoji, 12);
        sViewsWithIds.put(R.id.guideline_city_country, 13);
        sViewsWithIds.put(R.id.cl_image, 14);
        sViewsWithIds.put(R.id.iv_post, 15);
        sViewsWithIds.put(R.id.iv_play, 16);
        sViewsWithIds.put(R.id.tv_publish_post, 17);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tiedtPostCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmCreatePost.post_city.value
            //         is vmCreatePost.getPost_city().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPostCity);
            // vmCreatePost != null
            boolean vmCreatePostJavaLangObjectNull = false;
            // vmCreatePost.post_city
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostCity = null;
            // vmCreatePost.post_city != null
            boolean vmCreatePostPostCityJavaLangObjectNull = false;
            // vmCreatePost
            com.torletor.justfriends.ui.activity.post_video.PostVideoViewModel vmCreatePost = mVmCreatePost;

            vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
            if (vmCreatePostJavaLangObjectNull) {
                vmCreatePostPostCity = vmCreatePost.getPost_city();

                vmCreatePostPostCityJavaLangObjectNull = (vmCreatePostPostCity) != (null);
                if (vmCreatePostPostCityJavaLangObjectNull) {
                    // Setting the value wakes this binding's own observer, which leads to a rebind
                    // that calls setText with the same text. TextViewBindingAdapter.setText leaves
                    // an unchanged field alone, so the edit does not loop.
                    vmCreatePostPostCity.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path as the city listener, applied to the country field and post_country.
     */
    private androidx.databinding.InverseBindingListener tiedtPostCountryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmCreatePost.post_country.value
            //         is vmCreatePost.getPost_country().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPostCountry);
            // vmCreatePost != null
            boolean vmCreatePostJavaLangObjectNull = false;
            // vmCreatePost.post_country
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostCountry = null;
            // vmCreatePost.post_country != null
            boolean vmCreatePostPostCountryJavaLangObjectNull = false;
            // vmCreatePost
            com.torletor.justfriends.ui.activity.post_video.PostVideoViewModel vmCreatePost = mVmCreatePost;

            vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
            if (vmCreatePostJavaLangObjectNull) {
                vmCreatePostPostCountry = vmCreatePost.getPost_country();

                vmCreatePostPostCountryJavaLangObjectNull = (vmCreatePostPostCountry) != (null);
                if (vmCreatePostPostCountryJavaLangObjectNull) {
                    vmCreatePostPostCountry.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path again, applied to the title field and post_title; only the order of the local
     * declarations differs.
     */
    private androidx.databinding.InverseBindingListener tiedtPostTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmCreatePost.post_title.value
            //         is vmCreatePost.getPost_title().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPostTitle);
            // vmCreatePost
            com.torletor.justfriends.ui.activity.post_video.PostVideoViewModel vmCreatePost = mVmCreatePost;
            // vmCreatePost != null
            boolean vmCreatePostJavaLangObjectNull = false;
            // vmCreatePost.post_title
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostTitle = null;
            // vmCreatePost.post_title != null
            boolean vmCreatePostPostTitleJavaLangObjectNull = false;

            vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
            if (vmCreatePostJavaLangObjectNull) {
                vmCreatePostPostTitle = vmCreatePost.getPost_title();

                vmCreatePostPostTitleJavaLangObjectNull = (vmCreatePostPostTitle) != (null);
                if (vmCreatePostPostTitleJavaLangObjectNull) {
                    vmCreatePostPostTitle.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmCreatePost.postTitle
        flag 1 (0x2L): vmCreatePost.postCity
        flag 2 (0x4L): vmCreatePost.postCountry
        flag 3 (0x8L): vmCreatePost.user
        flag 4 (0x10L): vmCreatePost.isProgressVisible
        flag 5 (0x20L): includeHeader
        flag 6 (0x40L): vmCreatePost
        flag 7 (0x80L): profileUrl
        flag 8 (0x100L): null
        flag 9 (0x200L): vmCreatePost.isProgressVisible.value is false
        flag 10 (0x400L): vmCreatePost.isProgressVisible.value is true
    flag mapping end*/

    public ActivityPostVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 matches the include table's size. mapBindings fills each slot from the id table,
        // the view tags and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPostVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observable slots 0 to 5: five for the view model's LiveData and one for
        // the header, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (com.torletor.justfriends.utils.CircleImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.torletor.justfriends.utils.progress.CustomProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings read to find these views; from now on the views are
        // reached through the fields.
        this.clToolbar.setTag(null);
        // Links the header so its rebind requests go to this binding, which runs the header's pass
        // through executeBindingsOn at the end of its own.
        setContainedBinding(this.includeHeader);
        this.ivProfile.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.tiedtPostCity.setTag(null);
        this.tiedtPostCountry.setTag(null);
        this.tiedtPostTitle.setTag(null);
        this.tvFirstName.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // The first pass runs with no view model and a null URL. The text fields get null, the
        // progress bar is GONE, loadImage receives null, and the three text watchers are
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings (0x141, 0x142, 0x144,
                // 0x148, 0x150, 0x180 and 0x100 itself), so the next pass recomputes every view
                // even though the other bits are replaced.
                mDirtyFlags = 0x100L;
        }
        // The header keeps its own flags, so it is invalidated separately.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending here even when this binding's own bits are
        // zero.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 6 is vmCreatePost, 2 is profileUrl
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout has no such variable. A value
        // of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setVmCreatePost((com.torletor.justfriends.ui.activity.post_video.PostVideoViewModel) variable);
        }
        else if (2 == variableId) {
            setProfileUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmCreatePost(@Nullable com.torletor.justfriends.ui.activity.post_video.PostVideoViewModel VmCreatePost) {
        // Storing the field before marking the bit means a pass that is already scheduled sees the
        // new model.
        this.mVmCreatePost = VmCreatePost;
        synchronized(this) {
            // 0x40 is in each view-model mask (0x141 to 0x150) but not in 0x180. A new model
            // therefore refreshes title, city, country, user and progress, and leaves the profile
            // image as it is.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding's own properties that id 6 changed. requestRebind
        // then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setProfileUrl(@Nullable java.lang.String ProfileUrl) {
        this.mProfileUrl = ProfileUrl;
        synchronized(this) {
            // 0x80 appears only in mask 0x180, so a new URL just reloads the profile image.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData read during binding is observed only while a lifecycle owner is set. Passing
        // the owner to the header lets its LiveData update too.
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is either the slot given to updateLiveDataRegistration (0 to 4) or the
        // header's slot 5. Each handler sets that slot's bit, and a true result tells
        // ViewDataBinding to request a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCreatePostPostTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCreatePostPostCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCreatePostPostCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCreatePostUser((androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.Login.Data>) object, fieldId);
            case 4 :
                return onChangeVmCreatePostIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCreatePostPostTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatePostPostTitle, int fieldId) {
        // Only fieldId 0, the whole-object change that LiveData reports, marks the title dirty.
        // Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePostPostCity(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatePostPostCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePostPostCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatePostPostCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePostUser(androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.Login.Data> VmCreatePostUser, int fieldId) {
        // Sets 0x8, which refreshes both the first name and the @username text together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePostIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCreatePostIsProgressVisible, int fieldId) {
        // Sets 0x10, so the next pass recomputes only the progress bar's visibility among the
        // model values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
        // Sets 0x20, which no mask in executeBindings tests. The header's own pass runs through
        // executeBindingsOn whatever this bit says, and the bit only keeps hasPendingBindings true
        // until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that lands during this pass sets
        // fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vmCreatePost != null
        boolean vmCreatePostJavaLangObjectNull = false;
        // vmCreatePost.postTitle
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostTitle = null;
        // vmCreatePost != null
        boolean vmCreatePostJavaLangObjectNull1 = false;
        // vmCreatePost.postCity
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostCity = null;
        // vmCreatePost.user.value
        com.torletor.justfriends.bean.Login.Data vmCreatePostUserValue = null;
        // vmCreatePost.postTitle.value
        java.lang.String vmCreatePostPostTitleValue = null;
        // vmCreatePost.user
        androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.Login.Data> vmCreatePostUser = null;
        // vmCreatePost.user.value != null
        boolean vmCreatePostUserValueJavaLangObjectNull = false;
        // vmCreatePost.user.value.username
        java.lang.String vmCreatePostUserValueUsername = null;
        // vmCreatePost.postCountry.value
        java.lang.String vmCreatePostPostCountryValue = null;
        // profileUrl
        java.lang.String profileUrl = mProfileUrl;
        // vmCreatePost.postCity.value
        java.lang.String vmCreatePostPostCityValue = null;
        // vmCreatePost
        com.torletor.justfriends.ui.activity.post_video.PostVideoViewModel vmCreatePost = mVmCreatePost;
        // vmCreatePost != null
        boolean vmCreatePostJavaLangObjectNull2 = false;
        // vmCreatePost.postCountry
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostCountry = null;
        // vmCreatePost.isProgressVisible.value
        java.lang.Boolean vmCreatePostIsProgressVisibleValue = null;
        // safeUnbox(vmCreatePost.isProgressVisible.value)
        boolean safeUnboxVmCreatePostIsProgressVisibleValue = false;
        // vmCreatePost.user.value.firstName
        java.lang.String vmCreatePostUserValueFirstName = null;
        // @string/at_username formatted with vmCreatePost.user.value.username
        java.lang.String tvUserNameAtUsernameVmCreatePostUserValueUsername = null;
        // safeUnbox(vmCreatePost.isProgressVisible.value) ? View.VISIBLE : View.GONE
        int vmCreatePostIsProgressVisibleValueViewVISIBLEViewGONE = 0;
        // vmCreatePost.isProgressVisible
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCreatePostIsProgressVisible = null;

        // 0x15f is the union of the five view-model masks. When only 0x80 or 0x20 is set, the
        // model is not read at all.
        if ((dirtyFlags & 0x15fL) != 0) {


            // 0x141 is all (0x100), model (0x40) or postTitle (0x1). For example, typing in the
            // title sets just 0x1, so among the model blocks only this one and the title setText
            // below run.
            if ((dirtyFlags & 0x141L) != 0) {
                        // vmCreatePost != null
                        vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
                        if (vmCreatePostJavaLangObjectNull) {
                            // vmCreatePost.postTitle
                            vmCreatePostPostTitle = vmCreatePost.getPost_title();
                        }


                        // Moves slot 0's observer to the current title LiveData, or drops it when
                        // the model is null, so a replaced model's old LiveData stops triggering
                        // rebinds.
                        updateLiveDataRegistration(0, vmCreatePostPostTitle);


                        if (vmCreatePostPostTitle != null) {
                            // read vmCreatePost.postTitle.value
                            vmCreatePostPostTitleValue = vmCreatePostPostTitle.getValue();
                        }
            }
            // Same steps for the city, using mask 0x142 and slot 1.
            if ((dirtyFlags & 0x142L) != 0) {
                        // vmCreatePost != null
                        vmCreatePostJavaLangObjectNull1 = (vmCreatePost) != (null);
                        if (vmCreatePostJavaLangObjectNull1) {
                            // vmCreatePost.postCity
                            vmCreatePostPostCity = vmCreatePost.getPost_city();
                        }


                        updateLiveDataRegistration(1, vmCreatePostPostCity);


                        if (vmCreatePostPostCity != null) {
                            // read vmCreatePost.postCity.value
                            vmCreatePostPostCityValue = vmCreatePostPostCity.getValue();
                        }
            }
            // Same steps for the country, using mask 0x144 and slot 2.
            if ((dirtyFlags & 0x144L) != 0) {
                        // vmCreatePost != null
                        vmCreatePostJavaLangObjectNull2 = (vmCreatePost) != (null);
                        if (vmCreatePostJavaLangObjectNull2) {
                            // vmCreatePost.postCountry
                            vmCreatePostPostCountry = vmCreatePost.getPost_country();
                        }


                        updateLiveDataRegistration(2, vmCreatePostPostCountry);


                        if (vmCreatePostPostCountry != null) {
                            // read vmCreatePost.postCountry.value
                            vmCreatePostPostCountryValue = vmCreatePostPostCountry.getValue();
                        }
            }
            // 0x148 covers the user. A null model or a null user value leaves both the first name
            // and the username null.
            if ((dirtyFlags & 0x148L) != 0) {
                        // vmCreatePost != null
                        vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
                        if (vmCreatePostJavaLangObjectNull) {


                            // vmCreatePost.user
                            vmCreatePostUser = vmCreatePost.getUser();
                        }


                        updateLiveDataRegistration(3, vmCreatePostUser);


                        if (vmCreatePostUser != null) {
                            // read vmCreatePost.user.value
                            vmCreatePostUserValue = vmCreatePostUser.getValue();
                        }
                        // read vmCreatePost.user.value.firstName and username

                        vmCreatePostUserValueJavaLangObjectNull = (vmCreatePostUserValue) != (null);
                        if (vmCreatePostUserValueJavaLangObjectNull) {




                            vmCreatePostUserValueFirstName = vmCreatePostUserValue.getFirstName();
                            vmCreatePostUserValueUsername = vmCreatePostUserValue.getUsername();
                        }


                        // The format runs even when the username is null, and the null is passed
                        // to the at_username resource as its argument.
                        tvUserNameAtUsernameVmCreatePostUserValueUsername = tvUserName.getResources().getString(com.torletor.justfriends.R.string.at_username, vmCreatePostUserValueUsername);
            }
            // 0x150 covers progress visibility. safeUnbox turns a null Boolean into false, so a
            // missing model or value hides the bar with GONE rather than INVISIBLE.
            if ((dirtyFlags & 0x150L) != 0) {
                        // vmCreatePost != null
                        vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
                        if (vmCreatePostJavaLangObjectNull) {


                            // vmCreatePost.isProgressVisible
                            vmCreatePostIsProgressVisible = vmCreatePost.isProgressVisible();
                        }


                        updateLiveDataRegistration(4, vmCreatePostIsProgressVisible);


                        if (vmCreatePostIsProgressVisible != null) {
                            // read vmCreatePost.isProgressVisible.value
                            vmCreatePostIsProgressVisibleValue = vmCreatePostIsProgressVisible.getValue();
                        }
                        // read safeUnbox(vmCreatePost.isProgressVisible.value)
                        safeUnboxVmCreatePostIsProgressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCreatePostIsProgressVisibleValue);
                        if ((dirtyFlags & 0x150L) != 0) {
                            if (safeUnboxVmCreatePostIsProgressVisibleValue) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read safeUnbox(vmCreatePost.isProgressVisible.value) ? View.VISIBLE : View.GONE
                        vmCreatePostIsProgressVisibleValueViewVISIBLEViewGONE = ((safeUnboxVmCreatePostIsProgressVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x180 is all or profileUrl. The URL, possibly null, goes straight to
        // ProfileViewModel.loadImage together with the profile view.
        if ((dirtyFlags & 0x180L) != 0) {

            com.torletor.justfriends.ui.fragments.profile.ProfileViewModel.loadImage(this.ivProfile, profileUrl);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.progressBar.setVisibility(vmCreatePostIsProgressVisibleValueViewVISIBLEViewGONE);
        }
        // Each view write is guarded by the same mask that computed its value, so a view whose
        // mask is clear keeps what it showed.
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPostCity, vmCreatePostPostCityValue);
        }
        // Watchers are installed only on full passes, from the constructor or invalidateAll. They
        // are not reinstalled when the model changes, which works because each listener reads
        // mVmCreatePost when it fires.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPostCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPostCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPostCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPostCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPostTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPostTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPostCountry, vmCreatePostPostCountryValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPostTitle, vmCreatePostPostTitleValue);
        }
        // The first name and the @username text share mask 0x148 and update together.
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstName, vmCreatePostUserValueFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, tvUserNameAtUsernameVmCreatePostUserValueUsername);
        }
        // Runs the header's pending bindings after this layout's views are written.
        executeBindingsOn(includeHeader);
    }
}
