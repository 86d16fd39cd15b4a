/*
 * Binds the followers layout so that the adapter variable is installed on the RecyclerView.
 * setAdapter and invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings
 * swaps the bits out under the lock and calls setAdapter on the list when either bit is present.
 * The view-model setter only stores its value, and no observable fields are watched.
 */
package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.adapter.FollowersAdapter;
import com.torletor.justfriends.ui.fragments.followers.FollowersViewModel;

public class FragmentFollowersBindingImpl extends FragmentFollowersBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

/**
 * No id-only views: the root and the RecyclerView are found through their tags and fill the two
 * slots passed to mapBindings.
 */
private static final SparseIntArray sViewsWithIds = null;

/**
 * Bits: 0x1 adapter set, 0x4 full invalidate; starts with every bit set.
 */
private long mDirtyFlags = -1L;

private final ConstraintLayout rootLayout;

public FragmentFollowersBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
private FragmentFollowersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                                        
                        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that mapBindings used to locate the list.
        this.rvSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public void invalidateAll() {
        synchronized(this) {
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
public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the adapter and 11 the view model; any other id stores nothing and
            // returns false.
            if (1 == variableId) {
            setAdapter((FollowersAdapter) variable);
        }
        else if (11 == variableId) {
            setVmFollowers((FollowersViewModel) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
        }

@Override
public void setAdapter(@Nullable FollowersAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
/**
 * Stores the model without a dirty bit or a rebind, so no view reacts to it.
 */
public void setVmFollowers(@Nullable FollowersViewModel VmFollowers) {
        this.mVmFollowers = VmFollowers;
    }

@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setAdapter call made during this pass schedule its
            // own rebind.
            mDirtyFlags = 0;
        }
        com.torletor.justfriends.adapter.FollowersAdapter adapter = mAdapter;

        // 0x5 means the adapter was set or a full invalidate ran. After the constructor the flags
        // are 0x4, so the first pass installs the current adapter, which is null if none was set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rvSettings.setAdapter(adapter);
        }
    }
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    }
