/*
 * Gives typed, final access to the eight RadioButtons of pop_layout_10 and the RadioGroup that
 * holds them. The static inflate and bind overloads all delegate to ViewDataBinding with
 * R.layout.pop_layout_10, and the concrete binding the library creates fills the fields once
 * through the protected constructor. Overloads without a component use DataBindingUtil's default
 * one.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Binding for pop_layout_10, the eight-choice popup (CountDownWindow). It has view references only
 * and no bindable variable.
 */
public abstract class PopLayout10Binding extends ViewDataBinding {
  /**
   * Set once by the constructor; bt1 through bt8 come from ids bt_1 through bt_8, which the
   * concrete binding maps to slots 1 to 8.
   */
  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final RadioButton bt2;

  @NonNull
  public final RadioButton bt3;

  @NonNull
  public final RadioButton bt4;

  @NonNull
  public final RadioButton bt5;

  @NonNull
  public final RadioButton bt6;

  @NonNull
  public final RadioButton bt7;

  @NonNull
  public final RadioButton bt8;

  /**
   * rgContent is the layout's root, passed in from slot 0 by the concrete binding.
   */
  @NonNull
  public final RadioGroup rgContent;

  /**
   * Views arrive in alphabetical field order from the subclass's bindings array.
   */
  protected PopLayout10Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton bt1, RadioButton bt2, RadioButton bt3, RadioButton bt4, RadioButton bt5,
      RadioButton bt6, RadioButton bt7, RadioButton bt8, RadioGroup rgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.rgContent = rgContent;
  }

  /**
   * root may be null, and attachToRoot has LayoutInflater's meaning, so with false root only
   * supplies layout parameters.
   */
  @NonNull
  public static PopLayout10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLayout10Binding>inflateInternal(inflater, R.layout.pop_layout_10, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot() to a window or view
   * itself.
   */
  @NonNull
  public static PopLayout10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopLayout10Binding>inflateInternal(inflater, R.layout.pop_layout_10, null, false, component);
  }

  /**
   * Wraps a view already inflated from pop_layout_10, using the default component.
   */
  public static PopLayout10Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a pop_layout_10 hierarchy.
   */
  @Deprecated
  public static PopLayout10Binding bind(@NonNull View view, @Nullable Object component) {
    return (PopLayout10Binding)bind(component, view, R.layout.pop_layout_10);
  }
}
