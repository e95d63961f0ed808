/*
 * Concrete settings-dialog binding that locates every view once, then keeps three included panels'
 * visibility in step with the mode variable. Pending work is kept as bits in mDirtyFlags, always
 * changed under synchronized(this). setMode and invalidateAll set bits and call requestRebind; the
 * library later calls executeBindings, which takes and clears the bits and applies visibility when
 * the mode or full-refresh bit is set. It then lets the four included bindings run their own
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner forward to those same four
 * bindings, so the nested tree acts as one unit.
 */
package com.obtevan.photodive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtevan.photodive.R;

public class DialogMenuSettingsBindingImpl extends DialogMenuSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 19 to match the array that the public constructor builds. Index 0 is the root
        // ConstraintLayout and index 1 is the LinearLayout holding the three settings panels.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The keyboard menu is included directly in the root, and its binding is stored at slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_keyboard_menu"},
            new int[] {5},
            new int[] {R.layout.fragment_keyboard_menu});
        // The three panels are included inside the view at slot 1, landing in slots 2, 3 and 4.
        // The private constructor casts those slots to the image, video and system bindings, so
        // the order here must match the casts there.
        sIncludes.setIncludes(1, 
            new String[] {"layout_settings_img", "layout_settings_video", "layout_settings_sys"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_settings_img,
                R.layout.layout_settings_video,
                R.layout.layout_settings_sys});
        // Views that have ids but no expressions are found by id and stored at slots 6 to 18. Each
        // slot is read back in the private constructor with the matching type, so changing an
        // index here means changing it there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
        sViewsWithIds.put(R.id.btn_close, 10);
        sViewsWithIds.put(R.id.rg_settings, 11);
        sViewsWithIds.put(R.id.rl_setting_img, 12);
        sViewsWithIds.put(R.id.rbtn_img, 13);
        sViewsWithIds.put(R.id.rl_setting_video, 14);
        sViewsWithIds.put(R.id.rbtn_video, 15);
        sViewsWithIds.put(R.id.rl_setting_system, 16);
        sViewsWithIds.put(R.id.rbtn_setting, 17);
        sViewsWithIds.put(R.id.view_null, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root and the panel container are held only so their tags can be cleared; the base class
     * exposes neither.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Scans the inflated tree once through mapBindings, filling the 19-slot array that the private
     * constructor then hands out.
     */
    public DialogMenuSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the count of observed local fields, one per included binding, matching ids 0 to
     * 3 handled in onFieldChange.
     */
    private DialogMenuSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.obtevan.photodive.databinding.LayoutSettingsImgBinding) bindings[2]
            , (com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding) bindings[5]
            , (com.obtevan.photodive.databinding.LayoutSettingsSysBinding) bindings[4]
            , (com.obtevan.photodive.databinding.LayoutSettingsVideoBinding) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[18]
            );
        // Registers each included binding as contained in this one. This must follow super(),
        // which is where the include fields are assigned.
        setContainedBinding(this.includeImg);
        setContainedBinding(this.includeKey);
        setContainedBinding(this.includeSys);
        setContainedBinding(this.includeVideo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The view is now held directly in a field, so its tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags root with this binding so that DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Forces the first pass: replaces the all-ones value from the field initializer with the
        // full-refresh bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Plain assignment drops any other set bits, because
                // a full pass covers them. The bit passes the 0x30 test in executeBindings, so
                // visibility is computed on the first pass even if mode was never set.
                mDirtyFlags = 0x20L;
        }
        // Cascades so that every included layout also redraws on the next pass.
        includeImg.invalidateAll();
        includeVideo.invalidateAll();
        includeSys.invalidateAll();
        includeKey.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The includes are then asked in turn, and the first
        // one with pending work returns true early.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeImg.hasPendingBindings()) {
            return true;
        }
        if (includeVideo.hasPendingBindings()) {
            return true;
        }
        if (includeSys.hasPendingBindings()) {
            return true;
        }
        if (includeKey.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than mode, telling the caller this layout has no such
        // variable. A non-Integer value for mode fails the cast with ClassCastException.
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

    public void setMode(@Nullable java.lang.Integer Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // 0x10 is the mode bit, one of the two bits that executeBindings tests with mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Propagates the owner so that each included binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeImg.setLifecycleOwner(lifecycleOwner);
        this.includeVideo.setLifecycleOwner(lifecycleOwner);
        this.includeSys.setLifecycleOwner(lifecycleOwner);
        this.includeKey.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the includes in the order img, key, video, sys. Returning true tells the
        // library this binding must rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeImg((com.obtevan.photodive.databinding.LayoutSettingsImgBinding) object, fieldId);
            case 1 :
                return onChangeIncludeKey((com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding) object, fieldId);
            case 2 :
                return onChangeIncludeVideo((com.obtevan.photodive.databinding.LayoutSettingsVideoBinding) object, fieldId);
            case 3 :
                return onChangeIncludeSys((com.obtevan.photodive.databinding.LayoutSettingsSysBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeInclude handler sets its include's own bit (img 0x1, key 0x2, video 0x4, sys
     * 0x8) only when fieldId is 0. None of these bits passes the 0x30 test in executeBindings, so
     * they lead only to the executeBindingsOn calls at its end.
     */
    private boolean onChangeIncludeImg(com.obtevan.photodive.databinding.LayoutSettingsImgBinding IncludeImg, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeKey(com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding IncludeKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVideo(com.obtevan.photodive.databinding.LayoutSettingsVideoBinding IncludeVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSys(com.obtevan.photodive.databinding.LayoutSettingsSysBinding IncludeSys, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setMode that arrives during the pass
            // sets fresh bits and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mode once into a local, so all three comparisons see the same value.
        java.lang.Integer mode = mMode;
        int includeImgRootViewVISIBLEViewGONE = 0;
        int includeSysRootViewVISIBLEViewGONE = 0;
        boolean modeInt2 = false;
        int includeVideoRootViewVISIBLEViewGONE = 0;
        boolean modeInt0 = false;
        int androidDatabindingViewDataBindingSafeUnboxMode = 0;
        boolean modeInt1 = false;

        // Mask 0x30 combines the mode bit 0x10 and the full-refresh bit 0x20. When neither is set,
        // the panels keep their current visibility.
        if ((dirtyFlags & 0x30L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(mode)
                androidDatabindingViewDataBindingSafeUnboxMode = androidx.databinding.ViewDataBinding.safeUnbox(mode);

                // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 0
                modeInt0 = (androidDatabindingViewDataBindingSafeUnboxMode) == (0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 2
                modeInt2 = (androidDatabindingViewDataBindingSafeUnboxMode) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 1
                modeInt1 = (androidDatabindingViewDataBindingSafeUnboxMode) == (1);
            // Records in the local copy which side of each comparison was taken, using bits 0x40
            // to 0x800 from the flag mapping; mDirtyFlags itself is untouched.
            if((dirtyFlags & 0x30L) != 0) {
                if(modeInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(modeInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(modeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 0 ? View.VISIBLE : View.GONE
                includeImgRootViewVISIBLEViewGONE = (modeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 2 ? View.VISIBLE : View.GONE
                includeSysRootViewVISIBLEViewGONE = (modeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read androidx.databinding.ViewDataBinding.safeUnbox(mode) == 1 ? View.VISIBLE : View.GONE
                includeVideoRootViewVISIBLEViewGONE = (modeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Worked example: mode 1 makes modeInt1 true, so video is VISIBLE and image and system are
        // GONE. Mode null unboxes to 0 and shows only the image panel. A value such as 5 matches
        // no comparison and hides all three panels.
        if ((dirtyFlags & 0x30L) != 0) {

            this.includeImg.getRoot().setVisibility(includeImgRootViewVISIBLEViewGONE);
            this.includeSys.getRoot().setVisibility(includeSysRootViewVISIBLEViewGONE);
            this.includeVideo.getRoot().setVisibility(includeVideoRootViewVISIBLEViewGONE);
        }
        // Runs after this binding's visibility changes so that each include can execute its own
        // pending bindings.
        executeBindingsOn(includeImg);
        executeBindingsOn(includeVideo);
        executeBindingsOn(includeSys);
        executeBindingsOn(includeKey);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeImg
        flag 1 (0x2L): includeKey
        flag 2 (0x4L): includeVideo
        flag 3 (0x8L): includeSys
        flag 4 (0x10L): mode
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(mode) == 1 is false
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(mode) == 1 is true
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(mode) == 2 is false
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(mode) == 2 is true
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(mode) == 0 is false
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(mode) == 0 is true
    flag mapping end*/
}
