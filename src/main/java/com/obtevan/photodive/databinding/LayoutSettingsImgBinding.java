/*
 * Exposes the views of the layout_settings_img layout as typed fields and holds one SettingsState
 * variable, st, for that layout. Callers get an instance through inflate, which inflates the
 * layout and builds its binding, or through bind, which wraps a view tree already inflated from
 * it. Each overload without a component argument passes DataBindingUtil's default component on to
 * the deprecated overload that takes one. Because the class is abstract, a subclass fills every
 * view field once in the constructor and supplies setSt, while getSt reads back whatever setSt
 * stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;
import com.obtevan.photodive.entity.SettingsState;

public abstract class LayoutSettingsImgBinding extends ViewDataBinding {
  /**
   * Checkbox values exist only for items 5, 6, 7, 8 and 11, while items 1 to 4, 9 and 10 show
   * their value in a tvImgValue text view. Code that changes an item must use the field type that
   * matches it.
   */
  @NonNull
  public final CheckBox cbImgValue11;

  @NonNull
  public final CheckBox cbImgValue5;

  @NonNull
  public final CheckBox cbImgValue6;

  @NonNull
  public final CheckBox cbImgValue7;

  @NonNull
  public final CheckBox cbImgValue8;

  /**
   * The subclass takes this root container from slot 0 of its mapped views.
   */
  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llItemImg1;

  @NonNull
  public final LinearLayout llItemImg10;

  @NonNull
  public final LinearLayout llItemImg11;

  @NonNull
  public final LinearLayout llItemImg2;

  @NonNull
  public final LinearLayout llItemImg3;

  @NonNull
  public final LinearLayout llItemImg4;

  @NonNull
  public final LinearLayout llItemImg5;

  @NonNull
  public final LinearLayout llItemImg6;

  @NonNull
  public final LinearLayout llItemImg7;

  @NonNull
  public final LinearLayout llItemImg8;

  @NonNull
  public final LinearLayout llItemImg9;

  @NonNull
  public final RelativeLayout rlItemSetting0;

  @NonNull
  public final TextView tvExposure;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvImgValue1;

  @NonNull
  public final TextView tvImgValue10;

  @NonNull
  public final TextView tvImgValue2;

  @NonNull
  public final TextView tvImgValue3;

  @NonNull
  public final TextView tvImgValue4;

  @NonNull
  public final TextView tvImgValue9;

  @NonNull
  public final TextView tvIso;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRawFormat;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvShowBorder;

  @NonNull
  public final TextView tvSporty;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhiteB;

  /**
   * Marked Bindable so the data binding library gives the property an id. It is null until setSt
   * stores a value.
   */
  @Bindable
  protected SettingsState mSt;

  /**
   * Parameters follow the same alphabetical order as the fields, and the subclass passes its
   * mapped views in exactly this order, so adding or reordering a view means changing both
   * together. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected LayoutSettingsImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbImgValue11, CheckBox cbImgValue5, CheckBox cbImgValue6, CheckBox cbImgValue7,
      CheckBox cbImgValue8, LinearLayout llImage, LinearLayout llItemImg1, LinearLayout llItemImg10,
      LinearLayout llItemImg11, LinearLayout llItemImg2, LinearLayout llItemImg3,
      LinearLayout llItemImg4, LinearLayout llItemImg5, LinearLayout llItemImg6,
      LinearLayout llItemImg7, LinearLayout llItemImg8, LinearLayout llItemImg9,
      RelativeLayout rlItemSetting0, TextView tvExposure, TextView tvFlash, TextView tvImgValue1,
      TextView tvImgValue10, TextView tvImgValue2, TextView tvImgValue3, TextView tvImgValue4,
      TextView tvImgValue9, TextView tvIso, TextView tvOut, TextView tvPreview,
      TextView tvRawFormat, TextView tvResolution, TextView tvShowBorder, TextView tvSporty,
      TextView tvTimer, TextView tvTitle, TextView tvWhiteB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbImgValue11 = cbImgValue11;
    this.cbImgValue5 = cbImgValue5;
    this.cbImgValue6 = cbImgValue6;
    this.cbImgValue7 = cbImgValue7;
    this.cbImgValue8 = cbImgValue8;
    this.llImage = llImage;
    this.llItemImg1 = llItemImg1;
    this.llItemImg10 = llItemImg10;
    this.llItemImg11 = llItemImg11;
    this.llItemImg2 = llItemImg2;
    this.llItemImg3 = llItemImg3;
    this.llItemImg4 = llItemImg4;
    this.llItemImg5 = llItemImg5;
    this.llItemImg6 = llItemImg6;
    this.llItemImg7 = llItemImg7;
    this.llItemImg8 = llItemImg8;
    this.llItemImg9 = llItemImg9;
    this.rlItemSetting0 = rlItemSetting0;
    this.tvExposure = tvExposure;
    this.tvFlash = tvFlash;
    this.tvImgValue1 = tvImgValue1;
    this.tvImgValue10 = tvImgValue10;
    this.tvImgValue2 = tvImgValue2;
    this.tvImgValue3 = tvImgValue3;
    this.tvImgValue4 = tvImgValue4;
    this.tvImgValue9 = tvImgValue9;
    this.tvIso = tvIso;
    this.tvOut = tvOut;
    this.tvPreview = tvPreview;
    this.tvRawFormat = tvRawFormat;
    this.tvResolution = tvResolution;
    this.tvShowBorder = tvShowBorder;
    this.tvSporty = tvSporty;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvWhiteB = tvWhiteB;
  }

  /**
   * The subclass implements this, and null is accepted.
   */
  public abstract void setSt(@Nullable SettingsState st);

  @Nullable
  public SettingsState getSt() {
    return mSt;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters and the caller attaches the returned root view itself.
   */
  @NonNull
  public static LayoutSettingsImgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsImgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_settings_img and returns the binding created for it, passing
    // component through to that binding.
    return ViewDataBinding.<LayoutSettingsImgBinding>inflateInternal(inflater, R.layout.layout_settings_img, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingsImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingsImgBinding>inflateInternal(inflater, R.layout.layout_settings_img, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from layout_settings_img instead of inflating a new one.
   */
  public static LayoutSettingsImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingsImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning a binding built for R.layout.layout_settings_img.
    return (LayoutSettingsImgBinding)bind(component, view, R.layout.layout_settings_img);
  }
}
