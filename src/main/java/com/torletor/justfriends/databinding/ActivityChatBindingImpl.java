/*
 * Binds the chat screen layout to an object that holds its views and the included home header
 * binding. It declares no variables of its own, so its binding work is only keeping the header in
 * step. The public constructor maps the inflated tree into a 22-slot array, and the private one
 * hands those slots to the superclass, clears mapping tags, registers the header as contained and
 * queues a first full bind. Bits in mDirtyFlags are set under a lock by invalidateAll and by
 * header change callbacks, and executeBindings clears them before delegating to the header
 * binding.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChatBindingImpl extends ActivityChatBinding {

@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 22 slots, one per entry in the array that mapBindings fills, so
        // its size must match the count passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The container at slot 1 holds one include_header_home layout whose binding goes into
        // slot 2, which the constructor casts to IncludeHeaderHomeBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_header_home"},
            new int[] {2},
            new int[] {com.torletor.justfriends.R.layout.include_header_home});
        // Views that have an id but no binding of their own are found by id and placed at slots 3
        // through 21; slot 0 (the root) and slot 1 (the toolbar container) are located by their
        // layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torletor.justfriends.R.id.progress_bar, 3);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tvName, 4);
        sViewsWithIds.put(com.torletor.justfriends.R.id.recyclerView, 5);
        sViewsWithIds.put(com.torletor.justfriends.R.id.cardView, 6);
        sViewsWithIds.put(com.torletor.justfriends.R.id.ivProfile, 7);
        sViewsWithIds.put(com.torletor.justfriends.R.id.msgInfo, 8);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tv_upload, 9);
        sViewsWithIds.put(com.torletor.justfriends.R.id.send_to_connections, 10);
        sViewsWithIds.put(com.torletor.justfriends.R.id.rel, 11);
        sViewsWithIds.put(com.torletor.justfriends.R.id.iv_btn_dropdown, 12);
        sViewsWithIds.put(com.torletor.justfriends.R.id.messageBox, 13);
        sViewsWithIds.put(com.torletor.justfriends.R.id.iv_btn_send, 14);
        sViewsWithIds.put(com.torletor.justfriends.R.id.llattachment, 15);
        sViewsWithIds.put(com.torletor.justfriends.R.id.btn_camera, 16);
        sViewsWithIds.put(com.torletor.justfriends.R.id.btn_vidwo, 17);
        sViewsWithIds.put(com.torletor.justfriends.R.id.btn_location, 18);
        sViewsWithIds.put(com.torletor.justfriends.R.id.btn_voice, 19);
        sViewsWithIds.put(com.torletor.justfriends.R.id.btn_file, 20);
        sViewsWithIds.put(com.torletor.justfriends.R.id.adViewBannerNotification, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so any check made before the first invalidateAll treats everything
     * as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the header binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[21]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (com.torletor.justfriends.databinding.IncludeHeaderHomeBinding) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that located this view during mapping, leaving the tag free for other
        // use.
        this.clToolbar.setTag(null);
        // Links the header binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full bind; without it the header would not be bound until something
        // else changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the single bit invalidateAll uses replaces any bits
                // set earlier.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, since this binding has no views of its own to refresh.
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
        // Pending work in the header counts as pending here, because executeBindings runs the
        // header as part of the same pass.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; the method stores nothing and returns true for every
        // id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the header's LiveData observers tied to the same lifecycle as this
        // binding.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderHomeBinding IncludeHeader, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records that the header reported a change to all of its properties.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared under the lock before the header runs, so a change arriving
            // during the pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHeader);
    }
}
