/*
 * Abstract binding for the main screen's left panel, holding the root ConstraintLayout and three
 * AutofitTextViews as public final fields plus a bindable mode value. A subclass passes the found
 * views to the protected constructor and implements setMode, and getMode returns whatever was last
 * stored. The static inflate and bind overloads create bindings for R.layout.layout_main_left.
 * When no component is given they use DataBindingUtil's default component.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;
import com.obtevan.photodive.customView.AutofitTextView;

public abstract class LayoutMainLeftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AutofitTextView tvAf;

  @NonNull
  public final AutofitTextView tvDepthAlarm;

  @NonNull
  public final AutofitTextView tvFlash;

  /**
   * Null until a subclass's setMode stores a value; there is no default.
   */
  @Bindable
  protected Integer mMode;

  /**
   * clContent is the layout's root view, passed in by the subclass along with the three text
   * views.
   */
  protected LayoutMainLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, AutofitTextView tvAf, AutofitTextView tvDepthAlarm,
      AutofitTextView tvFlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvAf = tvAf;
    this.tvDepthAlarm = tvDepthAlarm;
    this.tvFlash = tvFlash;
  }

  /**
   * The implementation only stores the value.
   */
  public abstract void setMode(@Nullable Integer mode);

  @Nullable
  public Integer getMode() {
    return mMode;
  }

  @NonNull
  public static LayoutMainLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_main_left under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutMainLeftBinding>inflateInternal(inflater, R.layout.layout_main_left, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutMainLeftBinding>inflateInternal(inflater, R.layout.layout_main_left, null, false, component);
  }

  public static LayoutMainLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from layout_main_left.
    return (LayoutMainLeftBinding)bind(component, view, R.layout.layout_main_left);
  }
}
