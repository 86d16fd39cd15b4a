package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;

/**
 * Binds the settings screen: the progress bar follows vmSettings.isProgressVisible and the list
 * takes the adapter variable. Bits in mDirtyFlags follow the flag mapping at the bottom.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. Slot 1 holds the included header layout, whose binding lands in slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_header_title"},
            new int[] {4},
            new int[] {R.layout.include_header_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed fields are slot 0, the isProgressVisible LiveData, and slot 1, the
        // included header binding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[4]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.clToolbar.setTag(null);
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.rvSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vmSettings == variableId) {
            setVmSettings((com.torletor.justfriends.ui.fragments.settings.SettingsViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.torletor.justfriends.adapter.SettingsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmSettings(@Nullable com.torletor.justfriends.ui.fragments.settings.SettingsViewModel VmSettings) {
        this.mVmSettings = VmSettings;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vmSettings);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torletor.justfriends.adapter.SettingsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSettingsIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSettingsIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSettingsIsProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torletor.justfriends.ui.fragments.settings.SettingsViewModel vmSettings = mVmSettings;
        com.torletor.justfriends.adapter.SettingsAdapter adapter = mAdapter;
        int vmSettingsIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean vmSettingsIsProgressVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingsIsProgressVisible = null;

        // 0x15 is 0x1 (LiveData value), 0x4 (view model replaced) and 0x10 (invalidateAll).
        if ((dirtyFlags & 0x15L) != 0) {

                if (vmSettings != null) {
                    // read vmSettings.isProgressVisible
                    vmSettingsIsProgressVisible = vmSettings.isProgressVisible();
                }
                updateLiveDataRegistration(0, vmSettingsIsProgressVisible);

                if (vmSettingsIsProgressVisible != null) {
                    // read vmSettings.isProgressVisible.getValue()
                    vmSettingsIsProgressVisibleGetValue = vmSettingsIsProgressVisible.getValue();
                }
                // read safeUnbox(vmSettings.isProgressVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                vmSettingsIsProgressVisibleViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmSettingsIsProgressVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            this.progressBar.setVisibility(vmSettingsIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        // 0x18 is 0x8 (adapter set) plus 0x10 (invalidateAll).
        if ((dirtyFlags & 0x18L) != 0) {

            this.rvSettings.setAdapter(adapter);
        }
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmSettings.isProgressVisible
        flag 1 (0x2L): includeHeader
        flag 2 (0x4L): vmSettings
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
