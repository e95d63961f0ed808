/*
 * Concrete binding for activity_new that keeps the top and left bars in step with mode and
 * showBorder. The constructor maps 10 view slots from the inflated tree, registers the three
 * included bindings as contained, and starts with a full invalidate. Setters and child-change
 * callbacks OR bits into mDirtyFlags under the object lock. executeBindings takes and clears that
 * word, pushes only the variables whose bit or the full-invalidate bit is set, and then rebinds
 * all three children. hasPendingBindings reports true while this binding or any child still has
 * work.
 */
package com.obtevan.photodive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtevan.photodive.R;

/**
 * Binds no views of its own. Each pass hands mode to includeTop and includeLeft and showBorder to
 * includeTop when they changed, then rebinds the three included layouts.
 */
public class ActivityNewBindingImpl extends ActivityNewBinding {

    /**
     * mapBindings uses this to know which slots get included bindings instead of plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots: 0 is the root, 1-3 the included bars, and 4-9 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The three bars are direct children of the root, in this layout order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_main_top", "layout_main_left", "layout_bottom"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_main_top,
                R.layout.layout_main_left,
                R.layout.layout_bottom});
        // Each id is paired with the slot that holds its view, and the constructor casts slots by
        // the same numbers, so R.id.btn_close in slot 9 becomes btnClose. Changing one side means
        // changing the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_surface, 4);
        sViewsWithIds.put(R.id.fl_keyboard_menu, 5);
        sViewsWithIds.put(R.id.iv_power, 6);
        sViewsWithIds.put(R.id.tv_power, 7);
        sViewsWithIds.put(R.id.btn_model, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns a 10-entry array laid out as described in the static
     * block.
     */
    public ActivityNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, one per included binding (0 includeTop, 1 includeLeft, 2
        // includeBottom).
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.obtevan.photodive.databinding.LayoutBottomBinding) bindings[3]
            , (com.obtevan.photodive.databinding.LayoutMainLeftBinding) bindings[2]
            , (com.obtevan.photodive.databinding.LayoutMainTopBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // These calls read the include fields, so they can run only after super() has assigned
        // them.
        setContainedBinding(this.includeTop);
        setContainedBinding(this.includeLeft);
        setContainedBinding(this.includeBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with the full-invalidate bit set, so both bars receive
        // mode and showBorder even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit; it falls inside both masks of executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so their own views are recomputed when
        // executeBindingsOn reaches them on the next pass.
        includeTop.invalidateAll();
        includeLeft.invalidateAll();
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Local bits are checked first. Any child with pending work also makes the answer
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        if (includeLeft.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. A non-null value of the wrong type
        // throws ClassCastException at the casts below.
        boolean variableSet = true;
        // variable ids: 1 = mode, 2 = showBorder
        if (1 == variableId) {
            setMode((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setShowBorder((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable java.lang.Integer Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // 0x8 is the mode bit, matched by the 0x28 mask in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn that property 1 changed. Setting the same value again
        // still dirties the flags and rebinds.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShowBorder(@Nullable java.lang.Boolean ShowBorder) {
        this.mShowBorder = ShowBorder;
        synchronized(this) {
            // 0x10 is the showBorder bit, matched by the 0x30 mask in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each bar gets the same owner as this binding, so lifecycle-aware observation inside the
        // bars follows it.
        this.includeTop.setLifecycleOwner(lifecycleOwner);
        this.includeLeft.setLifecycleOwner(lifecycleOwner);
        this.includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index of the changed included binding. An unknown index returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTop((com.obtevan.photodive.databinding.LayoutMainTopBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLeft((com.obtevan.photodive.databinding.LayoutMainLeftBinding) object, fieldId);
            case 2 :
                return onChangeIncludeBottom((com.obtevan.photodive.databinding.LayoutBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(com.obtevan.photodive.databinding.LayoutMainTopBinding IncludeTop, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true reports that the change affects this binding. No mask in
                    // executeBindings tests this bit, because all three children are rebound on
                    // every pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLeft(com.obtevan.photodive.databinding.LayoutMainLeftBinding IncludeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The includeLeft bit. It keeps hasPendingBindings true until the next pass
                    // clears it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.obtevan.photodive.databinding.LayoutBottomBinding IncludeBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The includeBottom bit. Like the other two child bits, it only marks a pass
                    // as pending.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so a setter that runs during the
            // pass sets fresh bits and triggers another pass; its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass uses the same values.
        java.lang.Integer mode = mMode;
        java.lang.Boolean showBorder = mShowBorder;
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            // mode changed or full rebind: the bars turn it into visibility themselves.
            this.includeLeft.setMode(mode);
            // Worked masks: after only setShowBorder, dirty is 0x10, and 0x10 & 0x28 is 0, so mode
            // is not pushed. After invalidateAll, dirty is 0x20, which matches both masks.
            this.includeTop.setMode(mode);
        }
        // 0x30 is the showBorder bit plus the full-invalidate bit. Only includeTop takes
        // showBorder.
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeTop.setShowBorder(showBorder);
        }
        // Children are rebound on every pass.
        executeBindingsOn(includeTop);
        // The order is top, left, bottom, after the variables have been pushed, so each bar binds
        // with the values set just above.
        executeBindingsOn(includeLeft);
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): includeLeft
        flag 2 (0x4L): includeBottom
        flag 3 (0x8L): mode
        flag 4 (0x10L): showBorder
        flag 5 (0x20L): null
    flag mapping end*/
}
