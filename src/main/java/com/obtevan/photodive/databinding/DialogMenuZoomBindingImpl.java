/*
 * Concrete zoom-dialog binding that locates views and coordinates two included bindings but binds
 * no expression of its own. The public constructor maps a 14-slot view array, and the private
 * constructor hands those slots to the base class. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to include and includeKey. setMode only stores
 * the value, so changing mode schedules no rebind.
 */
package com.obtevan.photodive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtevan.photodive.R;

public class DialogMenuZoomBindingImpl extends DialogMenuZoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 and 2 are the filter zoom and keyboard includes inside it,
        // and 3 to 13 are views found by id. The private constructor reads the same indices with
        // matching casts, so the two places must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_filter_zoom", "fragment_keyboard_menu"},
            new int[] {1, 2},
            new int[] {R.layout.layout_filter_zoom,
                R.layout.fragment_keyboard_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.tv_power, 8);
        sViewsWithIds.put(R.id.iv_power, 9);
        sViewsWithIds.put(R.id.iv_mull, 10);
        sViewsWithIds.put(R.id.seekbar, 11);
        sViewsWithIds.put(R.id.iv_add, 12);
        sViewsWithIds.put(R.id.view_null, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings scans the inflated tree once and fills the array passed on to the private
     * constructor.
     */
    public DialogMenuZoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 2 matches the two ids handled in onFieldChange: 0 for include and 1 for
     * includeKey.
     */
    private DialogMenuZoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.obtevan.photodive.databinding.LayoutFilterZoomBinding) bindings[1]
            , (com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            );
        // Must come after super(), which assigns both include fields.
        setContainedBinding(this.include);
        setContainedBinding(this.includeKey);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so that DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Replaces the all-ones initializer value with the full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. executeBindings clears it without testing it,
                // because every pass does the same work.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        includeKey.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include keeps this binding reporting true.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeKey.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "mode" variable
        if (1 == variableId) {
            setMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit, sends no property notification and calls no requestRebind, so no view
     * updates as a result.
     */
    public void setMode(@Nullable java.lang.Integer Mode) {
        this.mMode = Mode;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
        this.includeKey.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is include and 1 is includeKey; any other id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.obtevan.photodive.databinding.LayoutFilterZoomBinding) object, fieldId);
            case 1 :
                return onChangeIncludeKey((com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.obtevan.photodive.databinding.LayoutFilterZoomBinding Include, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeInclude, but marks bit 0x2 for the keyboard binding.
     */
    private boolean onChangeIncludeKey(com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding IncludeKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit, including 0x4 reserved for mode in the flag mapping, because no view
        // here depends on them; the only work in a pass is in the two includes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings in turn.
        executeBindingsOn(include);
        executeBindingsOn(includeKey);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeKey
        flag 2 (0x4L): mode
        flag 3 (0x8L): null
    flag mapping end*/
}
