/*
 * Data-binding class for a layout whose only bound view is the RecyclerView rvContent. The
 * constructor maps that single view from the root, tags the root and calls invalidateAll, which
 * sets the one dirty bit and asks for a rebind. executeBindings later only resets the bits to
 * zero, after which hasPendingBindings reports false. No variable or observable field feeds any
 * view, so each rebind just clears the flags.
 */
package com.obtevan.photodive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PopupWindowBindingImpl extends PopupWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starting at -1 sets every bit, so the binding already counts as pending before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public PopupWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 1 collects the bound views into a one-slot array, and slot 0
        // is handed to the superclass as rvContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopupWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // The view's tag is cleared once mapping is done, and the root is then tagged with this
        // binding.
        this.rvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags lock on this, so invalidateAll, hasPendingBindings and
        // executeBindings see one consistent value when called from different threads.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
