/*
 * Holds the root of layout_filter_zoom_1 as its only mapped view and tracks a pending rebind with
 * one dirty flag. The public constructor maps the hierarchy into a single slot, ties this binding
 * to the root and calls invalidateAll, which sets flag 0 and schedules a pass. executeBindings
 * then clears the flag without touching any view, and hasPendingBindings reads the flag under the
 * same instance lock.
 */
package com.obtevan.photodive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for layout_filter_zoom_1. It has no variables or expressions, so a rebind
 * only clears the flags.
 */
public class LayoutFilterZoom1BindingImpl extends LayoutFilterZoom1Binding {

    /**
     * Null because the layout includes no other layouts, so mapping creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the root (slot 0) is mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFilterZoom1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 is enough because only slot 0, the root, is filled; a null sViewsWithIds
        // means no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutFilterZoom1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is kept here since the abstract class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 0x1 and a pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the flag in hasPendingBindings and executeBindings, so a long write
        // is never seen half done.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; it schedules a pending-bindings pass instead of binding
        // at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings writes 0; for example, 0x1
            // reports pending.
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
        // With localFieldCount 0, no observable field is ever registered, so no change asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock means a later invalidateAll raises the flag again and gets a
        // new pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
