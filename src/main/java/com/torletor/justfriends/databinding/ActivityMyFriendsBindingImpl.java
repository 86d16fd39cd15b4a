/*
 * Drives the my-friends screen: it shows the view model's progress LiveData as the progress bar's
 * visibility, puts the adapter on the RecyclerView, and runs a nested header binding. Changes set
 * bits in mDirtyFlags: 0x1 progress LiveData, 0x2 header, 0x4 view model, 0x8 adapter, 0x10 full
 * invalidation. executeBindings rereads only the sections whose masks include those bits. The
 * header binding is kept in step with this one, since invalidation, pending checks, the lifecycle
 * owner and each binding pass are all forwarded to it.
 */
package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.MyFriendsAdapter;
import com.torletor.justfriends.ui.activity.discoverfriends.MyFriendsViewModel;

public class ActivityMyFriendsBindingImpl extends ActivityMyFriendsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots, indices 0 to 6. The header layout is included under the view in slot 1,
    // clToolbar, and its binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"include_header_title"},
        new int[] {4},
        new int[] {R.layout.include_header_title});
    // swipeRefresh and the ad banner are found by id and placed in slots 5 and 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefresh, 5);
    sViewsWithIds.put(R.id.adViewBannerNotification, 6);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityMyFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityMyFriendsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: id 0 is the progress LiveData and id 1 is the header binding, matching
    // onFieldChange.
    super(bindingComponent, root, 2
        , (com.google.android.gms.ads.AdView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[4]
        , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        );
    this.clToolbar.setTag(null);
    // Makes this binding the header's container, so the header's rebind requests go through this
    // one.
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
        // 0x10 alone reruns every section because both masks, 0x15 and 0x18, include it; the
        // header is invalidated separately since it keeps its own flags.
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
    // Pending work in the header also counts, since its bindings run only from this binding's
    // executeBindings.
    if (includeHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 9 sets the view model and id 1 the adapter; other ids return false.
    if (9 == variableId) {
      setVmFollowRequest((com.torletor.justfriends.ui.activity.discoverfriends.MyFriendsViewModel) variable);
    }
    else if (1 == variableId) {
      setAdapter((com.torletor.justfriends.adapter.MyFriendsAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmFollowRequest(@Nullable MyFriendsViewModel VmFollowRequest) {
    this.mVmFollowRequest = VmFollowRequest;
    synchronized(this) {
        // 0x4 is part of mask 0x15 only, so a new view model rereads the progress visibility but
        // leaves the adapter alone.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable MyFriendsAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        // 0x8 is part of mask 0x18 only. Example: setAdapter alone leaves dirtyFlags at 0x8; 0x8 &
        // 0x15 is 0 and 0x8 & 0x18 is 0x8, so only rvNotification.setAdapter runs.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner, so its LiveData observations follow this screen's
    // lifecycle.
    includeHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmFollowRequestIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmFollowRequestIsProgressVisible(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFollowRequestIsProgressVisible,
      int fieldId) {
    // Only the whole-object notification marks the binding dirty; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeHeader(
      com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
    if (fieldId == BR._all) {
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
    synchronized(this) {
        // Flags are copied and cleared under the lock, so changes made during the pass are kept
        // for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFollowRequestIsProgressVisible = null;
    com.torletor.justfriends.ui.activity.discoverfriends.MyFriendsViewModel vmFollowRequest = mVmFollowRequest;
    java.lang.Boolean vmFollowRequestIsProgressVisibleGetValue = null;
    int vmFollowRequestIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
    com.torletor.justfriends.adapter.MyFriendsAdapter adapter = mAdapter;

    if ((dirtyFlags & 0x15L) != 0) {



            if (vmFollowRequest != null) {
                // read vmFollowRequest.isProgressVisible()
                vmFollowRequestIsProgressVisible = vmFollowRequest.isProgressVisible();
            }
            // Switches the observation for local id 0 to the current LiveData, so later value
            // changes come back through onFieldChange case 0.
            updateLiveDataRegistration(0, vmFollowRequestIsProgressVisible);


            // A null view model or value unboxes to false through safeUnbox, which makes the bar
            // INVISIBLE while it keeps its layout space.
            if (vmFollowRequestIsProgressVisible != null) {
                // read vmFollowRequest.isProgressVisible().getValue()
                vmFollowRequestIsProgressVisibleGetValue = vmFollowRequestIsProgressVisible.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(vmFollowRequest.isProgressVisible().getValue())
            boolean androidxDatabindingViewDataBindingSafeUnboxVmFollowRequestIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmFollowRequestIsProgressVisibleGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(vmFollowRequest.isProgressVisible().getValue()) ? View.VISIBLE : View.INVISIBLE
            vmFollowRequestIsProgressVisibleViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmFollowRequestIsProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // A null adapter is passed straight through to the RecyclerView.
        this.rvNotification.setAdapter(adapter);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        this.progressBar.setVisibility(vmFollowRequestIsProgressVisibleViewVISIBLEViewINVISIBLE);
    }
    // The header's own pending bindings run at the end of every pass, after this binding's views
    // are updated.
    executeBindingsOn(includeHeader);
  }
  /* flag mapping
      flag 0 (0x1L): vmFollowRequest.isProgressVisible
      flag 1 (0x2L): includeHeader
      flag 2 (0x4L): vmFollowRequest
      flag 3 (0x8L): adapter
      flag 4 (0x10L): invalidateAll
  flag mapping end*/
}
