package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.BR;

/**
 * Dirty bits: 0x1 progress LiveData, 0x2 included header, 0x4 vmBlocked, 0x8 adapter, 0x10 full
 * invalidate; 0x20 and 0x40 mark which visibility branch was taken.
 */
public class ActivityBlockedUserBindingImpl extends ActivityBlockedUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six bound views; the header include is index 4, nested in the view at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"include_header_title"},
                new int[]{4},
                new int[]{com.torletor.justfriends.R.layout.include_header_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad view is found by its id rather than a tag and stored at index 5.
        sViewsWithIds.put(com.torletor.justfriends.R.id.adViewBannerNotification, 5);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBlockedUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBlockedUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: 0 is the progress LiveData and 1 is the included header, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.gms.ads.AdView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[4]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Tags were only needed to locate views while mapping, so they are cleared afterwards.
        this.clToolbar.setTag(null);
        setContainedBinding(this.includeHeader);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.rvPost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside both the 0x15 and 0x18 masks, so the next pass rebinds progress
            // visibility and the adapter.
            mDirtyFlags = 0x10L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding or the included header has dirty bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 1 are the BR ids for vmBlocked and adapter; any other id returns false.
        if (4 == variableId) {
            setVmBlocked((com.torletor.justfriends.ui.activity.block_user.BlockedUserViewModel) variable);
        } else if (1 == variableId) {
            setAdapter((com.torletor.justfriends.adapter.BlockedUserAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVmBlocked(@Nullable com.torletor.justfriends.ui.activity.block_user.BlockedUserViewModel VmBlocked) {
        this.mVmBlocked = VmBlocked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setAdapter(@Nullable com.torletor.justfriends.adapter.BlockedUserAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is only registered from vmBlocked.isProgressVisible() in executeBindings.
                return onChangeVmBlockedIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmBlockedIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmBlockedIsProgressVisible, int fieldId) {
        // Only BR._all marks the binding dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes made during binding wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmBlockedIsProgressVisible = null;
        int vmBlockedIsProgressVisibleProgressBarVisibility = 0;
        com.torletor.justfriends.ui.activity.block_user.BlockedUserViewModel vmBlocked = mVmBlocked;
        com.torletor.justfriends.adapter.BlockedUserAdapter adapter = mAdapter;

        // 0x15 covers the progress LiveData (0x1), vmBlocked (0x4) and full invalidate (0x10).
        if ((dirtyFlags & 0x15L) != 0) {


                if (vmBlocked != null) {
                    // read vmBlocked.isProgressVisible()
                    vmBlockedIsProgressVisible = vmBlocked.isProgressVisible();
                }
                // Registered even when null, so the observer on a previous view model's LiveData
                // is dropped when vmBlocked changes.
                updateLiveDataRegistration(0, vmBlockedIsProgressVisible);


                // read ViewDataBinding.safeUnbox(vmBlockedIsProgressVisible.getValue())
                boolean vmBlockedIsProgressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        vmBlockedIsProgressVisible != null ? vmBlockedIsProgressVisible.getValue() : null);
            // A null view model or null value unboxes to false, giving INVISIBLE, which keeps the
            // bar's layout space.
            if((dirtyFlags & 0x15L) != 0) {
                if(vmBlockedIsProgressVisibleValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                vmBlockedIsProgressVisibleProgressBarVisibility = ((vmBlockedIsProgressVisibleValue) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.progressBar.setVisibility(vmBlockedIsProgressVisibleProgressBarVisibility);
        }
        // 0x18 covers adapter (0x8) and full invalidate (0x10); a null adapter is passed through
        // as is.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rvPost.setAdapter(adapter);
        }
        // The included header is rebound in the same pass as this layout.
        executeBindingsOn(includeHeader);
    }
}
