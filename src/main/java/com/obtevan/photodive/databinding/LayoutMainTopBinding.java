/*
 * Abstract binding for the main screen's top bar. It holds the root ConstraintLayout, three
 * AutofitTextViews and a Chronometer as public final fields, plus two bindable values, mode and
 * showBorder. A subclass supplies the views through the protected constructor and implements both
 * setters, which decide how the values reach the views; the getters return the last stored values.
 * The static inflate and bind overloads create bindings for R.layout.layout_main_top.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;
import com.obtevan.photodive.customView.AutofitTextView;

public abstract class LayoutMainTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AutofitTextView tvCenterInfo;

  @NonNull
  public final AutofitTextView tvLeftInfo;

  @NonNull
  public final AutofitTextView tvRightInfo;

  @NonNull
  public final Chronometer tvVideoTime;

  /**
   * Both values are boxed and start null; the subclass reads a null mode as 0 and a null
   * showBorder as false.
   */
  @Bindable
  protected Integer mMode;

  @Bindable
  protected Boolean mShowBorder;

  /**
   * Parameter order is alphabetical by field; the subclass passes its found views in this order.
   */
  protected LayoutMainTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, AutofitTextView tvCenterInfo, AutofitTextView tvLeftInfo,
      AutofitTextView tvRightInfo, Chronometer tvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvCenterInfo = tvCenterInfo;
    this.tvLeftInfo = tvLeftInfo;
    this.tvRightInfo = tvRightInfo;
    this.tvVideoTime = tvVideoTime;
  }

  public abstract void setMode(@Nullable Integer mode);

  @Nullable
  public Integer getMode() {
    return mMode;
  }

  public abstract void setShowBorder(@Nullable Boolean showBorder);

  @Nullable
  public Boolean getShowBorder() {
    return mShowBorder;
  }

  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_main_top under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutMainTopBinding>inflateInternal(inflater, R.layout.layout_main_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutMainTopBinding>inflateInternal(inflater, R.layout.layout_main_top, null, false, component);
  }

  public static LayoutMainTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from layout_main_top.
    return (LayoutMainTopBinding)bind(component, view, R.layout.layout_main_top);
  }
}
