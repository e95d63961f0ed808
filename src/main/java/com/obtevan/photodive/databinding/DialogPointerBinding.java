/*
 * Holds typed references to the eleven id-bearing views of the dialog_pointer layout. It also
 * supplies static factories that either inflate that layout or attach to a root already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_pointer, and both bind overloads end in ViewDataBinding.bind. The data binding
 * library then picks the concrete class, which finds the views and hands them to the protected
 * constructor. Each field is final and set once there, so holders of the binding read views
 * directly without findViewById.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Views of R.layout.dialog_pointer: the compass dial, clock, battery and dive data (PointerDialog).
 */
public abstract class DialogPointerBinding extends ViewDataBinding {
  /**
   * Field types must match the widgets in the layout, because the subclass casts each found view
   * to them; btnClose is a TextView there, not a Button.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivDial;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvDepth;

  @NonNull
  public final TextView tvDiveTime;

  @NonNull
  public final TextView tvMaxDepth;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvSurfaceTime;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected DialogPointerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, ImageView ivDial, ImageView ivPower, TextView tvAngle, TextView tvDepth,
      TextView tvDiveTime, TextView tvMaxDepth, TextView tvPower, TextView tvSurfaceTime,
      TextView tvTemp, TextView tvTime) {
    // The subclass passes 0 as the local field count, since the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivDial = ivDial;
    this.ivPower = ivPower;
    this.tvAngle = tvAngle;
    this.tvDepth = tvDepth;
    this.tvDiveTime = tvDiveTime;
    this.tvMaxDepth = tvMaxDepth;
    this.tvPower = tvPower;
    this.tvSurfaceTime = tvSurfaceTime;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogPointerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component was installed, and these
    // bindings accept null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPointerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root and root's layout params apply; with
    // root null the top view's layout params are not applied.
    return ViewDataBinding.<DialogPointerBinding>inflateInternal(inflater, R.layout.dialog_pointer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPointerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPointerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned root view has no parent and the caller
    // must place it.
    return ViewDataBinding.<DialogPointerBinding>inflateInternal(inflater, R.layout.dialog_pointer, null, false, component);
  }

  public static DialogPointerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPointerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_pointer inflation.
    return (DialogPointerBinding)bind(component, view, R.layout.dialog_pointer);
  }
}
