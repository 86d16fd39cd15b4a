/*
 * Binds the create-post screen's views to a profile URL string, a CreatePostAdapter and a
 * CreatePostViewModel, and keeps the title, description, city and country editors in two-way sync
 * with the view model's MutableLiveData fields. Setters and LiveData change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, reads only the values whose bits are set and pushes them into the views. Typing in
 * an editor flows back through the InverseBindingListener fields into the matching LiveData, whose
 * change callback then marks that field dirty. Clicks on the publish text and the four media
 * panels reach the view model through _internalCallbackOnClick, keyed by a source id.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.torletor.justfriends.R;

/**
 * Implements the click callback interface so each of the five OnClickListener fields can route
 * back into _internalCallbackOnClick with its own id.
 */
public class ActivityCreatePostBindingImpl extends ActivityCreatePostBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    /**
     * Records one included layout: the view at binding index 2 holds the include_header_title
     * layout, whose binding lands at index 16 of the 32-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 17 to 31 for views that are reached only by id and
     * carry no binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 matches the view count passed to mapBindings, covering slots 0 to 31.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(2, 
            new String[] {"include_header_title"},
            new int[] {16},
            new int[] {com.torletor.justfriends.R.layout.include_header_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 17);
        sViewsWithIds.put(R.id.cl_top, 18);
        sViewsWithIds.put(R.id.iv_emoji, 19);
        sViewsWithIds.put(R.id.guideline_city_country, 20);
        sViewsWithIds.put(R.id.cl_image, 21);
        sViewsWithIds.put(R.id.cl_bottom_ui, 22);
        sViewsWithIds.put(R.id.cl_bottom, 23);
        sViewsWithIds.put(R.id.guideline_first, 24);
        sViewsWithIds.put(R.id.guideline_second, 25);
        sViewsWithIds.put(R.id.guideline_third, 26);
        sViewsWithIds.put(R.id.iv_camera, 27);
        sViewsWithIds.put(R.id.iv_gallery, 28);
        sViewsWithIds.put(R.id.iv_record_video, 29);
        sViewsWithIds.put(R.id.iv_record_audio, 30);
        sViewsWithIds.put(R.id.adViewBannerNotification, 31);
    }
    /**
     * Click listeners are created once in the constructor. The number in each name differs from
     * the source id it carries: mCallback21 carries id 1, mCallback22 id 2, and so on up to
     * mCallback25 with id 5.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Finds all 32 views under root in one pass and hands the resulting array to the private
     * constructor.
     */
    public ActivityCreatePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the bindings array to its view type in the order the superclass expects.
     * 7 is the number of observable local fields and matches the slots 0 to 6 that onFieldChange
     * handles.
     */
    private ActivityCreatePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.google.android.gms.ads.AdView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (com.torletor.justfriends.utils.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.gsconrad.richcontentedittext.RichContentEditText) bindings[10]
            , (com.gsconrad.richcontentedittext.RichContentEditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views once they have been found
        // and stored in fields.
        this.clCamera.setTag(null);
        this.clGallery.setTag(null);
        this.clRecordAudio.setTag(null);
        this.clRecordVideo.setTag(null);
        this.clToolbar.setTag(null);
        // Registers the header include as a child binding of this one.
        setContainedBinding(this.includeHeader);
        this.ivProfile.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.rvPost.setTag(null);
        this.tiedtPostCity.setTag(null);
        this.tiedtPostCountry.setTag(null);
        this.tiedtPostDesc.setTag(null);
        this.tiedtPostTitle.setTag(null);
        this.tvFirstName.setTag(null);
        this.tvPublishPost.setTag(null);
        this.tvUserName.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view and wires
        // every listener. The all-ones initial value of mDirtyFlags is set by its field
        // initializer before this body runs and is overwritten here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 alone is enough because every mask tested in
                // executeBindings includes 0x400, so this one bit forces every block to run.
                mDirtyFlags = 0x400L;
        }
        // The header include keeps its own dirty state, so it is invalidated separately. Its
        // bindings then run at the end of executeBindings through executeBindingsOn.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and change callbacks use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the header include has changes it has
        // not applied.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2, 1 and 6 route to the profile URL, adapter and view model setters. Each
        // cast throws ClassCastException if the value has the wrong type.
        if (2 == variableId) {
            setProfileUrl((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.torletor.justfriends.adapter.CreatePostAdapter) variable);
        }
        else if (6 == variableId) {
            setVmCreatePost((com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel) variable);
        }
        else {
            // Unknown ids change nothing and return false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value first, ORs in its own bit (0x80 profile URL, 0x100 adapter,
     * 0x200 view model), notifies property observers and schedules a rebind. The views change only
     * later, when executeBindings runs.
     */
    public void setProfileUrl(@Nullable java.lang.String ProfileUrl) {
        this.mProfileUrl = ProfileUrl;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.torletor.justfriends.adapter.CreatePostAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * A new view model sets bit 0x200, which passes every LiveData mask in executeBindings. All
     * six observer slots are then registered again against the new model's LiveData. With a null
     * view model, every value read there stays null.
     */
    public void setVmCreatePost(@Nullable com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel VmCreatePost) {
        this.mVmCreatePost = VmCreatePost;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header include as well, since LiveData in either binding delivers
     * changes only while an owner is set.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in slot localFieldId changes. Slots 0 and 2 to 6 are the ids
     * passed to updateLiveDataRegistration in executeBindings (0 title, 2 city, 3 country, 4 user,
     * 5 progress, 6 description), and slot 1 is handled as the header include. Returning true asks
     * for a rebind; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCreatePostPostTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
            case 2 :
                return onChangeVmCreatePostPostCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCreatePostPostCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCreatePostUser((androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.Login.Data>) object, fieldId);
            case 5 :
                return onChangeVmCreatePostIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmCreatePostPostDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change to the whole object, which is the only kind a LiveData
     * reports. Any other id returns false, leaves the flags alone and causes no rebind.
     */
    private boolean onChangeVmCreatePostPostTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatePostPostTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 feeds the title block. For example, a postTitle change alone makes
                    // dirtyFlags 0x1, which passes only the 0x601 test and refreshes only
                    // tiedtPostTitle.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePostPostCity(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatePostPostCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 passes only the 0x604 tests, so a city change rereads and resets
                    // just the city editor.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePostPostCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatePostPostCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 passes only the 0x608 tests for the country editor.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePostUser(androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.Login.Data> VmCreatePostUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 passes the 0x610 tests, which refresh both the first-name and the
                    // user-name views.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePostIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCreatePostIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 passes the 0x620 tests for progress bar visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePostPostDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatePostPostDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 passes the 0x640 tests for the description editor.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock. A change that lands while bindings are
        // executing sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass sees the same URL, adapter
        // and view model even if a setter runs meanwhile.
        java.lang.String profileUrl = mProfileUrl;
        com.torletor.justfriends.adapter.CreatePostAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCreatePostIsProgressVisible = false;
        java.lang.String stringFormatTvUserNameJavaLangStringUserGetUsername = null;
        com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel vmCreatePost = mVmCreatePost;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCreatePostIsProgressVisible1 = null;
        java.lang.String vmCreatePostPostDescGetValue = null;
        int vmCreatePostIsProgressVisibleViewVISIBLEViewGONE = 0;
        java.lang.String tvFirstNameJavaLangStringUserGetFirstName = null;
        androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.Login.Data> vmCreatePostUser = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmCreatePostIsProgressVisible1 = null;
        com.torletor.justfriends.bean.Login.Data user = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostCountry = null;
        java.lang.String vmCreatePostPostTitleGetValue = null;
        java.lang.String vmCreatePostPostCountryGetValue = null;
        java.lang.String vmCreatePostPostCityGetValue = null;

        // 0x67d is the OR of every bit that needs a read from the view model: 0x400 (all), 0x200
        // (view model) and the six LiveData bits 0x40, 0x20, 0x10, 0x8, 0x4 and 0x1. The profile
        // URL, adapter and header bits skip this section.
        if ((dirtyFlags & 0x67dL) != 0) {


                // Each block reads its LiveData from the view model again and registers it in its
                // observer slot before reading the value. After a view-model swap, the old
                // LiveData therefore stops driving these views. A null view model or LiveData
                // leaves the value null.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (vmCreatePost != null) {
                            // read vmCreatePost.postTitle
                            vmCreatePostPostTitle = vmCreatePost.getPost_title();
                        }
                        // Slot 0 here is the localFieldId that later arrives in onFieldChange case
                        // 0.
                        updateLiveDataRegistration(0, vmCreatePostPostTitle);

                        if (vmCreatePostPostTitle != null) {
                            // read vmCreatePost.postTitle.getValue()
                            vmCreatePostPostTitleGetValue = vmCreatePostPostTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        if (vmCreatePost != null) {
                            // read vmCreatePost.postCity
                            vmCreatePostPostCity = vmCreatePost.getPost_city();
                        }
                        updateLiveDataRegistration(2, vmCreatePostPostCity);

                        if (vmCreatePostPostCity != null) {
                            // read vmCreatePost.postCity.getValue()
                            vmCreatePostPostCityGetValue = vmCreatePostPostCity.getValue();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        if (vmCreatePost != null) {
                            // read vmCreatePost.postCountry
                            vmCreatePostPostCountry = vmCreatePost.getPost_country();
                        }
                        updateLiveDataRegistration(3, vmCreatePostPostCountry);

                        if (vmCreatePostPostCountry != null) {
                            // read vmCreatePost.postCountry.getValue()
                            vmCreatePostPostCountryGetValue = vmCreatePostPostCountry.getValue();
                        }
                }
                // Example: a new user value sets 0x10, which passes this 0x610 test. Both names
                // are read from the same user object, so the two name views stay consistent.
                if ((dirtyFlags & 0x610L) != 0) {

                        if (vmCreatePost != null) {
                            // read vmCreatePost.user
                            vmCreatePostUser = vmCreatePost.getUser();
                        }
                        updateLiveDataRegistration(4, vmCreatePostUser);

                        if (vmCreatePostUser != null) {
                            // read vmCreatePost.user.getValue()
                            user = vmCreatePostUser.getValue();
                        }


                        // With a null user, both names stay null. The at_username format below
                        // still runs, with a null argument.
                        if (user != null) {
                            // read vmCreatePost.user.firstName
                            tvFirstNameJavaLangStringUserGetFirstName = user.getFirstName();
                            // read vmCreatePost.user.username
                            stringFormatTvUserNameJavaLangStringUserGetUsername = user.getUsername();
                        }


                        // read @string/at_username
                        stringFormatTvUserNameJavaLangStringUserGetUsername = tvUserName.getResources().getString(R.string.at_username, stringFormatTvUserNameJavaLangStringUserGetUsername);
                }
                // safeUnbox turns a null Boolean into false. A missing view model, LiveData or
                // value therefore yields GONE, which takes the progress bar out of layout rather
                // than leaving blank space.
                if ((dirtyFlags & 0x620L) != 0) {

                        if (vmCreatePost != null) {
                            // read vmCreatePost.isProgressVisible
                            vmCreatePostIsProgressVisible1 = vmCreatePost.isProgressVisible();
                        }
                        updateLiveDataRegistration(5, vmCreatePostIsProgressVisible1);

                        if (vmCreatePostIsProgressVisible1 != null) {
                            // read vmCreatePost.isProgressVisible.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxVmCreatePostIsProgressVisible1 = vmCreatePostIsProgressVisible1.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmCreatePost.isProgressVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmCreatePostIsProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmCreatePostIsProgressVisible1);
                    if((dirtyFlags & 0x620L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmCreatePostIsProgressVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vmCreatePost.isProgressVisible.getValue()) ? View.VISIBLE : View.GONE
                    vmCreatePostIsProgressVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmCreatePostIsProgressVisible) ? (View.VISIBLE) : (View.GONE));
                }
                // Reads the description the same way as the other text fields; a null view model
                // or LiveData leaves the value null.
                if ((dirtyFlags & 0x640L) != 0) {

                        if (vmCreatePost != null) {
                            // read vmCreatePost.postDesc
                            vmCreatePostPostDesc = vmCreatePost.getPost_desc();
                        }
                        updateLiveDataRegistration(6, vmCreatePostPostDesc);

                        if (vmCreatePostPostDesc != null) {
                            // read vmCreatePost.postDesc.getValue()
                            vmCreatePostPostDescGetValue = vmCreatePostPostDesc.getValue();
                        }
                }
        }
        // Listeners and text watchers are attached only when bit 0x400 is set, which happens
        // through invalidateAll. They read mVmCreatePost when the event fires, so swapping the
        // view model later needs no rewiring.
        if ((dirtyFlags & 0x400L) != 0) {

            // Camera, gallery, record video and record audio carry ids 2, 3, 4 and 5. All four
            // reach userClicksOnButton with the clicked view, so the view model can tell them
            // apart only by that view.
            this.clCamera.setOnClickListener(mCallback22);
            this.clGallery.setOnClickListener(mCallback23);
            this.clRecordAudio.setOnClickListener(mCallback25);
            this.clRecordVideo.setOnClickListener(mCallback24);
            // Only the after-change hook is set, to an InverseBindingListener that writes the
            // editor's text back into the matching LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPostCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPostCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPostCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPostCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPostDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPostDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPostTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPostTitleandroidTextAttrChanged);
            // Publish carries id 1, the only id routed to apicallForCreatePost.
            this.tvPublishPost.setOnClickListener(mCallback21);
        }
        // 0x480 fires on invalidateAll or a new profile URL. loadImage receives the URL as it is,
        // including null.
        if ((dirtyFlags & 0x480L) != 0) {

            com.torletor.justfriends.ui.fragments.profile.ProfileViewModel.loadImage(this.ivProfile, profileUrl);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.progressBar.setVisibility(vmCreatePostIsProgressVisibleViewVISIBLEViewGONE);
        }
        // 0x500 fires on invalidateAll or a new adapter. A null adapter is passed straight to the
        // RecyclerView.
        if ((dirtyFlags & 0x500L) != 0) {

            this.rvPost.setAdapter(adapter);
        }
        // The text binding adapter leaves the editor untouched when its text already equals the
        // value. This stops the round trip from editor to LiveData and back from setting the text
        // again on every keystroke.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPostCity, vmCreatePostPostCityGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPostCountry, vmCreatePostPostCountryGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPostDesc, vmCreatePostPostDescGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPostTitle, vmCreatePostPostTitleGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstName, tvFirstNameJavaLangStringUserGetFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, stringFormatTvUserNameJavaLangStringUserGetUsername);
        }
        // Runs the header include's pending bindings last, after this layout's own views.
        executeBindingsOn(includeHeader);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmCreatePost != null
        boolean vmCreatePostJavaLangObjectNull = false;
        // vmCreatePost
        com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel vmCreatePost = mVmCreatePost;



        // Dispatches by source id: 1 calls apicallForCreatePost, 2 to 5 call userClicksOnButton,
        // and any other id does nothing. Every branch passes the clicked view and skips the call
        // when no view model is set. The view model was copied into a local above, so the null
        // check and the call see the same object.
        if (!(sourceId == 1)) {
            if (!(sourceId == 2)) {
                if (!(sourceId == 3)) {
                    if (!(sourceId == 4)) {
                        // Id 5 comes from the record-audio panel.
                        if (sourceId == 5) {




                            // vmCreatePost != null
                            vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
                            if (vmCreatePostJavaLangObjectNull) {

                                vmCreatePost.userClicksOnButton( callbackArg_0);
                            }
                        }
                    }
                    else {




                        // vmCreatePost != null
                        vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
                        if (vmCreatePostJavaLangObjectNull) {

                            vmCreatePost.userClicksOnButton( callbackArg_0);
                        }
                    }
                }
                else {




                    // vmCreatePost != null
                    vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
                    if (vmCreatePostJavaLangObjectNull) {

                        vmCreatePost.userClicksOnButton( callbackArg_0);
                    }
                }
            }
            else {




                // vmCreatePost != null
                vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
                if (vmCreatePostJavaLangObjectNull) {

                    vmCreatePost.userClicksOnButton( callbackArg_0);
                }
            }
        }
        else {




            // vmCreatePost != null
            vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
            if (vmCreatePostJavaLangObjectNull) {

                // Id 1 comes from the publish text and starts the create-post request with the
                // clicked view.
                vmCreatePost.apicallForCreatePost( callbackArg_0);
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tiedtPostCityandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of the city editor and copies its text into the view model's city
        // LiveData. That LiveData's observer then sets bit 0x4. With no view model or LiveData,
        // the text stays only in the editor.
        @Override
        public void onChange() {
            // Inverse of vmCreatePost.postCity.getValue()
            //         is vmCreatePost.postCity.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPostCity);
            // localize variables for thread safety
            // vmCreatePost.postCity
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostCity = null;
            // vmCreatePost
            com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel vmCreatePost = mVmCreatePost;
            // vmCreatePost != null
            boolean vmCreatePostJavaLangObjectNull = false;
            // vmCreatePost.postCity != null
            boolean vmCreatePostPostCityJavaLangObjectNull = false;



            // Reading the view model into a local once means a concurrent setVmCreatePost cannot
            // swap it between this null check and the write.
            vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
            if (vmCreatePostJavaLangObjectNull) {


                vmCreatePostPostCity = vmCreatePost.getPost_city();

                vmCreatePostPostCityJavaLangObjectNull = (vmCreatePostPostCity) != (null);
                if (vmCreatePostPostCityJavaLangObjectNull) {




                    // setValue must run on the main thread, which holds here because text watchers
                    // fire there.
                    vmCreatePostPostCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tiedtPostCountryandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for the country editor; the observer then sets bit 0x8, and nothing is
        // written without a view model or LiveData.
        @Override
        public void onChange() {
            // Inverse of vmCreatePost.postCountry.getValue()
            //         is vmCreatePost.postCountry.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPostCountry);
            // localize variables for thread safety
            // vmCreatePost.postCountry
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostCountry = null;
            // vmCreatePost
            com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel vmCreatePost = mVmCreatePost;
            // vmCreatePost != null
            boolean vmCreatePostJavaLangObjectNull = false;
            // vmCreatePost.postCountry != null
            boolean vmCreatePostPostCountryJavaLangObjectNull = false;



            vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
            if (vmCreatePostJavaLangObjectNull) {


                vmCreatePostPostCountry = vmCreatePost.getPost_country();

                vmCreatePostPostCountryJavaLangObjectNull = (vmCreatePostPostCountry) != (null);
                if (vmCreatePostPostCountryJavaLangObjectNull) {




                    vmCreatePostPostCountry.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tiedtPostDescandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for the description editor; the observer then sets bit 0x40.
        @Override
        public void onChange() {
            // Inverse of vmCreatePost.postDesc.getValue()
            //         is vmCreatePost.postDesc.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPostDesc);
            // localize variables for thread safety
            // vmCreatePost.postDesc
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostDesc = null;
            // vmCreatePost
            com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel vmCreatePost = mVmCreatePost;
            // vmCreatePost != null
            boolean vmCreatePostJavaLangObjectNull = false;
            // vmCreatePost.postDesc != null
            boolean vmCreatePostPostDescJavaLangObjectNull = false;



            vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
            if (vmCreatePostJavaLangObjectNull) {


                vmCreatePostPostDesc = vmCreatePost.getPost_desc();

                vmCreatePostPostDescJavaLangObjectNull = (vmCreatePostPostDesc) != (null);
                if (vmCreatePostPostDescJavaLangObjectNull) {




                    vmCreatePostPostDesc.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tiedtPostTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for the title editor; the observer then sets bit 0x1, which reruns only
        // the 0x601 title block.
        @Override
        public void onChange() {
            // Inverse of vmCreatePost.postTitle.getValue()
            //         is vmCreatePost.postTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPostTitle);
            // localize variables for thread safety
            // vmCreatePost
            com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel vmCreatePost = mVmCreatePost;
            // vmCreatePost.postTitle != null
            boolean vmCreatePostPostTitleJavaLangObjectNull = false;
            // vmCreatePost.postTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePostPostTitle = null;
            // vmCreatePost != null
            boolean vmCreatePostJavaLangObjectNull = false;



            vmCreatePostJavaLangObjectNull = (vmCreatePost) != (null);
            if (vmCreatePostJavaLangObjectNull) {


                vmCreatePostPostTitle = vmCreatePost.getPost_title();

                vmCreatePostPostTitleJavaLangObjectNull = (vmCreatePostPostTitle) != (null);
                if (vmCreatePostPostTitleJavaLangObjectNull) {




                    vmCreatePostPostTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
