/*
 * Provides the entry points for the item_window_single layout: inflate overloads that build the
 * hierarchy and bind overloads that wrap a root already inflated from it. Callers can reach its
 * views only through getRoot(). All overloads end in one of two ViewDataBinding helpers with
 * R.layout.item_window_single, and the object they return is an ItemWindowSingleBindingImpl.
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
 * Binding for item_window_single, a layout whose views no Java code reads. It has no view
 * references and no bindable variable.
 */
public abstract class ItemWindowSingleBinding extends ViewDataBinding {
  /**
   * Passes localFieldCount straight up; the Impl passes 0, so no observable slots are reserved.
   */
  protected ItemWindowSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Default-component form of the four-argument inflate; with attachToRoot false, root only
   * supplies layout params.
   */
  @NonNull
  public static ItemWindowSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed unchanged to inflateInternal and then to the binding's constructor;
   * null is accepted.
   */
  @NonNull
  @Deprecated
  public static ItemWindowSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWindowSingleBinding>inflateInternal(inflater, R.layout.item_window_single, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemWindowSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWindowSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWindowSingleBinding>inflateInternal(inflater, R.layout.item_window_single, null, false, component);
  }

  /**
   * Uses the default component; the view must meet the same requirement as in the two-argument
   * form.
   */
  public static ItemWindowSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a item_window_single hierarchy.
   */
  @Deprecated
  public static ItemWindowSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWindowSingleBinding)bind(component, view, R.layout.item_window_single);
  }
}
