/*
 * Exposes the views of the dialog_menu_filter layout as public final fields: the close button, a
 * plain View, and the bindings of its two included layouts. The layout declares no variables.
 * Every static inflate and bind method goes through ViewDataBinding, which creates the concrete
 * Impl for R.layout.dialog_menu_filter, and the shorter overloads supply the default component to
 * the deprecated ones.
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
 * Views of R.layout.dialog_menu_filter (MenuFilterDialog): the filter rows, the key column and the
 * close button.
 */
public abstract class DialogMenuFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LayoutFilterMenuBinding include;

  @NonNull
  public final FragmentKeyboardMenuBinding includeKey;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewNull;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected DialogMenuFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, LayoutFilterMenuBinding include, FragmentKeyboardMenuBinding includeKey,
      View viewNull) {
    // _localFieldCount is passed through. The Impl gives 2, one for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.include = include;
    this.includeKey = includeKey;
    this.viewNull = viewNull;
  }

  @NonNull
  public static DialogMenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, adding the tree only when attachToRoot is true.
    return ViewDataBinding.<DialogMenuFilterBinding>inflateInternal(inflater, R.layout.dialog_menu_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMenuFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and leaves the work to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree comes back detached, and the caller must place getRoot() itself.
    return ViewDataBinding.<DialogMenuFilterBinding>inflateInternal(inflater, R.layout.dialog_menu_filter, null, false, component);
  }

  public static DialogMenuFilterBinding bind(@NonNull View view) {
    // Supplies the default component and leaves the work to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMenuFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_menu_filter inflation.
    return (DialogMenuFilterBinding)bind(component, view, R.layout.dialog_menu_filter);
  }
}
