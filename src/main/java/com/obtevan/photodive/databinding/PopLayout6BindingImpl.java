/*
 * Maps the pop_layout_6 tree into four slots and hands them to the abstract binding. The
 * RadioGroup root is in slot 0 and buttons bt_1 to bt_3 are in slots 1 to 3. The constructor ends
 * dirty, with flag 1, and asks for a rebind. executeBindings only resets the flag to 0, because
 * the layout binds no data. hasPendingBindings therefore reports true only between an
 * invalidateAll and the next executeBindings.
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
 * Concrete binding for pop_layout_6. It has no variables or expressions, so a rebind
 * only clears the flags.
 */
public class PopLayout6BindingImpl extends PopLayout6Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0, and the ids take slots 1..3.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes the private constructor reads; a mismatch
        // hands a view to the wrong field.
        sViewsWithIds.put(R.id.bt_1, 1);
        sViewsWithIds.put(R.id.bt_2, 2);
        sViewsWithIds.put(R.id.bt_3, 3);
    }

    public PopLayout6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 equals the root slot plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopLayout6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, and the root from slot 0 goes last as rgContent.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[0]
            );
        // Clears the root's tag after mapping, before setRootTag ties this binding to the root.
        this.rgContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind even though executeBindings will only clear the flag.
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
        // Reports true for every id and stores nothing, because this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Example: after construction the flag is 1; here it becomes 0 and hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
