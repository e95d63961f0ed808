/*
 * Declares typed handles for the zoom menu dialog and the static inflate and bind entry points for
 * R.layout.dialog_menu_zoom. It holds two nested bindings, include for the filter zoom sub-layout
 * and includeKey for the keyboard menu, plus the seek bar, power label and icons that a caller
 * wires up itself. The bindable mode variable is kept in mMode; setMode is left to a subclass, and
 * getMode returns whatever value was last stored.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Abstract base holding final references to located views; the subclass decides what setMode does.
 */
public abstract class DialogMenuZoomBinding extends ViewDataBinding {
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
   * Nested binding for the filter zoom sub-layout. The subclass observes it as local field 0, and
   * includeKey as local field 1.
   */
  @NonNull
  public final LayoutFilterZoomBinding include;

  @NonNull
  public final FragmentKeyboardMenuBinding includeKey;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMull;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final View viewNull;

  /**
   * Null until setMode is called. DialogMenuZoomBindingImpl only stores the value and never reads
   * it in executeBindings.
   */
  @Bindable
  protected Integer mMode;

  /**
   * Reachable only through a subclass constructor. The zoom subclass passes 2 as _localFieldCount,
   * one per nested binding.
   */
  protected DialogMenuZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, LayoutFilterZoomBinding include,
      FragmentKeyboardMenuBinding includeKey, ImageView ivAdd, ImageView ivMull, ImageView ivPower,
      SeekBar seekbar, TextView tvPower, View viewNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.include = include;
    this.includeKey = includeKey;
    this.ivAdd = ivAdd;
    this.ivMull = ivMull;
    this.ivPower = ivPower;
    this.seekbar = seekbar;
    this.tvPower = tvPower;
    this.viewNull = viewNull;
  }

  public abstract void setMode(@Nullable Integer mode);

  @Nullable
  public Integer getMode() {
    return mMode;
  }

  @NonNull
  public static DialogMenuZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogMenuZoomBinding>inflateInternal(inflater, R.layout.dialog_menu_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMenuZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMenuZoomBinding>inflateInternal(inflater, R.layout.dialog_menu_zoom, null, false, component);
  }

  @NonNull
  public static DialogMenuZoomBinding bind(@NonNull View view) {
    // For a view tree already inflated from dialog_menu_zoom; its views are located rather than
    // inflated anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class mapped to this layout id.
    return (DialogMenuZoomBinding)bind(component, view, R.layout.dialog_menu_zoom);
  }
}
