/*
 * Binds the follower/following layout to a FollowerFollowingViewModel, whose isProgressVisible
 * LiveData drives the progress bar's visibility. The setter stores the view model, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears the bits under the
 * object's lock. The tab layout and the pager are only looked up and exposed, and executeBindings
 * sets nothing on them. The included header binding gets invalidation, pending checks, the
 * lifecycle owner and binding execution passed on to it.
 */
package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torletor.justfriends.R;

public class ActivityFollowerFollowingBindingImpl extends ActivityFollowerFollowingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the root is 0, the toolbar 1, the progress bar 2 and the nested header
        // include 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_header_title"},
            new int[] {3},
            new int[] {R.layout.include_header_title});
        // tabsLayout and viewPager are found by their ids and placed in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabsLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public ActivityFollowerFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFollowerFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the isProgressVisible LiveData and slot 1 for the
        // contained header.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[3]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.clToolbar.setTag(null);
        // As a contained binding, the header reports its changes through local field 1.
        setContainedBinding(this.includeHeader);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which stands for no variable. The check mask 0xd is 0x8|0x4|0x1,
                // so this single bit is enough to recompute the progress bar.
                mDirtyFlags = 0x8L;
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
        // A pending header also counts as pending here.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10, the id the setter passes to notifyPropertyChanged, is accepted; any other id
        // returns false.
        if (10 == variableId) {
            setVmFollowerFollowing((com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmFollowerFollowing(@Nullable com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingViewModel VmFollowerFollowing) {
        this.mVmFollowerFollowing = VmFollowerFollowing;
        synchronized(this) {
            // 0x4 lies inside the 0xd mask, so replacing the view model makes the next pass
            // re-read and re-observe isProgressVisible.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the header keeps its LiveData observers on the same lifecycle.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks anything dirty; any other fieldId, or an unknown localFieldId,
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFollowerFollowingIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFollowerFollowingIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFollowerFollowingIsProgressVisible, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change that lands during
        // binding sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingViewModel vmFollowerFollowing = mVmFollowerFollowing;
        int vmFollowerFollowingIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean vmFollowerFollowingIsProgressVisibleSafeUnbox = false;
        java.lang.Boolean vmFollowerFollowingIsProgressVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFollowerFollowingIsProgressVisible = null;

        // This block runs on a LiveData change (0x1), a new view model (0x4) or a full invalidate
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (vmFollowerFollowing != null) {
                    // read vmFollowerFollowing.isProgressVisible()
                    vmFollowerFollowingIsProgressVisible = vmFollowerFollowing.isProgressVisible();
                }
                // With no view model the slot gets null; otherwise slot 0 observes this LiveData,
                // and later values come back through onFieldChange.
                updateLiveDataRegistration(0, vmFollowerFollowingIsProgressVisible);


                // If the view model, the LiveData or its value is null, safeUnbox gives false and
                // the bar becomes INVISIBLE, which keeps its space, not GONE.
                if (vmFollowerFollowingIsProgressVisible != null) {
                    // read vmFollowerFollowing.isProgressVisible().getValue()
                    vmFollowerFollowingIsProgressVisibleGetValue = vmFollowerFollowingIsProgressVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vmFollowerFollowing.isProgressVisible().getValue())
                vmFollowerFollowingIsProgressVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmFollowerFollowingIsProgressVisibleGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(vmFollowerFollowingIsProgressVisibleSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vmFollowerFollowing.isProgressVisible().getValue()) ? View.VISIBLE : View.INVISIBLE
                vmFollowerFollowingIsProgressVisibleViewVISIBLEViewINVISIBLE = ((vmFollowerFollowingIsProgressVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(vmFollowerFollowingIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        // Header bindings run after this binding's own view is updated.
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmFollowerFollowing.isProgressVisible
        flag 1 (0x2L): includeHeader
        flag 2 (0x4L): vmFollowerFollowing
        flag 3 (0x8L): null
        flag 4 (0x10L): vmFollowerFollowing.isProgressVisible ? View.VISIBLE : View.INVISIBLE (false)
        flag 5 (0x20L): vmFollowerFollowing.isProgressVisible ? View.VISIBLE : View.INVISIBLE (true)
    flag mapping end*/
}
