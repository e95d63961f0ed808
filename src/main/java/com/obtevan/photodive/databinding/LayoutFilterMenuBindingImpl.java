/*
 * Concrete binding for layout_filter_menu. Its constructor walks the hierarchy once into a 14-slot
 * array, with the LinearLayout root at 0 and the thirteen id-bearing text views at 1 to 13, then
 * hands them to LayoutFilterMenuBinding in alphabetical field order. No variable or expression is
 * bound, so one dirty flag only records whether a rebind is pending: invalidateAll sets it and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reads it, all under the
 * instance lock.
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
 * No variables: MenuFilterDialog sets the values and moves the focus.
 */
public class LayoutFilterMenuBindingImpl extends LayoutFilterMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because there are no included layouts, so mapping creates no child bindings.
        sIncludes = null;
        // The root is slot 0; these are found by id, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Each slot must match an index read in the private constructor, so inserting an id here
        // means renumbering every later slot and raising the array size.
        sViewsWithIds.put(R.id.tv_title_1, 1);
        sViewsWithIds.put(R.id.tv_value_1, 2);
        sViewsWithIds.put(R.id.bt_left_1, 3);
        sViewsWithIds.put(R.id.bt_center_1, 4);
        sViewsWithIds.put(R.id.bt_right_1, 5);
        sViewsWithIds.put(R.id.tv_value_2, 6);
        sViewsWithIds.put(R.id.bt_left_2, 7);
        sViewsWithIds.put(R.id.bt_center_2, 8);
        sViewsWithIds.put(R.id.bt_right_2, 9);
        sViewsWithIds.put(R.id.tv_value_3, 10);
        sViewsWithIds.put(R.id.bt_left_3, 11);
        sViewsWithIds.put(R.id.bt_center_3, 12);
        sViewsWithIds.put(R.id.bt_right_3, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFilterMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen ids at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutFilterMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (btCenter1..3, btLeft1..3, btRight1..3,
        // tvTitle1, tvValue1..3), so the indices jump: center buttons take 4, 8 and 12, left
        // buttons 3, 7 and 11, right buttons 5, 9 and 13. Every cast is to TextView, so a wrong
        // index would not fail; it would only hand a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // The root is held here because the abstract class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0 set and a pass scheduled, so hasPendingBindings is true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Shares its lock with hasPendingBindings and executeBindings, so the long flag
                // word is never seen half-written.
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
        // Reads and resets the flag inside one lock, so an invalidateAll that comes later raises
        // it again and schedules a new pass.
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
