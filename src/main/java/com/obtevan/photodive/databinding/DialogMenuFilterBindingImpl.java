/*
 * Concrete binding for dialog_menu_filter that maps five slots and forwards work to its two
 * included bindings. The constructor registers both children as contained and does a full
 * invalidate, which also invalidates the children. Child changes set bits in mDirtyFlags, but
 * executeBindings only clears the word and rebinds both children every time. hasPendingBindings
 * covers this binding and both children, and setLifecycleOwner passes the owner down to both.
 */
package com.obtevan.photodive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtevan.photodive.R;

/**
 * Binds no values of its own. Each pass only rebinds the two included layouts.
 */
public class DialogMenuFilterBindingImpl extends DialogMenuFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 5 slots: 0 is the root, 1-2 the included layouts, and 3-4 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both includes are direct children of root slot 0: layout_filter_menu goes into slot 1
        // and becomes include, and fragment_keyboard_menu goes into slot 2 and becomes includeKey.
        sIncludes.setIncludes(0, 
            new String[] {"layout_filter_menu", "fragment_keyboard_menu"},
            new int[] {1, 2},
            new int[] {R.layout.layout_filter_menu,
                R.layout.fragment_keyboard_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 becomes viewNull and slot 4 becomes btnClose through the casts in the
        // constructor.
        sViewsWithIds.put(R.id.view_null, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMenuFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root, the two include slots and the two id slots, and it must stay one more
        // than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogMenuFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields, one per included binding, matching ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (com.obtevan.photodive.databinding.LayoutFilterMenuBinding) bindings[1]
            , (com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding) bindings[2]
            , (android.view.View) bindings[3]
            );
        // These calls read the include fields, so they can run only after super() has assigned
        // them.
        setContainedBinding(this.include);
        setContainedBinding(this.includeKey);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass starts from the full-invalidate bit, so both children are invalidated and
        // rebound at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. No view here depends on it.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the children makes their own views recompute when executeBindingsOn reaches
        // them.
        include.invalidateAll();
        includeKey.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Local bits are checked first, then each child; pending work anywhere makes the
            // answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // The layout declares no variables, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
        this.includeKey.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is include and 1 is includeKey, the order of the slots registered in the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.obtevan.photodive.databinding.LayoutFilterMenuBinding) object, fieldId);
            case 1 :
                return onChangeIncludeKey((com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.obtevan.photodive.databinding.LayoutFilterMenuBinding Include, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // executeBindings does not read this bit. It only keeps hasPendingBindings
                    // true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeKey(com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding IncludeKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The includeKey bit, which, like 0x1, only marks a pass as pending.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared but not read. Both children are rebound on every pass.
            mDirtyFlags = 0;
        }
        // include is rebound before includeKey on every pass, whichever child changed.
        executeBindingsOn(include);
        executeBindingsOn(includeKey);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeKey
        flag 2 (0x4L): null
    flag mapping end*/
}
