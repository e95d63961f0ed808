/*
 * Exposes the views of the layout_settings_sys layout as typed fields and, unlike the image
 * settings binding, declares no bound variable. Instances come from inflate, which inflates the
 * layout, or from bind, which wraps a view tree already inflated from it. Each overload without a
 * component argument forwards DataBindingUtil's default component to the deprecated overload that
 * takes one. Because the class is abstract, a subclass supplies every field exactly once, through
 * the protected constructor.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

public abstract class LayoutSettingsSysBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemSys1;

  @NonNull
  public final LinearLayout llItemSys10;

  @NonNull
  public final LinearLayout llItemSys2;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final RelativeLayout rlItemSetting0;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSysValue1;

  @NonNull
  public final TextView tvSysValue2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow the alphabetical field order, and the subclass must pass its mapped views in
   * exactly this sequence.
   */
  protected LayoutSettingsSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemSys1, LinearLayout llItemSys10, LinearLayout llItemSys2,
      LinearLayout llSystem, RelativeLayout rlItemSetting0, TextView tvLanguage,
      TextView tvSysValue1, TextView tvSysValue2, TextView tvTitle, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemSys1 = llItemSys1;
    this.llItemSys10 = llItemSys10;
    this.llItemSys2 = llItemSys2;
    this.llSystem = llSystem;
    this.rlItemSetting0 = rlItemSetting0;
    this.tvLanguage = tvLanguage;
    this.tvSysValue1 = tvSysValue1;
    this.tvSysValue2 = tvSysValue2;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes its layout
   * parameters from it.
   */
  @NonNull
  public static LayoutSettingsSysBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsSysBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_settings_sys and returns the binding created for that layout.
    return ViewDataBinding.<LayoutSettingsSysBinding>inflateInternal(inflater, R.layout.layout_settings_sys, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingsSysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingsSysBinding>inflateInternal(inflater, R.layout.layout_settings_sys, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from layout_settings_sys instead of inflating a new one.
   */
  public static LayoutSettingsSysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingsSysBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning a binding built for R.layout.layout_settings_sys.
    return (LayoutSettingsSysBinding)bind(component, view, R.layout.layout_settings_sys);
  }
}
