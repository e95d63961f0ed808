/*
 * Exposes the root and three text views of the layout_bottom layout as final fields and supplies
 * the usual inflate and bind factories for that layout. The factories pass R.layout.layout_bottom
 * to ViewDataBinding helpers, which produce a LayoutBottomBindingImpl; that class finds the views
 * and feeds them into this constructor. The binding carries no variables, so callers set text on
 * the fields directly.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Views of R.layout.layout_bottom, the bottom bar of activity_new (included as includeBottom).
 * clContent is the layout's root view.
 */
public abstract class LayoutBottomBinding extends ViewDataBinding {
  /**
   * This is slot 0 of the view map, the root itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Set from slot 2 of the view map, the view with id tv_depth.
   */
  @NonNull
  public final TextView tvDepth;

  /**
   * Set from slot 3 of the view map, the view with id tv_tem.
   */
  @NonNull
  public final TextView tvTem;

  /**
   * Set from slot 1, the view with id tv_time; slots follow layout order, while fields follow name
   * order.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected LayoutBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvDepth, TextView tvTem, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvDepth = tvDepth;
    this.tvTem = tvTem;
    this.tvTime = tvTime;
  }

  /**
   * Default-component form of the four-argument inflate; root may be null.
   */
  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes unchanged to inflateInternal and then to the binding; null is accepted.
   */
  @Deprecated
  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomBinding>inflateInternal(inflater, R.layout.layout_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomBinding>inflateInternal(inflater, R.layout.layout_bottom, null, false, component);
  }

  /**
   * Uses the default component; see the two-argument form for what view must be.
   */
  public static LayoutBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_bottom inflation.
    return (LayoutBottomBinding)bind(component, view, R.layout.layout_bottom);
  }
}
