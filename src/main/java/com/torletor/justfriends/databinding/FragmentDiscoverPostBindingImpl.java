/*
 * Keeps the discover post screen's progress bar visibility in step with the view model's
 * isProgressVisible live data, and forwards binding work to the included header. Setting the
 * model, a live-data change or invalidateAll each set a bit in mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears those bits under the lock, re-registers the observer on the
 * current live data and applies the visibility. Invalidation, pending checks, the lifecycle owner
 * and each binding pass are also passed on to the header binding.
 */
package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.discoverpost.DiscoverViewModel;

public class FragmentDiscoverPostBindingImpl extends FragmentDiscoverPostBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes;

static {
        // Seven slots in all. Slot 1, the toolbar container, holds the include_header_title
        // layout, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
        new String[] {"include_header_title"}, 
        new int[] {3}, 
        new int[] {R.layout.include_header_title});
        }

private static final SparseIntArray sViewsWithIds;
static {
        // These views have an id but no expression; their slots 4 to 6 follow the tagged views in
        // slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.rv_discover, 5);
        sViewsWithIds.put(R.id.adViewBannerSetting, 6);
        }

/**
 * Bits: 0x1 the live-data value changed, 0x2 the header changed, 0x4 the view model was replaced,
 * 0x8 full invalidate; 0x10 and 0x20 record which visibility branch was taken. Starts with every
 * bit set.
 */
private long mDirtyFlags = -1L;

private final RelativeLayout rootLayout;

public FragmentDiscoverPostBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
private FragmentDiscoverPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is the model's isProgressVisible live data and
        // field 1 is the header binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                                        
                        , (com.google.android.gms.ads.AdView) bindings[6]
                            
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                            
                        , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[3]
                        , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
                            
                        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                            
                        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                );
        this.clToolbar.setTag(null);
        // Registers the header as a child binding so it is rebound along with this one.
        setContainedBinding(this.includeHeader);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the header too, so a full rebind refreshes its bindings as well.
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
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

@Override
public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 7 is the id of the vmDiscoverPost variable; any other id stores nothing and returns
            // false.
            if (7 == variableId) {
            setVmDiscoverPost((DiscoverViewModel) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
        }

public void setVmDiscoverPost(@Nullable DiscoverViewModel VmDiscoverPost) {
        this.mVmDiscoverPost = VmDiscoverPost;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 7 before scheduling the rebind that will read the new
        // model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

@Override
public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its own live-data observers follow this lifecycle.
        this.includeHeader.setLifecycleOwner(lifecycleOwner);
    }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeVmDiscoverPostIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
private boolean onChangeVmDiscoverPostIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDiscoverPostIsProgressVisible, int fieldId) {
        // Returning true tells the base class that a rebind is needed. The 0x1 bit makes the next
        // pass reread the value.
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
                    // 0x2 lies outside the 0xd mask in executeBindings, so a header change reaches
                    // only executeBindingsOn and leaves the progress bar alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isProgressVisibleGetValue = false;
        com.torletor.justfriends.ui.activity.discoverpost.DiscoverViewModel vmDiscoverPost = mVmDiscoverPost;
        int vmDiscoverPostIsProgressVisibleVmDiscoverPostViewGoneInt = 0;
        java.lang.Boolean vmDiscoverPostIsProgressVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmDiscoverPostIsProgressVisible = null;

        // 0xd = 0x1 | 0x4 | 0x8, meaning a new value, a new model or a full invalidate; a header
        // change (0x2) alone skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vmDiscoverPost != null) {
                    // read vmDiscoverPost.isProgressVisible
                    vmDiscoverPostIsProgressVisible = vmDiscoverPost.isProgressVisible();
                }
                // Moves the slot-0 observer to the current live data, or drops it when the model
                // is null. Changes on a replaced model then no longer reach this binding.
                updateLiveDataRegistration(0, vmDiscoverPostIsProgressVisible);


                if (vmDiscoverPostIsProgressVisible != null) {
                    // read vmDiscoverPost.isProgressVisible.getValue()
                    vmDiscoverPostIsProgressVisibleGetValue = vmDiscoverPostIsProgressVisible.getValue();
                }


                // read safeUnbox(vmDiscoverPost.isProgressVisible.getValue())
                isProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDiscoverPostIsProgressVisibleGetValue);
            // safeUnbox turns a missing model, missing live data or null value into false.
            if((dirtyFlags & 0xdL) != 0) {
                if(isProgressVisibleGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(vmDiscoverPost.isProgressVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                vmDiscoverPostIsProgressVisibleVmDiscoverPostViewGoneInt = ((isProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A true value gives View.VISIBLE; false or null gives View.INVISIBLE, so the bar
            // keeps its space in the layout rather than collapsing.
            this.progressBar.setVisibility(vmDiscoverPostIsProgressVisibleVmDiscoverPostViewGoneInt);
        }
        // Runs the header's pending bindings on every pass, whether or not this binding's own bits
        // were set.
        executeBindingsOn(includeHeader);
    }
}
