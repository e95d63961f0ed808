/*
 * Gives typed, final access to the three TextViews of pop_layout_2: btAdd, btValue and btMul. The
 * static inflate and bind overloads all delegate to ViewDataBinding with R.layout.pop_layout_2,
 * and the concrete binding fills the fields once through the protected constructor. Overloads
 * without a component use DataBindingUtil's default one.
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
 * Binding for pop_layout_2, the stepper popup (ExposureWindow, IsoWindow, WhiteBalanceWindow). It
 * has view references only and no bindable variable.
 */
public abstract class PopLayout2Binding extends ViewDataBinding {
  /**
   * In the concrete binding, btAdd comes from id bt_add (slot 1), btValue from bt_value (slot 2)
   * and btMul from bt_mul (slot 3).
   */
  @NonNull
  public final TextView btAdd;

  @NonNull
  public final TextView btMul;

  @NonNull
  public final TextView btValue;

  /**
   * Views arrive in alphabetical field order from the subclass's bindings array.
   */
  protected PopLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView
      btAdd, TextView btMul, TextView btValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.btMul = btMul;
    this.btValue = btValue;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters.
   */
  @NonNull
  public static PopLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLayout2Binding>inflateInternal(inflater, R.layout.pop_layout_2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot() itself.
   */
  @NonNull
  public static PopLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopLayout2Binding>inflateInternal(inflater, R.layout.pop_layout_2, null, false, component);
  }

  /**
   * Wraps a view already inflated from pop_layout_2, using the default component.
   */
  public static PopLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a pop_layout_2 hierarchy.
   */
  @Deprecated
  public static PopLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PopLayout2Binding)bind(component, view, R.layout.pop_layout_2);
  }
}
