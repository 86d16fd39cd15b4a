/*
 * Keeps the home screen's views in step with HomeFragmentViewModel: a no-data text and a progress
 * bar follow two Boolean LiveData values of the model, and the included header binding is driven
 * along with them. Setters, LiveData callbacks and invalidateAll only set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits in
 * one step, re-reads only what changed and applies the visibilities. LiveData observers are
 * registered inside executeBindings, so values are tracked only from the first binding pass on,
 * and the lifecycle owner is passed on to the header.
 */
package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Describes one include: the view at index 1 (clToolbar) holds include_header_home, whose
     * binding lands at index 4 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slots in the bindings array, so mapBindings can place views
     * that carry no binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the size of the bindings array, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_header_home"},
            new int[] {4},
            new int[] {R.layout.include_header_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hsvlivelist, 5);
        sViewsWithIds.put(R.id.iv_go_live, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.iv_first, 8);
        sViewsWithIds.put(R.id.iv_second, 9);
        sViewsWithIds.put(R.id.iv_third, 10);
        sViewsWithIds.put(R.id.iv_fourth, 11);
        sViewsWithIds.put(R.id.iv_fifth, 12);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 13);
        sViewsWithIds.put(R.id.adViewBannerNotification, 14);
        sViewsWithIds.put(R.id.rv_post, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the view tree once and returns a 16-entry array. It is indexed as laid out
     * in sIncludes and sViewsWithIds, while indices 0 to 3 hold the root, the toolbar, the
     * progress bar and the text view.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers slot 0 for isNodataAvailalble, slot 1 for
        // isProgressVisible and slot 2 for the header binding; onFieldChange uses these numbers to
        // tell callbacks apart.
        super(bindingComponent, root, 3
            , (com.google.android.gms.ads.AdView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (com.torletor.justfriends.databinding.IncludeHeaderHomeBinding) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            );
        // Clears the layout tags that identified these bound views while mapBindings ran.
        this.clToolbar.setTag(null);
        // Registers the header as a child binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeHeader);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        // Links the root view to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both visibilities even before any model
        // is set.
        invalidateAll();
    }

    /**
     * Resets the flags to exactly flag 4 (0x10), which every mask in executeBindings includes, so
     * a full pass recomputes both views. The header keeps its own state, so it is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or the header still has work; the lock guards only the read of
     * mDirtyFlags.
     */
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

    /**
     * Accepts only variable id 16, the same id that setVmHomeFragment notifies. Any other id
     * returns false, telling callers the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setVmHomeFragment((com.torletor.justfriends.ui.fragments.home.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 3 (0x8) before requesting the rebind. That bit is in both masks, 0x19 and 0x1a, so
     * a new model, null included, re-reads both LiveData values and re-registers both observers.
     */
    public void setVmHomeFragment(@Nullable com.torletor.justfriends.ui.fragments.home.HomeFragmentViewModel VmHomeFragment) {
        this.mVmHomeFragment = VmHomeFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The header gets the same lifecycle owner, so both bindings observe LiveData under one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the slot number used in updateLiveDataRegistration and in the constructor's
     * field count. An unknown slot returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHomeFragmentIsNodataAvailalble((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmHomeFragmentIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderHomeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0; a true result makes the base class
     * schedule a rebind.
     */
    private boolean onChangeVmHomeFragmentIsNodataAvailalble(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHomeFragmentIsNodataAvailalble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHomeFragmentIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHomeFragmentIsProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2 when the header changes. No mask in executeBindings includes 0x4, so such a
     * change leads only to the header's own pass through executeBindingsOn.
     */
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderHomeBinding IncludeHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so changes that arrive during the pass set
     * fresh bits and cause another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHomeFragmentIsNodataAvailalble = null;
        int vmHomeFragmentIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHomeFragmentIsNodataAvailalbleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHomeFragmentIsProgressVisible = null;
        java.lang.Boolean vmHomeFragmentIsProgressVisibleGetValue = null;
        int vmHomeFragmentIsNodataAvailalbleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHomeFragmentIsProgressVisibleGetValue = false;
        java.lang.Boolean vmHomeFragmentIsNodataAvailalbleGetValue = null;
        com.torletor.justfriends.ui.fragments.home.HomeFragmentViewModel vmHomeFragment = mVmHomeFragment;

        // 0x1b is flags 0, 1, 3 and 4 together, and the two inner masks split it so a change to
        // one LiveData re-reads only that value. For example, a change to isProgressVisible alone
        // gives 0x2: it passes 0x1b and 0x1a but not 0x19, so the no-data text is left as it was.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (vmHomeFragment != null) {
                    // read vm.isNodataAvailalble
                    vmHomeFragmentIsNodataAvailalble = vmHomeFragment.isNodataAvailalble();
                }
                // Moves observation slot 0 to the current LiveData; with a null model this passes
                // null, which drops the old observer.
                updateLiveDataRegistration(0, vmHomeFragmentIsNodataAvailalble);


                if (vmHomeFragmentIsNodataAvailalble != null) {
                    // read vm.isNodataAvailalble.getValue()
                    vmHomeFragmentIsNodataAvailalbleGetValue = vmHomeFragmentIsNodataAvailalble.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNodataAvailalble.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmHomeFragmentIsNodataAvailalbleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmHomeFragmentIsNodataAvailalbleGetValue);
                // safeUnbox turns null into false, so a missing model or an unset LiveData counts
                // as false. The extra bits record which branch ran, as listed in the flag mapping.
                if(androidxDatabindingViewDataBindingSafeUnboxVmHomeFragmentIsNodataAvailalbleGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the no-data text shows only when the
                // value is true and otherwise takes no layout space.
                vmHomeFragmentIsNodataAvailalbleViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxVmHomeFragmentIsNodataAvailalbleGetValue) ? 0 : 8;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vmHomeFragment != null) {
                    // read vm.isProgressVisible
                    vmHomeFragmentIsProgressVisible = vmHomeFragment.isProgressVisible();
                }
                // Slot 1 follows the current isProgressVisible LiveData, replaced or cleared the
                // same way as slot 0.
                updateLiveDataRegistration(1, vmHomeFragmentIsProgressVisible);


                if (vmHomeFragmentIsProgressVisible != null) {
                    // read vm.isProgressVisible.getValue()
                    vmHomeFragmentIsProgressVisibleGetValue = vmHomeFragmentIsProgressVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isProgressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmHomeFragmentIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmHomeFragmentIsProgressVisibleGetValue);
                if(androidxDatabindingViewDataBindingSafeUnboxVmHomeFragmentIsProgressVisibleGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // 4 is View.INVISIBLE, so a hidden progress bar still keeps its space in the
                // layout, unlike the no-data text.
                vmHomeFragmentIsProgressVisibleViewVISIBLEViewINVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxVmHomeFragmentIsProgressVisibleGetValue) ? 0 : 4;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Each visibility is applied only when its mask matched, so a view whose inputs did
            // not change keeps its current state.
            this.mboundView3.setVisibility(vmHomeFragmentIsNodataAvailalbleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progressBar.setVisibility(vmHomeFragmentIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        // The header's pending bindings run after this layout's, within the same pass.
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isNodataAvailalble
        flag 1 (0x2L): vm.isProgressVisible
        flag 2 (0x4L): includeHeader
        flag 3 (0x8L): vm_home_fragment
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isProgressVisible.getValue()) is false
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isProgressVisible.getValue()) is true
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isNodataAvailalble.getValue()) is false
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isNodataAvailalble.getValue()) is true
    flag mapping end*/
}
