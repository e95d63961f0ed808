/*
 * Gives typed access to the RecyclerView of popup_window and offers static ways to get the
 * binding: inflate a new tree or bind an existing view. Every overload passes
 * R.layout.popup_window to ViewDataBinding, which builds the concrete binding. Overloads without a
 * component supply DataBindingUtil's default component. rvContent is final and set once through
 * the constructor, which the concrete subclass calls with the mapped view.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevan.photodive.R;

/**
 * Binding for popup_window. Its only view is the root RecyclerView, and it declares no bindable
 * variable.
 */
public abstract class PopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * The count tells the base class how many observable fields to track.
   */
  protected PopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false keeps it detached while root may give layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout this binding accepts.
    return ViewDataBinding.<PopupWindowBinding>inflateInternal(inflater, R.layout.popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree that has no parent layout parameters.
    return ViewDataBinding.<PopupWindowBinding>inflateInternal(inflater, R.layout.popup_window, null, false, component);
  }

  public static PopupWindowBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a popup_window inflation for this cast to hold.
    return (PopupWindowBinding)bind(component, view, R.layout.popup_window);
  }
}
