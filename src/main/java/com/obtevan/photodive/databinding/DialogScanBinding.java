/*
 * Gives typed access to the eight id-bearing views of dialog_scan: a ListView, two ImageButtons,
 * two ImageViews and three TextViews. It also offers factories that inflate that layout or bind to
 * a root inflated from it. Every overload ends in inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_scan. The library then builds DialogScanBindingImpl, which finds the views and
 * calls the protected constructor once.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Views of R.layout.dialog_scan: the device list, search icon, battery and manual links
 * (ScanBleDialog).
 */
public abstract class DialogScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageButton ibtFile;

  @NonNull
  public final ImageButton ibtGuide;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPower;

  /**
   * No adapter is set here; lvDevice shows nothing until code holding the binding supplies one.
   */
  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvText1;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected DialogScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, ImageButton ibtFile, ImageButton ibtGuide, ImageView ivPic,
      ImageView ivPower, ListView lvDevice, TextView tvPower, TextView tvText1) {
    // The subclass passes 0, as there are no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ibtFile = ibtFile;
    this.ibtGuide = ibtGuide;
    this.ivPic = ivPic;
    this.ivPower = ivPower;
    this.lvDevice = lvDevice;
    this.tvPower = tvPower;
    this.tvText1 = tvText1;
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanBinding>inflateInternal(inflater, R.layout.dialog_scan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view is returned detached and layout params from
    // the top view are not applied.
    return ViewDataBinding.<DialogScanBinding>inflateInternal(inflater, R.layout.dialog_scan, null, false, component);
  }

  public static DialogScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_scan inflation.
    return (DialogScanBinding)bind(component, view, R.layout.dialog_scan);
  }
}
