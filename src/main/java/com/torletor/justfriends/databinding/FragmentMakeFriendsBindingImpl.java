/*
 * Keeps the make-friends screen's progress bar and a text view in step with two Boolean LiveData
 * values of MakeFriendsViewModel, and drives the included title header along with them. Changes
 * only set bits in mDirtyFlags under the object lock and request a rebind. executeBindings takes
 * and clears those bits together, re-reads just the LiveData whose bits are set, and applies the
 * visibilities before running the header's bindings. Here slot 0 is isProgressVisible and slot 1
 * is isNodataAvailalble, so mask 0x19 drives the progress bar and mask 0x1a drives the text view.
 */
package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;

public class FragmentMakeFriendsBindingImpl extends FragmentMakeFriendsBinding  {

    /**
     * One include: the view at index 1 (clToolbar) holds include_header_title, whose binding sits
     * at index 4 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots for views found by id that carry no binding expressions: the banner at 5, the card
     * stack at 6 and the guideline at 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_header_title"},
            new int[] {4},
            new int[] {R.layout.include_header_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adViewBannerNotification, 5);
        sViewsWithIds.put(R.id.card_stack_view, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings fills an 8-entry array in one walk of the tree; indices 0 to 3 hold the tagged
     * root, the toolbar, the progress bar and the text view.
     */
    public FragmentMakeFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMakeFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 3 covers slot 0 for isProgressVisible, slot 1 for isNodataAvailalble
        // and slot 2 for the header binding.
        super(bindingComponent, root, 3
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (com.yuyakaido.android.cardstackview.CardStackView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[4]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.clToolbar.setTag(null);
        // Routes the header binding's rebind requests through this binding.
        setContainedBinding(this.includeHeader);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // The first full pass sets both visibilities, even with no model yet.
        invalidateAll();
    }

    /**
     * Leaves only flag 4 (0x10), which both masks include, so the next pass recomputes everything;
     * the header is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 19 is accepted, the same id that setVmMakeFriends notifies; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setVmMakeFriends((com.torletor.justfriends.ui.fragments.make_friends.MakeFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 3 (0x8) is in both masks, so a new model, or null, re-reads both LiveData values and
     * moves both observers.
     */
    public void setVmMakeFriends(@Nullable com.torletor.justfriends.ui.fragments.make_friends.MakeFriendsViewModel VmMakeFriends) {
        this.mVmMakeFriends = VmMakeFriends;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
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
     * Slot numbers match the updateLiveDataRegistration calls; an unknown slot returns false, so
     * no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMakeFriendsIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMakeFriendsIsNodataAvailalble((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets flag 0; returning true lets the base class schedule a rebind.
     */
    private boolean onChangeVmMakeFriendsIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMakeFriendsIsProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMakeFriendsIsNodataAvailalble(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMakeFriendsIsNodataAvailalble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 is in neither mask, so a header change only results in the header's own pass at the
     * end of executeBindings.
     */
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so changes made during the pass cause a new pass
     * rather than being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMakeFriendsIsProgressVisible = null;
        com.torletor.justfriends.ui.fragments.make_friends.MakeFriendsViewModel vmMakeFriends = mVmMakeFriends;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMakeFriendsIsProgressVisibleGetValue = false;
        java.lang.Boolean vmMakeFriendsIsProgressVisibleGetValue = null;
        int vmMakeFriendsIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMakeFriendsIsNodataAvailalble = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMakeFriendsIsNodataAvailalbleGetValue = false;
        java.lang.Boolean vmMakeFriendsIsNodataAvailalbleGetValue = null;
        int vmMakeFriendsIsNodataAvailalbleViewINVISIBLEViewVISIBLE = 0;

        // For example, a change to isNodataAvailalble alone gives 0x2: it passes 0x1b and 0x1a but
        // fails 0x19, so only the text view is updated.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (vmMakeFriends != null) {
                    // read vm.isProgressVisible
                    vmMakeFriendsIsProgressVisible = vmMakeFriends.isProgressVisible();
                }
                // Tracks the current isProgressVisible LiveData in slot 0; a null from a missing
                // model clears the old observer.
                updateLiveDataRegistration(0, vmMakeFriendsIsProgressVisible);


                if (vmMakeFriendsIsProgressVisible != null) {
                    // read vm.isProgressVisible.getValue()
                    vmMakeFriendsIsProgressVisibleGetValue = vmMakeFriendsIsProgressVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isProgressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmMakeFriendsIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMakeFriendsIsProgressVisibleGetValue);
                // safeUnbox maps null to false, so a missing model or an unset value leaves the
                // progress bar INVISIBLE (4).
                if(androidxDatabindingViewDataBindingSafeUnboxVmMakeFriendsIsProgressVisibleGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                vmMakeFriendsIsProgressVisibleViewVISIBLEViewINVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxVmMakeFriendsIsProgressVisibleGetValue) ? 0 : 4;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vmMakeFriends != null) {
                    // read vm.isNodataAvailalble
                    vmMakeFriendsIsNodataAvailalble = vmMakeFriends.isNodataAvailalble();
                }
                updateLiveDataRegistration(1, vmMakeFriendsIsNodataAvailalble);


                if (vmMakeFriendsIsNodataAvailalble != null) {
                    // read vm.isNodataAvailalble.getValue()
                    vmMakeFriendsIsNodataAvailalbleGetValue = vmMakeFriendsIsNodataAvailalble.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNodataAvailalble.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmMakeFriendsIsNodataAvailalbleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMakeFriendsIsNodataAvailalbleGetValue);
                if(androidxDatabindingViewDataBindingSafeUnboxVmMakeFriendsIsNodataAvailalbleGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // The mapping runs opposite to the progress bar: true gives 4 (View.INVISIBLE) and
                // false gives 0 (View.VISIBLE), so a null value leaves the text shown.
                vmMakeFriendsIsNodataAvailalbleViewINVISIBLEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxVmMakeFriendsIsNodataAvailalbleGetValue) ? 4 : 0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Written only when mask 0x1a matched; otherwise the view keeps its current
            // visibility.
            this.mboundView3.setVisibility(vmMakeFriendsIsNodataAvailalbleViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(vmMakeFriendsIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        // The header's bindings run last, in the same pass.
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isProgressVisible
        flag 1 (0x2L): vm.isNodataAvailalble
        flag 2 (0x4L): includeHeader
        flag 3 (0x8L): vm_make_friends
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isNodataAvailalble.getValue()) is false
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isNodataAvailalble.getValue()) is true
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isProgressVisible.getValue()) is false
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isProgressVisible.getValue()) is true
    flag mapping end*/
}
