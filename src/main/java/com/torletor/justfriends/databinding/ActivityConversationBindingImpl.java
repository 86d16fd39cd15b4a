/*
 * Connects the conversation screen's inflated views to their binding fields and forwards binding
 * work to the nested header binding. A static table assigns the root, the toolbar container, the
 * included header and six views with ids to fixed slots in a nine-entry array. The constructor
 * fills that array from the root and passes the slots to the superclass fields. A long of dirty
 * bits, read and written while synchronized on this instance, records whether a rebind is pending:
 * invalidateAll and a whole-object header change set bits, and executeBindings clears them.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torletor.justfriends.BR;
import com.torletor.justfriends.R;

public class ActivityConversationBindingImpl extends ActivityConversationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Nine slots: index 0 is the root layout, 1 the toolbar container, 2 the included header
        // and 3 to 8 the views below; the private constructor's casts depend on these exact
        // indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The view in slot 1 contains the include_header_conversation layout, and its binding is
        // stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_header_conversation"},
            new int[] {2},
            new int[] {R.layout.include_header_conversation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.view3, 4);
        sViewsWithIds.put(R.id.searchBox, 5);
        sViewsWithIds.put(R.id.iv_btn_search, 6);
        sViewsWithIds.put(R.id.img_message_delete, 7);
        sViewsWithIds.put(R.id.adViewBannerConversation, 8);
    }

    public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled nine-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the included header is observed, as local field id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torletor.justfriends.databinding.IncludeHeaderConversationBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Null tags on these views mean they are treated as plain views rather than as roots of
        // other bindings.
        this.clToolbar.setTag(null);
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, so any pending 0x1 header bit is
                // dropped; 0x2 alone keeps hasPendingBindings true until executeBindings resets
                // the flags to 0.
                mDirtyFlags = 0x2L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if any of its own dirty bits is set, or otherwise if the
            // header still has work of its own.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the header's lifecycle-aware observers follow the same
        // lifecycle as this screen.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderConversationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderConversationBinding IncludeHeader, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 dirty; a change to a single field
        // returns false and schedules nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before binding runs, so a change that arrives
            // during binding sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHeader);
    }
}
