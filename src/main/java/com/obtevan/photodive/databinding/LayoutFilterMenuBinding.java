/*
 * Exposes thirteen text views of the layout_filter_menu layout as final fields and provides the
 * inflate and bind factories for that layout. In layout order, each tv_value_N is followed by
 * bt_left_N, bt_center_N and bt_right_N, for N from 1 to 3, and only the first group has a title
 * field. LayoutFilterMenuBindingImpl finds these views by id and passes them to the constructor in
 * name order, and callers then read the fields directly because the binding has no variables.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Views of R.layout.layout_filter_menu, the white balance / ISO / colour style rows included in
 * dialog_menu_filter as include.
 */
public abstract class LayoutFilterMenuBinding extends ViewDataBinding {
  /**
   * Slot 4 (bt_center_1). Each button's slot is its group's value slot plus 1 for left, 2 for
   * center and 3 for right; for example, group 1 has its value at 2, so its buttons are at 3, 4
   * and 5.
   */
  @NonNull
  public final TextView btCenter1;

  /**
   * Slot 8: the group 2 value sits at 6, and 6 + 2 = 8.
   */
  @NonNull
  public final TextView btCenter2;

  /**
   * Slot 12: the group 3 value sits at 10, and 10 + 2 = 12.
   */
  @NonNull
  public final TextView btCenter3;

  /**
   * Slot 3, directly after tvValue1.
   */
  @NonNull
  public final TextView btLeft1;

  /**
   * Slot 7, directly after tvValue2.
   */
  @NonNull
  public final TextView btLeft2;

  /**
   * Slot 11, directly after tvValue3.
   */
  @NonNull
  public final TextView btLeft3;

  /**
   * Slot 5, the last view of group 1.
   */
  @NonNull
  public final TextView btRight1;

  /**
   * Slot 9, the last view of group 2.
   */
  @NonNull
  public final TextView btRight2;

  /**
   * Slot 13, the last view and the highest slot, which sets the map size to 14.
   */
  @NonNull
  public final TextView btRight3;

  /**
   * Slot 1, the first view found by id; groups 2 and 3 have no title field.
   */
  @NonNull
  public final TextView tvTitle1;

  /**
   * The value slots are 2, 6 and 10, four apart, because each value view is followed by its three
   * buttons.
   */
  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected LayoutFilterMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCenter1, TextView btCenter2, TextView btCenter3, TextView btLeft1,
      TextView btLeft2, TextView btLeft3, TextView btRight1, TextView btRight2, TextView btRight3,
      TextView tvTitle1, TextView tvValue1, TextView tvValue2, TextView tvValue3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCenter1 = btCenter1;
    this.btCenter2 = btCenter2;
    this.btCenter3 = btCenter3;
    this.btLeft1 = btLeft1;
    this.btLeft2 = btLeft2;
    this.btLeft3 = btLeft3;
    this.btRight1 = btRight1;
    this.btRight2 = btRight2;
    this.btRight3 = btRight3;
    this.tvTitle1 = tvTitle1;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  /**
   * Default-component form of the four-argument inflate; root may be null.
   */
  @NonNull
  public static LayoutFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed unchanged through inflateInternal to the binding; null is accepted.
   */
  @Deprecated
  @NonNull
  public static LayoutFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterMenuBinding>inflateInternal(inflater, R.layout.layout_filter_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterMenuBinding>inflateInternal(inflater, R.layout.layout_filter_menu, null, false, component);
  }

  /**
   * Uses the default component; the view must meet the same root requirement as in the
   * two-argument form.
   */
  public static LayoutFilterMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_filter_menu inflation.
    return (LayoutFilterMenuBinding)bind(component, view, R.layout.layout_filter_menu);
  }
}
