/*
 * Exposes the views of the layout_settings_video layout as typed fields, with no bound variable.
 * inflate builds the view tree and its binding from that layout, while bind wraps a tree that was
 * already inflated. Every overload without a component argument forwards DataBindingUtil's default
 * component to the deprecated overload that takes one. Being abstract, the class is created only
 * through a subclass, which hands over each view once through the protected constructor.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

public abstract class LayoutSettingsVideoBinding extends ViewDataBinding {
  /**
   * Three value fields are checkboxes, numbered 3 to 5, and three are text views, numbered 1, 2
   * and 6. Code touching a value must use the matching field type.
   */
  @NonNull
  public final CheckBox cbVideoValue3;

  @NonNull
  public final CheckBox cbVideoValue4;

  @NonNull
  public final CheckBox cbVideoValue5;

  @NonNull
  public final LinearLayout llItemVideo1;

  @NonNull
  public final LinearLayout llItemVideo10;

  @NonNull
  public final LinearLayout llItemVideo2;

  @NonNull
  public final LinearLayout llItemVideo3;

  @NonNull
  public final LinearLayout llItemVideo4;

  @NonNull
  public final LinearLayout llItemVideo5;

  @NonNull
  public final LinearLayout llItemVideo6;

  @NonNull
  public final LinearLayout llItemVideo7;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlItemSetting0;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvShowBorder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTorchMode;

  @NonNull
  public final TextView tvVideoValue1;

  @NonNull
  public final TextView tvVideoValue2;

  @NonNull
  public final TextView tvVideoValue6;

  @NonNull
  public final TextView tvWhiteB;

  /**
   * Parameters keep the alphabetical field order, and a subclass must supply its views in exactly
   * this sequence. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected LayoutSettingsVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbVideoValue3, CheckBox cbVideoValue4, CheckBox cbVideoValue5,
      LinearLayout llItemVideo1, LinearLayout llItemVideo10, LinearLayout llItemVideo2,
      LinearLayout llItemVideo3, LinearLayout llItemVideo4, LinearLayout llItemVideo5,
      LinearLayout llItemVideo6, LinearLayout llItemVideo7, LinearLayout llVideo,
      RelativeLayout rlItemSetting0, TextView tvFormat, TextView tvOut, TextView tvPreview,
      TextView tvResolution, TextView tvShowBorder, TextView tvTitle, TextView tvTorchMode,
      TextView tvVideoValue1, TextView tvVideoValue2, TextView tvVideoValue6,
      TextView tvWhiteB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbVideoValue3 = cbVideoValue3;
    this.cbVideoValue4 = cbVideoValue4;
    this.cbVideoValue5 = cbVideoValue5;
    this.llItemVideo1 = llItemVideo1;
    this.llItemVideo10 = llItemVideo10;
    this.llItemVideo2 = llItemVideo2;
    this.llItemVideo3 = llItemVideo3;
    this.llItemVideo4 = llItemVideo4;
    this.llItemVideo5 = llItemVideo5;
    this.llItemVideo6 = llItemVideo6;
    this.llItemVideo7 = llItemVideo7;
    this.llVideo = llVideo;
    this.rlItemSetting0 = rlItemSetting0;
    this.tvFormat = tvFormat;
    this.tvOut = tvOut;
    this.tvPreview = tvPreview;
    this.tvResolution = tvResolution;
    this.tvShowBorder = tvShowBorder;
    this.tvTitle = tvTitle;
    this.tvTorchMode = tvTorchMode;
    this.tvVideoValue1 = tvVideoValue1;
    this.tvVideoValue2 = tvVideoValue2;
    this.tvVideoValue6 = tvVideoValue6;
    this.tvWhiteB = tvWhiteB;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only lends its
   * layout parameters and attaching is left to the caller.
   */
  @NonNull
  public static LayoutSettingsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_settings_video and returns the binding created for it, passing
    // component through to that binding.
    return ViewDataBinding.<LayoutSettingsVideoBinding>inflateInternal(inflater, R.layout.layout_settings_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingsVideoBinding>inflateInternal(inflater, R.layout.layout_settings_video, null, false, component);
  }

  /**
   * Wraps an existing view tree from layout_settings_video without inflating a new one.
   */
  public static LayoutSettingsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning a binding built for R.layout.layout_settings_video.
    return (LayoutSettingsVideoBinding)bind(component, view, R.layout.layout_settings_video);
  }
}
