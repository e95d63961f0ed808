/*
 * Concrete binding for fragment_keyboard_menu: mapBindings walks the inflated tree once and fills
 * an eight-slot array through sViewsWithIds. The private constructor casts those slots into
 * FragmentKeyboardMenuBinding's seven TextView fields. mDirtyFlags, guarded by the instance lock,
 * tracks a pending pass that writes no view. Construction ends with invalidateAll, so
 * hasPendingBindings is true until the first pass clears the flag.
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
 * No variables: the keys are wired by KeyboardMenuFragment or the dialog that includes them.
 */
public class FragmentKeyboardMenuBindingImpl extends FragmentKeyboardMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots must be unique and below 8, the count passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is slot 0; these are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_n_value, 1);
        sViewsWithIds.put(R.id.tv_e_value, 2);
        sViewsWithIds.put(R.id.tv_dive, 3);
        sViewsWithIds.put(R.id.tv_return, 4);
        sViewsWithIds.put(R.id.tv_up, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.tv_down, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentKeyboardMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentKeyboardMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: tv_dive from slot 3 is first, tv_n_value
        // from slot 1 fourth, and tv_up from slot 5 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root, so this cast fails unless the top view is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass for a later frame instead of running it here.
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
        // The layout declares no variables, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so any report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing share the lock with invalidateAll, so a flag set after the reset
            // waits for the next pass.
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
