/*
 * Abstract binding for the main keyboard layout that holds fifteen views as public final fields:
 * eleven ImageViews and four TextViews. A subclass finds the views and hands them to the protected
 * constructor. The static inflate overloads inflate R.layout.layout_main_keyboard through
 * inflateInternal, and the bind overloads work on a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

public abstract class LayoutMainKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDive;

  @NonNull
  public final ImageView ivDiveFrame;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDownFrame;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOkFrame;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivReturnFrame;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivUpFrame;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvEValue;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvNValue;

  /**
   * Parameters are in alphabetical field order; since eleven are ImageViews, a caller that swaps
   * two of them still compiles, so the order must be matched by hand.
   */
  protected LayoutMainKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDive, ImageView ivDiveFrame, ImageView ivDown, ImageView ivDownFrame,
      ImageView ivLocation, ImageView ivOk, ImageView ivOkFrame, ImageView ivReturn,
      ImageView ivReturnFrame, ImageView ivUp, ImageView ivUpFrame, TextView tvE, TextView tvEValue,
      TextView tvN, TextView tvNValue) {
    // _localFieldCount is the number of observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDive = ivDive;
    this.ivDiveFrame = ivDiveFrame;
    this.ivDown = ivDown;
    this.ivDownFrame = ivDownFrame;
    this.ivLocation = ivLocation;
    this.ivOk = ivOk;
    this.ivOkFrame = ivOkFrame;
    this.ivReturn = ivReturn;
    this.ivReturnFrame = ivReturnFrame;
    this.ivUp = ivUp;
    this.ivUpFrame = ivUpFrame;
    this.tvE = tvE;
    this.tvEValue = tvEValue;
    this.tvN = tvN;
    this.tvNValue = tvNValue;
  }

  @NonNull
  public static LayoutMainKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root, when given, also supplies
    // layout params to the new view.
    return ViewDataBinding.<LayoutMainKeyboardBinding>inflateInternal(inflater, R.layout.layout_main_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutMainKeyboardBinding>inflateInternal(inflater, R.layout.layout_main_keyboard, null, false, component);
  }

  public static LayoutMainKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from layout_main_keyboard, keyed by that
    // layout ID.
    return (LayoutMainKeyboardBinding)bind(component, view, R.layout.layout_main_keyboard);
  }
}
