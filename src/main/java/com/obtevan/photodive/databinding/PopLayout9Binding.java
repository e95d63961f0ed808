/*
 * Holds typed references to the three TextViews of pop_layout_9; the root is not exposed here. It
 * provides static inflate and bind entry points that pass R.layout.pop_layout_9 to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component. The
 * concrete subclass maps the tree and sets the final fields once through the protected
 * constructor.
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
 * Binding for pop_layout_9, the version popup (VersionWindow). It has view references only and no
 * bindable variable.
 */
public abstract class PopLayout9Binding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Views arrive in alphabetical field order from the subclass's bindings array.
   */
  protected PopLayout9Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView
      tv1, TextView tv2, TextView tv3) {
    // The count tells the base class how many observable fields to watch; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static PopLayout9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root, if given, for layout
    // parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLayout9Binding>inflateInternal(inflater, R.layout.pop_layout_9, root, attachToRoot, component);
  }

  @NonNull
  public static PopLayout9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLayout9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<PopLayout9Binding>inflateInternal(inflater, R.layout.pop_layout_9, null, false, component);
  }

  public static PopLayout9Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a pop_layout_9 hierarchy.
   */
  @Deprecated
  public static PopLayout9Binding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the binding from the layout id, so the cast holds only for a
    // pop_layout_9 root.
    return (PopLayout9Binding)bind(component, view, R.layout.pop_layout_9);
  }
}
