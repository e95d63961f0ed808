/*
 * Binds the top bar's views and drives three visibilities from mode and showBorder. Only the
 * center info view is found by ID; slots 1 to 3 hold the views that carry expressions, and the
 * constructor clears their tags. Each setter stores its value, sets its dirty bit, notifies
 * listeners and requests a rebind. executeBindings then takes the bits and updates only the views
 * whose inputs changed. The video timer shows when mode is 1, the right info when showBorder is
 * true, and the left info only when mode is 0 and showBorder is true.
 */
package com.obtevan.photodive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;
import com.obtevan.photodive.customView.AutofitTextView;

@SuppressWarnings("unchecked")
public class LayoutMainTopBindingImpl extends LayoutMainTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_center_info, 4);
    }

    public LayoutMainTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 5: root in slot 0, the chronometer and left and right info in slots 1 to 3,
        // center info in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMainTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AutofitTextView) bindings[4]
            , (AutofitTextView) bindings[2]
            , (AutofitTextView) bindings[3]
            , (Chronometer) bindings[1]
            );
        this.clContent.setTag(null);
        this.tvLeftInfo.setTag(null);
        this.tvRightInfo.setTag(null);
        this.tvVideoTime.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the null flag that stands for a full rebind; every test in
                // executeBindings includes it, so all three views are updated.
                mDirtyFlags = 0x4L;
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
        // variable ids: 1 = mode, 2 = showBorder
        if (1 == variableId) {
            // ID 1 matches the property number setMode passes to notifyPropertyChanged, and ID 2
            // the one setShowBorder passes.
            setMode((Integer) variable);
        }
        else if (2 == variableId) {
            setShowBorder((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable Integer Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute the video timer and left info visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The bit is set before the rebind request so the scheduled pass sees it.
        super.requestRebind();
    }
    @Override
    public void setShowBorder(@Nullable Boolean ShowBorder) {
        this.mShowBorder = ShowBorder;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the right and left info visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        java.lang.Integer mode = mMode;
        java.lang.Boolean showBorder = mShowBorder;

        int safeUnboxMode = 0;
        boolean safeUnboxModeInt0 = false;
        boolean safeUnboxModeInt1 = false;
        int safeUnboxModeInt1ViewVISIBLEViewGONE = 0;
        boolean safeUnboxShowBorder = false;
        int safeUnboxShowBorderViewVISIBLEViewGONE = 0;
        int safeUnboxModeInt0ShowBorderVisibilityViewGONE = 0;

        // Mode is read whenever any input changed because the left info depends on it; null
        // unboxes to 0. Mode 0 sets 0x100, any other value 0x80.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mode)
                    safeUnboxMode = ViewDataBinding.safeUnbox(mode);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 0
                    safeUnboxModeInt0 = safeUnboxMode == 0;
                if((dirtyFlags & 0x7L) != 0) {
                    if(safeUnboxModeInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Only mode or a full rebind recomputes the timer: for example mode 1 gives
                // VISIBLE, and mode 0, 2 or null gives GONE.
                if ((dirtyFlags & 0x5L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 1
                        safeUnboxModeInt1 = safeUnboxMode == 1;
                    if((dirtyFlags & 0x5L) != 0) {
                        if(safeUnboxModeInt1) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 1 ? View.VISIBLE : View.GONE
                        safeUnboxModeInt1ViewVISIBLEViewGONE = ((safeUnboxModeInt1) ? (View.VISIBLE) : (View.GONE));
                }
            }
        // 0x100 joins this mask so that a change of mode to 0 also reads showBorder, which the
        // left info then needs; a null showBorder unboxes to false.
        if ((dirtyFlags & 0x106L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(showBorder)
                    safeUnboxShowBorder = ViewDataBinding.safeUnbox(showBorder);
                if((dirtyFlags & 0x106L) != 0) {
                    if(safeUnboxShowBorder) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(showBorder) ? View.VISIBLE : View.GONE
                    safeUnboxShowBorderViewVISIBLEViewGONE = ((safeUnboxShowBorder) ? (View.VISIBLE) : (View.GONE));
            }

        // Left info copies the right info visibility when mode is 0 and is GONE otherwise, so when
        // mode is not 0 and only mode changed, showBorder need not have been read.
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 0 ? (showBorder ? View.VISIBLE : View.GONE) : View.GONE
                safeUnboxModeInt0ShowBorderVisibilityViewGONE = ((safeUnboxModeInt0) ? (safeUnboxShowBorderViewVISIBLEViewGONE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Worked case: setMode(0) with showBorder true leaves 0x1, adds 0x100, reads
            // showBorder as VISIBLE and shows the left info; setMode(2) makes it GONE.
            this.tvLeftInfo.setVisibility(safeUnboxModeInt0ShowBorderVisibilityViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Right info is skipped on a mode-only change because its value depends only on
            // showBorder.
            this.tvRightInfo.setVisibility(safeUnboxShowBorderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvVideoTime.setVisibility(safeUnboxModeInt1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): showBorder
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(mode) == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): safeUnbox(mode) == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(showBorder) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(showBorder) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(mode) == 0 ? (showBorder ? View.VISIBLE : View.GONE) : View.GONE
        flag 8 (0x100L): safeUnbox(mode) == 0 ? (showBorder ? View.VISIBLE : View.GONE) : View.GONE
    flag mapping end*/
}
