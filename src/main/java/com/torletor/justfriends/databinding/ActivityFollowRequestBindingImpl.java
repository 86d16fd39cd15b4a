/*
 * Binds the follow-request layout to a FollowRequestViewModel and a FollowRequestAdapter. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object's lock to choose which views to update. The view
 * model's isProgressVisible LiveData drives the progress bar's visibility, and the adapter goes
 * onto the RecyclerView. The included header binding is kept in step: invalidation, pending
 * checks, the lifecycle owner and binding execution are all forwarded to it.
 */
package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torletor.justfriends.R;

public class ActivityFollowRequestBindingImpl extends ActivityFollowRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all; the include_header_title layout nested in slot 1, the toolbar
        // container, is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_header_title"},
            new int[] {4},
            new int[] {R.layout.include_header_title});
        // With no id-only views, every slot is filled from the tagged views or the include.
        sViewsWithIds = null;
    }

    public ActivityFollowRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-element array, which the private
        // constructor then casts slot by slot to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFollowRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the isProgressVisible LiveData
        // and slot 1 for the included header, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[4]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.clToolbar.setTag(null);
        // Registering the header as a contained binding lets its changes reach onFieldChange
        // through local field 1.
        setContainedBinding(this.includeHeader);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.rvNotification.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, tied to no variable, and it is assigned rather than OR-ed. Both
                // checks in executeBindings include it: 0x15 is 0x10|0x4|0x1 and 0x18 is 0x10|0x8.
                // So this one bit makes the progress bar and the adapter both rebind.
                mDirtyFlags = 0x10L;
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
        // Bindings are pending when any own flag is set or when the header still has work, so the
        // header's state counts as part of this binding's.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 1 match the ids that the two setters pass to notifyPropertyChanged. Any other
        // id returns false, telling the caller that this layout has no such variable.
        if (9 == variableId) {
            setVmFollowRequest((com.torletor.justfriends.ui.activity.follow_request.FollowRequestViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.torletor.justfriends.adapter.FollowRequestAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmFollowRequest(@Nullable com.torletor.justfriends.ui.activity.follow_request.FollowRequestViewModel VmFollowRequest) {
        this.mVmFollowRequest = VmFollowRequest;
        synchronized(this) {
            // 0x4 falls inside the 0x15 mask only, so a new view model makes the next pass re-read
            // isProgressVisible and re-register its LiveData, but it leaves the adapter alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torletor.justfriends.adapter.FollowRequestAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 falls inside the 0x18 mask only, so a new adapter resets the RecyclerView
            // without recomputing the progress bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner, so LiveData in the header is observed under the same
        // lifecycle as here.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks anything dirty; any other fieldId, or an unknown localFieldId,
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFollowRequestIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFollowRequestIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFollowRequestIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // binding runs sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torletor.justfriends.ui.activity.follow_request.FollowRequestViewModel vmFollowRequest = mVmFollowRequest;
        com.torletor.justfriends.adapter.FollowRequestAdapter adapter = mAdapter;
        int vmFollowRequestIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean vmFollowRequestIsProgressVisibleSafeUnbox = false;
        java.lang.Boolean vmFollowRequestIsProgressVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFollowRequestIsProgressVisible = null;

        // This block runs when the LiveData value changed (0x1), the view model was replaced (0x4)
        // or everything was invalidated (0x10).
        if ((dirtyFlags & 0x15L) != 0) {


                if (vmFollowRequest != null) {
                    // read vmFollowRequest.isProgressVisible()
                    vmFollowRequestIsProgressVisible = vmFollowRequest.isProgressVisible();
                }
                // When the view model is null, the slot gets null; otherwise slot 0 now watches
                // this LiveData, and its later changes come back as local field 0.
                updateLiveDataRegistration(0, vmFollowRequestIsProgressVisible);


                // If the view model, the LiveData or its value is null, the Boolean stays null and
                // safeUnbox yields false. For example, before the first value is posted the bar is
                // INVISIBLE, which still takes up layout space, rather than GONE.
                if (vmFollowRequestIsProgressVisible != null) {
                    // read vmFollowRequest.isProgressVisible().getValue()
                    vmFollowRequestIsProgressVisibleGetValue = vmFollowRequestIsProgressVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vmFollowRequest.isProgressVisible().getValue())
                vmFollowRequestIsProgressVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmFollowRequestIsProgressVisibleGetValue);
            if((dirtyFlags & 0x15L) != 0) {
                if(vmFollowRequestIsProgressVisibleSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vmFollowRequest.isProgressVisible().getValue()) ? View.VISIBLE : View.INVISIBLE
                vmFollowRequestIsProgressVisibleViewVISIBLEViewINVISIBLE = ((vmFollowRequestIsProgressVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x15L) != 0) {

            this.progressBar.setVisibility(vmFollowRequestIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs for flag 0x8 or 0x10, so a null adapter here removes any adapter the
            // RecyclerView had.
            this.rvNotification.setAdapter(adapter);
        }
        // The header's pending bindings run after this binding's own views are updated.
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmFollowRequest.isProgressVisible
        flag 1 (0x2L): includeHeader
        flag 2 (0x4L): vmFollowRequest
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
        flag 5 (0x20L): vmFollowRequest.isProgressVisible ? View.VISIBLE : View.INVISIBLE (false)
        flag 6 (0x40L): vmFollowRequest.isProgressVisible ? View.VISIBLE : View.INVISIBLE (true)
    flag mapping end*/
}
