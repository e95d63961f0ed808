/*
 * Exposes the views of the activity_new layout and the bindings of its three included bars as
 * final fields, plus two bindable variables, mode and showBorder. Every static inflate and bind
 * method goes through ViewDataBinding, which creates the concrete Impl for R.layout.activity_new,
 * and the shorter overloads delegate to the deprecated ones that take a component. The setters are
 * abstract so the Impl can set dirty bits and schedule a rebind. The getters only return the last
 * stored value, which stays null until a setter runs.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Views of R.layout.activity_new (NewActivity) with its three included bars, plus the mode and
 * showBorder variables, which the Impl hands down to includeTop and includeLeft.
 */
public abstract class ActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnModel;

  @NonNull
  public final FrameLayout flKeyboardMenu;

  @NonNull
  public final FrameLayout flSurface;

  @NonNull
  public final LayoutBottomBinding includeBottom;

  @NonNull
  public final LayoutMainLeftBinding includeLeft;

  @NonNull
  public final LayoutMainTopBinding includeTop;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final TextView tvPower;

  /**
   * 0 photo, 1 video, 2 browser (NewActivity.currentMode). Null until setMode is called.
   */
  @Bindable
  protected Integer mMode;

  /**
   * Whether the bars around the preview are shown. Null until setShowBorder is called.
   */
  @Bindable
  protected Boolean mShowBorder;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected ActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, ImageView btnModel, FrameLayout flKeyboardMenu, FrameLayout flSurface,
      LayoutBottomBinding includeBottom, LayoutMainLeftBinding includeLeft,
      LayoutMainTopBinding includeTop, ImageView ivPower, TextView tvPower) {
    // _localFieldCount sizes the base class's table of observed fields. The Impl passes 3, one
    // slot for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnModel = btnModel;
    this.flKeyboardMenu = flKeyboardMenu;
    this.flSurface = flSurface;
    this.includeBottom = includeBottom;
    this.includeLeft = includeLeft;
    this.includeTop = includeTop;
    this.ivPower = ivPower;
    this.tvPower = tvPower;
  }

  /**
   * The implementation marks the mode flag and requests a rebind, which passes the value to
   * includeTop and includeLeft.
   */
  public abstract void setMode(@Nullable Integer mode);

  @Nullable
  public Integer getMode() {
    // Returns the value as soon as setMode stores it, even before the rebind that hands it to the
    // bars has run.
    return mMode;
  }

  /**
   * The implementation marks the showBorder flag and requests a rebind, which passes the value to
   * includeTop.
   */
  public abstract void setShowBorder(@Nullable Boolean showBorder);

  @Nullable
  public Boolean getShowBorder() {
    // Same as getMode: the stored value, which is null until setShowBorder runs.
    return mShowBorder;
  }

  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_new under root, which adds it to root only when attachToRoot is
    // true, and returns the binding created for that tree.
    return ViewDataBinding.<ActivityNewBinding>inflateInternal(inflater, R.layout.activity_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and leaves the work to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the tree comes back detached, so the caller must add
    // getRoot() to a window or container itself.
    return ViewDataBinding.<ActivityNewBinding>inflateInternal(inflater, R.layout.activity_new, null, false, component);
  }

  public static ActivityNewBinding bind(@NonNull View view) {
    // Supplies the default component and leaves the work to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_new inflation.
    return (ActivityNewBinding)bind(component, view, R.layout.activity_new);
  }
}
