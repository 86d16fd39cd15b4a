package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;
import com.torletor.justfriends.generated.callback.OnClickListener;

/**
 * Concrete binding for the title header. ivBack and ivChat both report their clicks to
 * vmToolbar.userClicksOnButton; the screens tell them apart by the view id.
 */
public class IncludeHeaderTitleBindingImpl extends IncludeHeaderTitleBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the tagged views; ivCommunity has only an id and takes slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_community, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public IncludeHeaderTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeHeaderTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are slot 0 isStartIconVisible, slot 1 title and slot 2
        // isEndIconVisible, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.ivChat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.vmToolbar == variableId) {
            setVmToolbar((com.torletor.justfriends.ui.activity.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmToolbar(@Nullable com.torletor.justfriends.ui.activity.ToolbarViewModel VmToolbar) {
        this.mVmToolbar = VmToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vmToolbar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmToolbarIsStartIconVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmToolbarIsEndIconVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmToolbarIsStartIconVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmToolbarIsStartIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToolbarIsEndIconVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmToolbarIsEndIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmToolbarIsStartIconVisible = null;
        java.lang.Boolean vmToolbarIsStartIconVisibleGetValue = null;
        int vmToolbarIsStartIconVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmToolbarTitle = null;
        java.lang.String vmToolbarTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmToolbarIsEndIconVisible = null;
        java.lang.Boolean vmToolbarIsEndIconVisibleGetValue = null;
        int vmToolbarIsEndIconVisibleViewVISIBLEViewINVISIBLE = 0;
        com.torletor.justfriends.ui.activity.ToolbarViewModel vmToolbar = mVmToolbar;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (vmToolbar != null) {
                    // read vmToolbar.isStartIconVisible
                    vmToolbarIsStartIconVisible = vmToolbar.isStartIconVisible();
                }
                updateLiveDataRegistration(0, vmToolbarIsStartIconVisible);

                if (vmToolbarIsStartIconVisible != null) {
                    // read vmToolbar.isStartIconVisible.getValue()
                    vmToolbarIsStartIconVisibleGetValue = vmToolbarIsStartIconVisible.getValue();
                }
                // read safeUnbox(vmToolbar.isStartIconVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                vmToolbarIsStartIconVisibleViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmToolbarIsStartIconVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vmToolbar != null) {
                    // read vmToolbar.title
                    vmToolbarTitle = vmToolbar.getTitle();
                }
                updateLiveDataRegistration(1, vmToolbarTitle);

                if (vmToolbarTitle != null) {
                    // read vmToolbar.title.getValue()
                    vmToolbarTitleGetValue = vmToolbarTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (vmToolbar != null) {
                    // read vmToolbar.isEndIconVisible
                    vmToolbarIsEndIconVisible = vmToolbar.isEndIconVisible();
                }
                updateLiveDataRegistration(2, vmToolbarIsEndIconVisible);

                if (vmToolbarIsEndIconVisible != null) {
                    // read vmToolbar.isEndIconVisible.getValue()
                    vmToolbarIsEndIconVisibleGetValue = vmToolbarIsEndIconVisible.getValue();
                }
                // read safeUnbox(vmToolbar.isEndIconVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                vmToolbarIsEndIconVisibleViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmToolbarIsEndIconVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(mCallback1);
            this.ivChat.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.ivBack.setVisibility(vmToolbarIsStartIconVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.ivChat.setVisibility(vmToolbarIsEndIconVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmToolbarTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmToolbar
        com.torletor.justfriends.ui.activity.ToolbarViewModel vmToolbar = mVmToolbar;
        // Both sources make the same call with the clicked view; a click before vmToolbar is set
        // is dropped.
        switch(sourceId) {
            case 1:
            case 2: {
                if ((vmToolbar) != (null)) {
                    // vmToolbar.userClicksOnButton(callbackArg_0)
                    vmToolbar.userClicksOnButton(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmToolbar.isStartIconVisible
        flag 1 (0x2L): vmToolbar.title
        flag 2 (0x4L): vmToolbar.isEndIconVisible
        flag 3 (0x8L): vmToolbar
        flag 4 (0x10L): null
    flag mapping end*/
}
