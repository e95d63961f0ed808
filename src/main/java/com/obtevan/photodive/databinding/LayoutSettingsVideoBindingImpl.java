/*
 * Concrete binding for layout_settings_video. A static table gives each id-bearing view a slot,
 * the public constructor has mapBindings walk the inflated hierarchy into a 24-slot array, and the
 * private constructor casts those slots into the superclass fields. Construction ends by tagging
 * the root with this binding and calling invalidateAll, which sets the dirty flag and asks for a
 * rebind. Because the layout has no variables or observable fields, setVariable and onFieldChange
 * do nothing and executeBindings only clears the flag. As a result, hasPendingBindings is true
 * only from an invalidation until that pass runs.
 */
package com.obtevan.photodive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Concrete binding for layout_settings_video. It has no variables or expressions, so a rebind only
 * clears the flags.
 */
public class LayoutSettingsVideoBindingImpl extends LayoutSettingsVideoBinding {

    /**
     * Stays null because this layout maps no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot; mapBindings uses it to place views that have an id but no
     * binding tag of their own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (llVideo) takes slot 0, and the 23 ids take slots 1..23 in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item_setting_0, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_item_video_1, 3);
        sViewsWithIds.put(R.id.tv_resolution, 4);
        sViewsWithIds.put(R.id.tv_video_value_1, 5);
        sViewsWithIds.put(R.id.ll_item_video_2, 6);
        sViewsWithIds.put(R.id.tv_format, 7);
        sViewsWithIds.put(R.id.tv_video_value_2, 8);
        sViewsWithIds.put(R.id.ll_item_video_3, 9);
        sViewsWithIds.put(R.id.tv_white_b, 10);
        sViewsWithIds.put(R.id.cb_video_value_3, 11);
        sViewsWithIds.put(R.id.ll_item_video_4, 12);
        sViewsWithIds.put(R.id.tv_torch_mode, 13);
        sViewsWithIds.put(R.id.cb_video_value_4, 14);
        sViewsWithIds.put(R.id.ll_item_video_5, 15);
        sViewsWithIds.put(R.id.tv_show_border, 16);
        sViewsWithIds.put(R.id.cb_video_value_5, 17);
        sViewsWithIds.put(R.id.ll_item_video_6, 18);
        sViewsWithIds.put(R.id.tv_out, 19);
        sViewsWithIds.put(R.id.tv_video_value_6, 20);
        sViewsWithIds.put(R.id.ll_item_video_7, 21);
        sViewsWithIds.put(R.id.tv_preview, 22);
        sViewsWithIds.put(R.id.ll_item_video_10, 23);
    }

    /**
     * mapBindings runs once here, before any field exists, and its array is handed to the private
     * constructor so every superclass field can stay final.
     */
    public LayoutSettingsVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutSettingsVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above in the superclass parameter order, for example
        // llItemVideo10 from slot 23.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the root's tag after mapping, before setRootTag ties this binding to the root.
        this.llVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock; during construction this overwrites the initial
     * all-ones value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the synchronized block ends, so scheduling the rebind does
        // not hold this binding's lock.
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use to write
     * them, so the answer reflects the latest of those calls.
     */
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
        // Reports true for every id and stores nothing, because this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: the local field count passed to the superclass is 0, so no observable field is
     * watched and none can need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
