/*
 * Concrete binding for the left panel: it finds the three text views by ID and takes the root,
 * passes them to the parent, and handles the mode variable. mode can be set through setVariable
 * with ID 1 or through setMode directly. setMode stores the value without setting a dirty bit.
 * executeBindings only takes and clears the dirty bits.
 */
package com.obtevan.photodive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;
import com.obtevan.photodive.customView.AutofitTextView;

@SuppressWarnings("unchecked")
public class LayoutMainLeftBindingImpl extends LayoutMainLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, used directly as clContent; the three text views take slots 1 to 3,
        // giving an array of 4.
        sViewsWithIds.put(R.id.tv_depth_alarm, 1);
        sViewsWithIds.put(R.id.tv_flash, 2);
        sViewsWithIds.put(R.id.tv_af, 3);
    }

    public LayoutMainLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMainLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AutofitTextView) bindings[3]
            , (AutofitTextView) bindings[1]
            , (AutofitTextView) bindings[2]
            );
        // The root doubles as clContent, so its tag is cleared through that field before
        // setRootTag records this binding.
        this.clContent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null flag in the mapping below; the mode flag 0x1 is left unset.
                mDirtyFlags = 0x2L;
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
        // variable id 1: mode
        if (1 == variableId) {
            // A non-Integer value throws ClassCastException here; a null value is stored as is.
            setMode((Integer) variable);
        }
        else {
            // Unknown IDs return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable Integer Mode) {
        this.mMode = Mode;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): null
    flag mapping end*/
}
