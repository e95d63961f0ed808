/*
 * Gives dialog_connect_success a binding type with no view fields and no variables. Its use lies
 * in the static factories. Each goes through ViewDataBinding, which creates the concrete Impl for
 * R.layout.dialog_connect_success and returns it with getRoot() set to the inflated tree. The
 * shorter overloads only supply the default component to the deprecated ones.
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
 * Binding of R.layout.dialog_connect_success. ConnectSuccessDialog reads only getRoot().
 */
public abstract class DialogConnectSuccessBinding extends ViewDataBinding {
  /**
   * The layout has no views the code reads, so only the root is kept.
   */
  protected DialogConnectSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is passed through unchanged. The Impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, adding the tree only when attachToRoot is true.
    return ViewDataBinding.<DialogConnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_connect_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and leaves the work to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree comes back detached, and the caller must place getRoot() itself.
    return ViewDataBinding.<DialogConnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_connect_success, null, false, component);
  }

  public static DialogConnectSuccessBinding bind(@NonNull View view) {
    // Supplies the default component and leaves the work to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_connect_success inflation.
    return (DialogConnectSuccessBinding)bind(component, view, R.layout.dialog_connect_success);
  }
}
