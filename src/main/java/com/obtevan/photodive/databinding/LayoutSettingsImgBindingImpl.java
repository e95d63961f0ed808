/*
 * Concrete binding for layout_settings_img. The constructor walks the inflated view tree once,
 * places each view whose id is listed in sViewsWithIds into a 36-slot array with the root in slot
 * 0, and hands those slots to the parent constructor as typed fields. It then attaches itself to
 * the root and calls invalidateAll, which marks the binding dirty and schedules a rebind.
 * executeBindings later only clears the flags, because it writes no view values. mDirtyFlags is
 * state shared by invalidateAll, hasPendingBindings and executeBindings, and each of them reads or
 * writes it inside synchronized blocks.
 */
package com.obtevan.photodive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

public class LayoutSettingsImgBindingImpl extends LayoutSettingsImgBinding {

    /**
     * Null because the layout includes no other layouts whose bindings would need creating.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and slot 0 stays reserved for the
        // root. For example, tv_title maps to 2, so bindings[2] is cast to TextView and becomes
        // tvTitle in the super call below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item_setting_0, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_item_img_1, 3);
        sViewsWithIds.put(R.id.tv_resolution, 4);
        sViewsWithIds.put(R.id.tv_img_value_1, 5);
        sViewsWithIds.put(R.id.ll_item_img_2, 6);
        sViewsWithIds.put(R.id.tv_iso, 7);
        sViewsWithIds.put(R.id.tv_img_value_2, 8);
        sViewsWithIds.put(R.id.ll_item_img_3, 9);
        sViewsWithIds.put(R.id.tv_white_b, 10);
        sViewsWithIds.put(R.id.tv_img_value_3, 11);
        sViewsWithIds.put(R.id.ll_item_img_4, 12);
        sViewsWithIds.put(R.id.tv_exposure, 13);
        sViewsWithIds.put(R.id.tv_img_value_4, 14);
        sViewsWithIds.put(R.id.ll_item_img_5, 15);
        sViewsWithIds.put(R.id.tv_flash, 16);
        sViewsWithIds.put(R.id.cb_img_value_5, 17);
        sViewsWithIds.put(R.id.ll_item_img_6, 18);
        sViewsWithIds.put(R.id.tv_sporty, 19);
        sViewsWithIds.put(R.id.cb_img_value_6, 20);
        sViewsWithIds.put(R.id.ll_item_img_7, 21);
        sViewsWithIds.put(R.id.tv_preview, 22);
        sViewsWithIds.put(R.id.cb_img_value_7, 23);
        sViewsWithIds.put(R.id.ll_item_img_8, 24);
        sViewsWithIds.put(R.id.tv_show_border, 25);
        sViewsWithIds.put(R.id.cb_img_value_8, 26);
        sViewsWithIds.put(R.id.ll_item_img_9, 27);
        sViewsWithIds.put(R.id.tv_timer, 28);
        sViewsWithIds.put(R.id.tv_img_value_9, 29);
        sViewsWithIds.put(R.id.ll_item_img_10, 30);
        sViewsWithIds.put(R.id.tv_out, 31);
        sViewsWithIds.put(R.id.tv_img_value_10, 32);
        sViewsWithIds.put(R.id.ll_item_img_11, 33);
        sViewsWithIds.put(R.id.tv_raw_format, 34);
        sViewsWithIds.put(R.id.cb_img_value_11, 35);
    }

    public LayoutSettingsImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 must stay one more than the highest index in sViewsWithIds, which is 35, so that
        // every mapped slot fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private LayoutSettingsImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange can simply
        // return false. Each cast must match the view type found at that slot, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the plain tag that marked the root during mapping. setRootTag then attaches this
        // binding to the root view so it can later be looked up from that view.
        this.llImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set, and executeBindings clears the whole mask, so which bit
                // is set does not change what runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable id this binding accepts, and it is routed to setSt. Any other
        // id leaves the binding unchanged and returns false, so callers can tell the value was not
        // taken.
        if (3 == variableId) {
            setSt((com.obtevan.photodive.entity.SettingsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSt(@Nullable com.obtevan.photodive.entity.SettingsState St) {
        // Stores the reference only, without setting a dirty bit or requesting a rebind.
        // executeBindings reads nothing from it.
        this.mSt = St;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false afterwards.
            // No view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
