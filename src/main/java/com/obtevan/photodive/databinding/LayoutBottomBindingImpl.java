/*
 * Builds the layout_bottom binding by mapping the hierarchy into four slots, the root at 0 and the
 * three text views at 1 to 3 by id, and passing them to LayoutBottomBinding in field order. The
 * root is also the clContent field, so no separate root field is kept. The single dirty flag only
 * marks a pending rebind: invalidateAll sets it and schedules a pass, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.obtevan.photodive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * No variables: the bar's texts are set from NewActivity.
 */
public class LayoutBottomBindingImpl extends LayoutBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because there are no included layouts, so mapping creates no child bindings.
        sIncludes = null;
        // clContent is the root at slot 0; these are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_depth, 2);
        sViewsWithIds.put(R.id.tv_tem, 3);
    }

    public LayoutBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is one more than the largest slot, 3, registered above; adding an id means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to match the constructor's alphabetical parameters: tvDepth
        // takes slot 2, tvTem slot 3 and tvTime slot 1. All three are cast to TextView, so a
        // swapped index would not fail and would only put text in the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // clContent is the root view, so this clears the same tag that the other bindings clear
        // through mboundView0.
        this.clContent.setTag(null);
        setRootTag(root);
        // Leaves flag 0 set and a pass scheduled, so hasPendingBindings is true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so the long flag word is
        // never read half-written.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while the word is non-zero: 0x1 after invalidateAll, 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because localFieldCount is 0, so no observable field id arrives.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flag inside one lock, so an invalidateAll that comes later sets it
        // again and schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No expressions: the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
