/*
 * Binds the post-comment dialog layout to typed view fields, but the layout has no bound
 * variables, so a rebind only resets the dirty state. The constructor maps the inflated hierarchy
 * into an eight-slot array and passes typed slots to the parent constructor. It then tags the root
 * and marks everything dirty, and executeBindings just clears that flag.
 */
package com.torletor.justfriends.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;

public class DialogPostCommentBindingImpl extends DialogPostCommentBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

/**
 * Maps each view id to its slot in the bindings array that the private constructor reads. Slots 1
 * to 7 come from here; together with slot 0 they make the 8 passed to mapBindings.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.view_divider, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.cl_bottom, 4);
        sViewsWithIds.put(R.id.img_emoji, 5);
        sViewsWithIds.put(R.id.tv_post, 6);
        sViewsWithIds.put(R.id.et_comment, 7);
        }

/**
 * Starts with every bit set, so a fresh binding reports pending work. The only bit this class sets
 * itself is 0x1, in invalidateAll.
 */
private long mDirtyFlags = -1L;

public DialogPostCommentBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }
private DialogPostCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable fields are watched, which is why onFieldChange
        // returns false. The slot order here must match the parent constructor's parameter order.
        super(bindingComponent, root, 0
                                        
                        , (ConstraintLayout) bindings[4]
                            
                        , (ConstraintLayout) bindings[0]
                            
                        , (ConstraintLayout) bindings[1]
                            
                        , (TextView) bindings[7]
                            
                        , (TextView) bindings[5]
                            
                        , (TextView) bindings[3]
                            
                        , (TextView) bindings[6]
                            
                        , (View) bindings[2]
                        );
        // Clears the tag that mapBindings used to locate this view.
        this.clConfirmPickup.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
        }

@Override
public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
        }

@Override
protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the dirty flag; after it, hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    }
