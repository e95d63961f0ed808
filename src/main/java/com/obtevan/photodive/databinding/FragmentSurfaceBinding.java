/*
 * Exposes the two id-bearing views of the fragment_surface layout as final fields and supplies
 * static factories that either inflate that layout or wrap a root that is already inflated. Every
 * factory ends in a ViewDataBinding helper given R.layout.fragment_surface, and the data binding
 * mapper turns that into a FragmentSurfaceBindingImpl, whose constructor finds the views and
 * passes them up here. The shorter overloads only add the default binding component and delegate
 * to the longer ones.
 */
package com.obtevan.photodive.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;

/**
 * Views of R.layout.fragment_surface: the camera preview surface and the white flash view of
 * SurfaceFragment.
 */
public abstract class FragmentSurfaceBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the view map, the view with id my_surfaceview.
   */
  @NonNull
  public final SurfaceView mySurfaceview;

  /**
   * Set once in the constructor from slot 2 of the view map, the view with id view_full.
   */
  @NonNull
  public final View viewFull;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected FragmentSurfaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView mySurfaceview, View viewFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mySurfaceview = mySurfaceview;
    this.viewFull = viewFull;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout params and
   * the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on unchanged to inflateInternal, which hands it to the new binding;
   * null is accepted.
   */
  @Deprecated
  @NonNull
  public static FragmentSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSurfaceBinding>inflateInternal(inflater, R.layout.fragment_surface, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing a null root and false.
   */
  @NonNull
  public static FragmentSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSurfaceBinding>inflateInternal(inflater, R.layout.fragment_surface, null, false, component);
  }

  /**
   * Uses the default component; see the two-argument form for what view must be.
   */
  public static FragmentSurfaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSurfaceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_surface inflation.
    return (FragmentSurfaceBinding)bind(component, view, R.layout.fragment_surface);
  }
}
