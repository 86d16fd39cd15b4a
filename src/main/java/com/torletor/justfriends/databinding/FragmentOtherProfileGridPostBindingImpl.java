package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only the adapter reaches the views. vmProfile is stored but triggers no rebind.
 */
public class FragmentOtherProfileGridPostBindingImpl extends FragmentOtherProfileGridPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so every view is found through binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentOtherProfileGridPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 slots: root 0 and rvPost 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOtherProfileGridPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is in mask 0x6, so the first pass sets the
                // adapter.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (21 == variableId) {
            setVmProfile((com.torletor.justfriends.ui.fragments.other_profile_grid_post.OtherProfileGridPostViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.torletor.justfriends.adapter.ProfileGridAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty flag and no notifyPropertyChanged, so changing only the view model never refreshes
     * views, though getVmProfile returns the new value.
     */
    public void setVmProfile(@Nullable com.torletor.justfriends.ui.fragments.other_profile_grid_post.OtherProfileGridPostViewModel VmProfile) {
        this.mVmProfile = VmProfile;
    }
    public void setAdapter(@Nullable com.torletor.justfriends.adapter.ProfileGridAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torletor.justfriends.adapter.ProfileGridAdapter adapter = mAdapter;
        // 0x6 is adapter 0x2 or full refresh 0x4. A null adapter is passed straight to
        // rvPost.setAdapter.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rvPost.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmProfile
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
