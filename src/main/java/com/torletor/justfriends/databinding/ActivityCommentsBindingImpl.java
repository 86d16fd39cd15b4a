/*
 * Binds the comments screen to a CommentsViewModel, a profile URL and a CommentsAdapter, and sends
 * edits and clicks back to the model. Setters and LiveData change callbacks set bits in
 * mDirtyFlags under a lock and request a rebind; executeBindings then takes and clears those bits
 * and updates only the views whose inputs changed, following the flag mapping. The progress and
 * comment LiveData are observed as local fields 0 and 1, and the included title header as field 2.
 * Text typed into the comment box is copied back into the model's comment LiveData by an inverse
 * listener, and two click callbacks with ids 1 and 2 call into the model.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCommentsBindingImpl extends ActivityCommentsBinding  implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the count given to mapBindings; the toolbar container at slot 1 holds
        // include_header_title, whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_header_title"},
            new int[] {8},
            new int[] {com.torletor.justfriends.R.layout.include_header_title});
        // Slots 9 to 11 are views located by id alone; slots 0 to 7 are found through their layout
        // tags, which the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torletor.justfriends.R.id.cl_bottom_ui, 9);
        sViewsWithIds.put(com.torletor.justfriends.R.id.writechatlayout, 10);
        sViewsWithIds.put(com.torletor.justfriends.R.id.cl_comments, 11);
    }
    /**
     * Runs on each text change in tiedtPostDesc and copies the new text into the model's comment
     * LiveData; it does nothing when the model or its comment is null.
     */
    private androidx.databinding.InverseBindingListener tiedtPostDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comment.getValue()
            //         is viewModel.comment.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPostDesc);
            // localize variables for thread safety
            // viewModel.comment
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelComment1 = null;
            // viewModel
            com.torletor.justfriends.ui.activity.comments.CommentsViewModel viewModel = mVmComments;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.comment != null
            boolean viewModelCommentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComment1 = viewModel.getComment();

                viewModelCommentJavaLangObjectNull = (viewModelComment1) != (null);
                if (viewModelCommentJavaLangObjectNull) {




                    // Setting the value fires the comment observer, which marks bit 0x2 and
                    // schedules a rebind that writes the same text back into the box.
                    viewModelComment1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): vmComments.isProgressVisible
        flag 1 (0x2L): vmComments.comment
        flag 2 (0x4L): includeHeader
        flag 3 (0x8L): vmComments
        flag 4 (0x10L): profileUrl
        flag 5 (0x20L): adapter
        flag 6 (0x40L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * Both callbacks are built once in the constructor and attached only on a full rebind; their
     * ids select the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;

    public ActivityCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local fields 0 to 2 for the progress LiveData, the comment LiveData and
        // the header, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[8]
            , (com.torletor.justfriends.utils.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.clToolbar.setTag(null);
        setContainedBinding(this.includeHeader);
        this.ivProfile.setTag(null);
        this.micBtn.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.rvPost.setTag(null);
        this.tiedtPostDesc.setTag(null);
        this.tvPublishPost.setTag(null);
        setRootTag(root);
        // The second argument is the source id handed back to _internalCallbackOnClick: 2 for the
        // mic button, 1 for the publish text.
        mCallback8 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, which attaches the listeners and reads every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so a full invalidate refreshes
                // each bound view and reattaches the listeners.
                mDirtyFlags = 0x40L;
        }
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
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 5 = vmComments, 2 = profileUrl, 1 = adapter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setVmComments((com.torletor.justfriends.ui.activity.comments.CommentsViewModel) variable);
        }
        else if (2 == variableId) {
            setProfileUrl((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.torletor.justfriends.adapter.CommentsAdapter) variable);
        }
        else {
            // Unknown ids return false, so callers can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes both LiveData reads run again; notifyPropertyChanged(5) tells observers of
     * this binding that the variable changed, and requestRebind schedules executeBindings.
     */
    public void setVmComments(@Nullable com.torletor.justfriends.ui.activity.comments.CommentsViewModel VmComments) {
        this.mVmComments = VmComments;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in mask 0x50, so only the profile image reloads.
     */
    public void setProfileUrl(@Nullable java.lang.String ProfileUrl) {
        this.mProfileUrl = ProfileUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears only in mask 0x60, so only the adapter is reinstalled.
     */
    public void setAdapter(@Nullable com.torletor.justfriends.adapter.CommentsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations here and in the header receive updates only while a lifecycle
        // owner is set, so both get the same owner.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, or the header's slot;
        // each handler marks its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommentsIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCommentsComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommentsIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCommentsIsProgressVisible, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Progress changes set bit 0x1, which only masks 0x49 and 0x4b include.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommentsComment(androidx.lifecycle.MutableLiveData<java.lang.String> VmCommentsComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Comment changes set bit 0x2, which masks 0x4a and 0x4b pick up.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Header changes set bit 0x4, which no view mask here includes; the header
                    // rebinds through executeBindingsOn at the end.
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
            // Taking and clearing the bits in one locked step means a change during the pass sets
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmCommentsIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean vmCommentsIsProgressVisibleGetValue = null;
        com.torletor.justfriends.ui.activity.comments.CommentsViewModel vmComments = mVmComments;
        boolean vmCommentsIsProgressVisibleValueInt0 = false;
        java.lang.String vmCommentsCommentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCommentsIsProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCommentsComment = null;
        java.lang.String profileUrl = mProfileUrl;
        com.torletor.justfriends.adapter.CommentsAdapter adapter = mAdapter;

        // 0x4b combines the full-rebind bit 0x40, the model bit 0x8 and the LiveData bits 0x2 and
        // 0x1; each LiveData branch below needs at least one of them.
        if ((dirtyFlags & 0x4bL) != 0) {


            // 0x49 covers a full rebind, a model change or a progress change; setVmComments alone
            // sets 0x8, which enters both this branch and the 0x4a one.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (vmComments != null) {
                        // read vmComments.isProgressVisible()
                        vmCommentsIsProgressVisible = vmComments.isProgressVisible();
                    }
                    // Registering the LiveData as field 0 replaces the earlier one in that slot,
                    // and a null here unregisters, so switching models stops updates from the old
                    // model.
                    updateLiveDataRegistration(0, vmCommentsIsProgressVisible);


                    if (vmCommentsIsProgressVisible != null) {
                        // read vmComments.isProgressVisible().getValue()
                        vmCommentsIsProgressVisibleGetValue = vmCommentsIsProgressVisible.getValue();
                    }


                    // A null model, null LiveData or null value all unbox to false, so the bar
                    // stays INVISIBLE until the value is true.
                    vmCommentsIsProgressVisibleValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmCommentsIsProgressVisibleGetValue);
                if((dirtyFlags & 0x49L) != 0) {
                    if(vmCommentsIsProgressVisibleValueInt0) {
                            // These bits go only into the local copy and record which branch of
                            // the visibility choice was taken.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vmCommentsIsProgressVisible ? View.VISIBLE : View.INVISIBLE
                    vmCommentsIsProgressVisibleViewVISIBLEViewINVISIBLE = ((vmCommentsIsProgressVisibleValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (vmComments != null) {
                        // read vmComments.getComment()
                        vmCommentsComment = vmComments.getComment();
                    }
                    // Same registration as for progress, at field 1, so changes the model makes to
                    // comment run this method again.
                    updateLiveDataRegistration(1, vmCommentsComment);


                    if (vmCommentsComment != null) {
                        // read vmComments.getComment().getValue()
                        vmCommentsCommentGetValue = vmCommentsComment.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Reloads the image when profileUrl changes or on a full rebind; a null URL is passed
            // through unchanged.
            com.torletor.justfriends.ui.fragments.profile.ProfileViewModel.loadImage(this.ivProfile, profileUrl);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The click listeners and the text watcher are attached only on a full rebind, since
            // they never change afterwards.
            this.micBtn.setOnClickListener(mCallback8);
            // Only the after-change inverse listener is set; the other three hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPostDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPostDescandroidTextAttrChanged);
            this.tvPublishPost.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden.
            this.progressBar.setVisibility(vmCommentsIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.rvPost.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // TextViewBindingAdapter.setText leaves the box alone when it already holds the same
            // text, so text copied back by the inverse listener does not come round again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPostDesc, vmCommentsCommentGetValue);
        }
        // The header's own pending bindings run last, in the same pass.
        executeBindingsOn(includeHeader);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torletor.justfriends.ui.activity.comments.CommentsViewModel viewModel = mVmComments;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The mic button passes its view to userClicksOnButton.
                    viewModel.userClicksOnButton(callbackArg_0);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The publish text passes its view to isValidForm.
                    viewModel.isValidForm(callbackArg_0);
                }
                break;
            }
        }
    }
}
