/*
 * Provides the entry points for the item_window_list layout: inflate overloads that create the
 * hierarchy and bind overloads that wrap a root that already exists. Callers can only reach the
 * views through getRoot(). Every overload funnels into one of two ViewDataBinding helpers with
 * R.layout.item_window_list, and the object returned is an ItemWindowListBindingImpl.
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
 * Binding for item_window_list, a layout whose views no Java code reads. It has no view references
 * and no bindable variable.
 */
public abstract class ItemWindowListBinding extends ViewDataBinding {
  /**
   * Passes localFieldCount straight up; the Impl gives 0, so no observable slots are reserved.
   */
  protected ItemWindowListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Default-component form of the four-argument inflate; a null root leaves the item without
   * layout params from a parent.
   */
  @NonNull
  public static ItemWindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes unchanged to inflateInternal and on to the binding's constructor; null is
   * allowed.
   */
  @NonNull
  @Deprecated
  public static ItemWindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWindowListBinding>inflateInternal(inflater, R.layout.item_window_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, as if root were null and attachToRoot false; the caller must add getRoot()
   * to a parent.
   */
  @NonNull
  public static ItemWindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWindowListBinding>inflateInternal(inflater, R.layout.item_window_list, null, false, component);
  }

  /**
   * Uses the default component and relies on the same root requirement as the two-argument form.
   */
  public static ItemWindowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a item_window_list hierarchy.
   */
  @Deprecated
  public static ItemWindowListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWindowListBinding)bind(component, view, R.layout.item_window_list);
  }
}
