package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;

/**
 * Binds activity_search: the search field two-way to vmSearch.search, the progress bar from
 * vmSearch.isProgressVisible, the result list adapter, and the included title header in the same
 * pass.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header include is slot 5, nested in clToolbar (slot 1).
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"include_header_title"},
            new int[] {5},
            new int[] {R.layout.include_header_title});
        // Views with ids but no expressions get slots 6 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.cl_search, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.adViewBannerSearch, 9);
    }
    /**
     * Writes typed text back into vmSearch.search. With no view model or no LiveData the text is
     * not stored.
     */
    private InverseBindingListener tiedtPostDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmSearch.search.getValue()
            //         is vmSearch.search.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiedtPostDesc);
            // localize variables for thread safety
            com.torletor.justfriends.ui.activity.search.SearchViewModel vmSearch = mVmSearch;
            if (vmSearch != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchSearch = vmSearch.getSearch();
                if (vmSearchSearch != null) {
                    vmSearchSearch.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots: 0 the progress LiveData, 1 the included header, 2 the search text.
        super(bindingComponent, root, 3
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.clToolbar.setTag(null);
        setContainedBinding(this.includeHeader);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.rvPost.setTag(null);
        this.tiedtPostDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.vmSearch == variableId) {
            setVmSearch((com.torletor.justfriends.ui.activity.search.SearchViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.torletor.justfriends.adapter.SearchAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmSearch(@Nullable com.torletor.justfriends.ui.activity.search.SearchViewModel VmSearch) {
        this.mVmSearch = VmSearch;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vmSearch);
        super.requestRebind();
    }

    public void setAdapter(@Nullable com.torletor.justfriends.adapter.SearchAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
            case 2 :
                return onChangeVmSearchSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSearchIsProgressVisible, int fieldId) {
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
    private boolean onChangeVmSearchSearch(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchSearch, int fieldId) {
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
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSearchIsProgressVisible = null;
        int vmSearchIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchSearch = null;
        java.lang.String vmSearchSearchGetValue = null;
        com.torletor.justfriends.ui.activity.search.SearchViewModel vmSearch = mVmSearch;
        com.torletor.justfriends.adapter.SearchAdapter adapter = mAdapter;

        // 0x2d is any of progress, search, vmSearch and invalidateAll.
        if ((dirtyFlags & 0x2dL) != 0) {

                // 0x29 = progress (0x1) | vmSearch (0x8) | invalidateAll (0x20).
                if ((dirtyFlags & 0x29L) != 0) {

                        if (vmSearch != null) {
                            // read vmSearch.isProgressVisible
                            vmSearchIsProgressVisible = vmSearch.isProgressVisible();
                        }
                        updateLiveDataRegistration(0, vmSearchIsProgressVisible);

                        // read vmSearch.isProgressVisible.value ? View.VISIBLE : View.INVISIBLE
                        vmSearchIsProgressVisibleViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmSearchIsProgressVisible != null ? vmSearchIsProgressVisible.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0x2c = search (0x4) | vmSearch (0x8) | invalidateAll (0x20).
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (vmSearch != null) {
                            // read vmSearch.search
                            vmSearchSearch = vmSearch.getSearch();
                        }
                        updateLiveDataRegistration(2, vmSearchSearch);

                        if (vmSearchSearch != null) {
                            // read vmSearch.search.value
                            vmSearchSearchGetValue = vmSearchSearch.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.progressBar.setVisibility(vmSearchIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        // 0x30 = adapter (0x10) | invalidateAll (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            this.rvPost.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiedtPostDesc, vmSearchSearchGetValue);
        }
        // The text watcher is attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiedtPostDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiedtPostDescandroidTextAttrChanged);
        }
        executeBindingsOn(includeHeader);
    }
    /* flag mapping
        flag 0 (0x1L): vmSearch.isProgressVisible
        flag 1 (0x2L): includeHeader
        flag 2 (0x4L): vmSearch.search
        flag 3 (0x8L): vmSearch
        flag 4 (0x10L): adapter
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
