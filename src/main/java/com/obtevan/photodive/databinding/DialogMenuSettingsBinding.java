/*
 * Declares the typed view handles for the settings menu dialog and the static entry points that
 * produce them. The inflate overloads build a new tree from R.layout.dialog_menu_settings, and the
 * bind overloads attach to a tree that is already inflated; either way the caller receives an
 * instance of a subclass such as DialogMenuSettingsBindingImpl. The four include* fields are
 * nested bindings for included sub-layouts. The one bindable variable, mode, lives in mMode, is
 * written through the abstract setMode and is read back through getMode.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Abstract base that holds final references to located views and leaves reacting to a new mode to
 * the subclass.
 */
public abstract class DialogMenuSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Nested binding for the image-settings sub-layout. DialogMenuSettingsBindingImpl shows its root
   * only when mode is 0; includeVideo follows the same rule for mode 1 and includeSys for mode 2,
   * while includeKey's visibility is never changed there.
   */
  @NonNull
  public final LayoutSettingsImgBinding includeImg;

  @NonNull
  public final FragmentKeyboardMenuBinding includeKey;

  @NonNull
  public final LayoutSettingsSysBinding includeSys;

  @NonNull
  public final LayoutSettingsVideoBinding includeVideo;

  @NonNull
  public final ImageView rbtnImg;

  @NonNull
  public final ImageView rbtnSetting;

  @NonNull
  public final ImageView rbtnVideo;

  @NonNull
  public final LinearLayout rgSettings;

  @NonNull
  public final RelativeLayout rlSettingImg;

  @NonNull
  public final RelativeLayout rlSettingSystem;

  @NonNull
  public final RelativeLayout rlSettingVideo;

  @NonNull
  public final View viewNull;

  /**
   * Null until setMode is first called. The subclass unboxes null as 0, so a null mode shows the
   * image panel.
   */
  @Bindable
  protected Integer mMode;

  /**
   * Only reachable through a subclass constructor, which passes views it has already located.
   * _localFieldCount is the number of observed nested bindings; the settings subclass passes 4.
   */
  protected DialogMenuSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, LayoutSettingsImgBinding includeImg,
      FragmentKeyboardMenuBinding includeKey, LayoutSettingsSysBinding includeSys,
      LayoutSettingsVideoBinding includeVideo, ImageView rbtnImg, ImageView rbtnSetting,
      ImageView rbtnVideo, LinearLayout rgSettings, RelativeLayout rlSettingImg,
      RelativeLayout rlSettingSystem, RelativeLayout rlSettingVideo, View viewNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.includeImg = includeImg;
    this.includeKey = includeKey;
    this.includeSys = includeSys;
    this.includeVideo = includeVideo;
    this.rbtnImg = rbtnImg;
    this.rbtnSetting = rbtnSetting;
    this.rbtnVideo = rbtnVideo;
    this.rgSettings = rgSettings;
    this.rlSettingImg = rlSettingImg;
    this.rlSettingSystem = rlSettingSystem;
    this.rlSettingVideo = rlSettingVideo;
    this.viewNull = viewNull;
  }

  /**
   * In DialogMenuSettingsBindingImpl this stores the value, sets the mode dirty bit and schedules
   * a rebind, so panel visibility follows it.
   */
  public abstract void setMode(@Nullable Integer mode);

  @Nullable
  public Integer getMode() {
    return mMode;
  }

  @NonNull
  public static DialogMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set for the app, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogMenuSettingsBinding>inflateInternal(inflater, R.layout.dialog_menu_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMenuSettingsBinding>inflateInternal(inflater, R.layout.dialog_menu_settings, null, false, component);
  }

  @NonNull
  public static DialogMenuSettingsBinding bind(@NonNull View view) {
    // For a view tree already inflated from dialog_menu_settings; locates its views instead of
    // inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (DialogMenuSettingsBinding)bind(component, view, R.layout.dialog_menu_settings);
  }
}
