package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.BR;

/**
 * Binds activity_like: progress bar visibility from vmLike.isProgressVisible, the list adapter,
 * and the included title header in the same pass.
 */
public class ActivityLikeBindingImpl extends ActivityLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The header include is slot 4, nested in clToolbar (slot 1).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"include_header_title"},
                new int[]{4},
                new int[]{com.torletor.justfriends.R.layout.include_header_title});
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: 0 is the progress LiveData and 1 is the included header.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[4]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.clToolbar.setTag(null);
        setContainedBinding(this.includeHeader);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.rvLike.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        if (BR.vmLike == variableId) {
            setVmLike((com.torletor.justfriends.ui.activity.like.LikeViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((com.torletor.justfriends.adapter.LikeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVmLike(@Nullable com.torletor.justfriends.ui.activity.like.LikeViewModel VmLike) {
        this.mVmLike = VmLike;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vmLike);
        super.requestRebind();
    }

    public void setAdapter(@Nullable com.torletor.justfriends.adapter.LikeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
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
                return onChangeVmLikeIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmLikeIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLikeIsProgressVisible, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLikeIsProgressVisible = null;
        int vmLikeIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        com.torletor.justfriends.ui.activity.like.LikeViewModel vmLike = mVmLike;
        com.torletor.justfriends.adapter.LikeAdapter adapter = mAdapter;

        // 0x15 = progress LiveData (0x1) | vmLike (0x4) | full invalidate (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

                if (vmLike != null) {
                    // read vmLike.isProgressVisible()
                    vmLikeIsProgressVisible = vmLike.isProgressVisible();
                }
                updateLiveDataRegistration(0, vmLikeIsProgressVisible);

                // read vmLike.isProgressVisible().getValue() ? View.VISIBLE : View.INVISIBLE
                vmLikeIsProgressVisibleViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmLikeIsProgressVisible != null ? vmLikeIsProgressVisible.getValue() : null)) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.progressBar.setVisibility(vmLikeIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        // 0x18 = adapter (0x8) | full invalidate (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            this.rvLike.setAdapter(adapter);
        }
        executeBindingsOn(includeHeader);
    }
    /* flag mapping
        flag 0 (0x1L): vmLike.isProgressVisible
        flag 1 (0x2L): includeHeader
        flag 2 (0x4L): vmLike
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
