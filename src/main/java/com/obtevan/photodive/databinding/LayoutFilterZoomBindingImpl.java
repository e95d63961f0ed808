/*
 * Binds the filter-zoom layout's views to fields and runs the rebind cycle for a layout that
 * declares no variables. A static table gives each view ID a slot number; mapBindings fills an
 * array from the view tree by those slots, and the private constructor casts the slots into the
 * parent binding's constructor. invalidateAll sets the one dirty bit and asks for a rebind, and
 * hasPendingBindings reads that bit. executeBindings only clears the bit, since no view property
 * is computed here.
 */
package com.obtevan.photodive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

@SuppressWarnings("unchecked")
public class LayoutFilterZoomBindingImpl extends LayoutFilterZoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so view IDs take slots 1 to 13; each number here must match the cast
        // of the same index in the private constructor.
        sViewsWithIds.put(R.id.cl_item_1, 1);
        sViewsWithIds.put(R.id.tv_title_1, 2);
        sViewsWithIds.put(R.id.tv_value_1, 3);
        sViewsWithIds.put(R.id.guideline1, 4);
        sViewsWithIds.put(R.id.view_line_1, 5);
        sViewsWithIds.put(R.id.rg_content, 6);
        sViewsWithIds.put(R.id.bt_1, 7);
        sViewsWithIds.put(R.id.bt_2, 8);
        sViewsWithIds.put(R.id.bt_3, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.view_line_2, 12);
        sViewsWithIds.put(R.id.view_line_3, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutFilterZoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the array length: the root plus the 13 slots listed in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutFilterZoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so bt_1 from
        // slot 7 comes first; the 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[4]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (RadioGroup) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (View) bindings[12]
            , (View) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root is kept in its own field and its tag cleared; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the layout's only flag, the null entry in the mapping below.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a bit set by another thread
            // during the pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
