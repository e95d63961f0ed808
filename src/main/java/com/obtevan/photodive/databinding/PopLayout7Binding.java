/*
 * Holds typed references to the two RadioButtons and the RadioGroup of pop_layout_7. It provides
 * static inflate and bind methods, all of which pass R.layout.pop_layout_7 to ViewDataBinding. The
 * concrete class that ViewDataBinding builds maps the views and calls the constructor. Overloads
 * without a component use DataBindingUtil's default component, so callers need not pass one. The
 * fields are final, so each binding keeps the views it was built with for its whole life.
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
 * Binding for pop_layout_7, the language popup (LanguageWindow). It has view references only and
 * no bindable variable.
 */
public abstract class PopLayout7Binding extends ViewDataBinding {
  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final RadioButton bt2;

  @NonNull
  public final RadioGroup rgContent;

  /**
   * Views arrive in alphabetical field order from the subclass's bindings array.
   */
  protected PopLayout7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton bt1, RadioButton bt2, RadioGroup rgContent) {
    // The base class uses the count to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.rgContent = rgContent;
  }

  @NonNull
  public static PopLayout7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree joins root; when it is false, root may still provide
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLayout7Binding>inflateInternal(inflater, R.layout.pop_layout_7, root, attachToRoot, component);
  }

  @NonNull
  public static PopLayout7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<PopLayout7Binding>inflateInternal(inflater, R.layout.pop_layout_7, null, false, component);
  }

  public static PopLayout7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a pop_layout_7 hierarchy.
   */
  @Deprecated
  public static PopLayout7Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the cast fails unless view came from
    // pop_layout_7.
    return (PopLayout7Binding)bind(component, view, R.layout.pop_layout_7);
  }
}
