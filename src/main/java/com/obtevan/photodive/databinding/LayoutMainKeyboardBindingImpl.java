/*
 * Concrete binding for the main keyboard layout: it locates the layout's views and passes them to
 * the abstract parent, which exposes them as fields. The static table gives each view ID a slot.
 * mapBindings fills a 16-entry array from the root's view tree, and the private constructor casts
 * each slot into the matching parent parameter. No variables are declared, so a rebind pass only
 * clears the dirty bit that invalidateAll sets and hasPendingBindings checks.
 */
package com.obtevan.photodive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

@SuppressWarnings("unchecked")
public class LayoutMainKeyboardBindingImpl extends LayoutMainKeyboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, so view IDs use slots 1 to 15, which is why
        // mapBindings is given 16.
        sViewsWithIds.put(R.id.iv_location, 1);
        sViewsWithIds.put(R.id.tv_n, 2);
        sViewsWithIds.put(R.id.tv_n_value, 3);
        sViewsWithIds.put(R.id.tv_e, 4);
        sViewsWithIds.put(R.id.tv_e_value, 5);
        sViewsWithIds.put(R.id.iv_dive_frame, 6);
        sViewsWithIds.put(R.id.iv_dive, 7);
        sViewsWithIds.put(R.id.iv_return_frame, 8);
        sViewsWithIds.put(R.id.iv_return, 9);
        sViewsWithIds.put(R.id.iv_up_frame, 10);
        sViewsWithIds.put(R.id.iv_up, 11);
        sViewsWithIds.put(R.id.iv_ok_frame, 12);
        sViewsWithIds.put(R.id.iv_ok, 13);
        sViewsWithIds.put(R.id.iv_down_frame, 14);
        sViewsWithIds.put(R.id.iv_down, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutMainKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutMainKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: for example iv_dive from slot 7 fills ivDive
        // first, and iv_location from slot 1 fills the fifth parameter, ivLocation.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root is kept in its own field and its tag cleared; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);

        setRootTag(root);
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
            // The copy is taken and cleared under the lock; with no expressions nothing reads it.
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
