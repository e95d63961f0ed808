/*
 * Base binding for pop_layout_4 that exposes no views and declares no variables, so its only use
 * is to inflate or wrap that layout and reach the root through getRoot(). All inflate and bind
 * overloads delegate to ViewDataBinding with R.layout.pop_layout_4, using DataBindingUtil's
 * default component when none is passed.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Binding for pop_layout_4, a layout whose views no Java code reads. It has no view references and
 * no bindable variable.
 */
public abstract class PopLayout4Binding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, as there are no view fields to assign.
   */
  protected PopLayout4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters.
   */
  @NonNull
  public static PopLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLayout4Binding>inflateInternal(inflater, R.layout.pop_layout_4, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot() itself.
   */
  @NonNull
  public static PopLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopLayout4Binding>inflateInternal(inflater, R.layout.pop_layout_4, null, false, component);
  }

  /**
   * Wraps a view already inflated from pop_layout_4, using the default component.
   */
  public static PopLayout4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a pop_layout_4 hierarchy.
   */
  @Deprecated
  public static PopLayout4Binding bind(@NonNull View view, @Nullable Object component) {
    return (PopLayout4Binding)bind(component, view, R.layout.pop_layout_4);
  }
}
