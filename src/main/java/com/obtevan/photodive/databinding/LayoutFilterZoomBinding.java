/*
 * Gives typed, final access to the views of layout_filter_zoom that carry an id: three radio
 * buttons and their RadioGroup, a ConstraintLayout, three Guidelines, two text views and three
 * line views. Every static inflate and bind method ends in ViewDataBinding, which inflates or
 * looks up the hierarchy for R.layout.layout_filter_zoom and returns the concrete binding created
 * for it. That binding's constructor fills these fields once. Overloads without a component
 * argument use DataBindingUtil's default component, and the rest pass theirs through unchanged.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Binding for layout_filter_zoom, the focus-mode panel of the zoom menu. It holds one final
 * reference per view with an id and declares no bindable variable.
 */
public abstract class LayoutFilterZoomBinding extends ViewDataBinding {
  /**
   * The three RadioButtons and rgContent are set once in the constructor and are final, so callers
   * can hold these references for the life of the binding.
   */
  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final RadioButton bt2;

  @NonNull
  public final RadioButton bt3;

  @NonNull
  public final ConstraintLayout clItem1;

  /**
   * Guidelines have no size of their own; other views in the ConstraintLayout are positioned
   * against them.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RadioGroup rgContent;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Parameters are in alphabetical field order, which is the order the subclass passes them from
   * its bindings array.
   */
  protected LayoutFilterZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton bt1, RadioButton bt2, RadioButton bt3, ConstraintLayout clItem1,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, RadioGroup rgContent,
      TextView tvTitle1, TextView tvValue1, View viewLine1, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.clItem1 = clItem1;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.rgContent = rgContent;
    this.tvTitle1 = tvTitle1;
    this.tvValue1 = tvValue1;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * root may be null, and attachToRoot has LayoutInflater's meaning, so with false root only
   * supplies layout parameters for the inflated view.
   */
  @NonNull
  public static LayoutFilterZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout this binding accepts.
    return ViewDataBinding.<LayoutFilterZoomBinding>inflateInternal(inflater, R.layout.layout_filter_zoom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root layout parameters are not
   * resolved against a parent and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutFilterZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterZoomBinding>inflateInternal(inflater, R.layout.layout_filter_zoom, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from layout_filter_zoom, using the default component.
   */
  public static LayoutFilterZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_filter_zoom inflation for this cast to hold.
    return (LayoutFilterZoomBinding)bind(component, view, R.layout.layout_filter_zoom);
  }
}
