/*
 * Gives typed access to the seven id-bearing TextViews of fragment_keyboard_menu. It also offers
 * factories that inflate that layout or bind to a root inflated from it. Each inflate call builds
 * a fresh view tree with its own binding, while bind attaches to a root that was inflated from
 * this layout elsewhere. All overloads end in inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_keyboard_menu, and the library supplies FragmentKeyboardMenuBindingImpl to
 * fill the fields.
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
 * Views of R.layout.fragment_keyboard_menu: the position texts and the five on-screen keys. Used by
 * KeyboardMenuFragment and as includeKey of the menu dialogs.
 */
public abstract class FragmentKeyboardMenuBinding extends ViewDataBinding {
  /**
   * All seven fields are TextViews; the subclass casts each found view, so changing a widget type
   * in the layout needs a matching change here.
   */
  @NonNull
  public final TextView tvDive;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvEValue;

  @NonNull
  public final TextView tvNValue;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvUp;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected FragmentKeyboardMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDive, TextView tvDown, TextView tvEValue, TextView tvNValue, TextView tvOk,
      TextView tvReturn, TextView tvUp) {
    // The subclass passes 0, as there are no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDive = tvDive;
    this.tvDown = tvDown;
    this.tvEValue = tvEValue;
    this.tvNValue = tvNValue;
    this.tvOk = tvOk;
    this.tvReturn = tvReturn;
    this.tvUp = tvUp;
  }

  @NonNull
  public static FragmentKeyboardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKeyboardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null the top view's layout params are ignored; attachToRoot true adds the tree to
    // root.
    return ViewDataBinding.<FragmentKeyboardMenuBinding>inflateInternal(inflater, R.layout.fragment_keyboard_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeyboardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKeyboardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, and the caller adds it.
    return ViewDataBinding.<FragmentKeyboardMenuBinding>inflateInternal(inflater, R.layout.fragment_keyboard_menu, null, false, component);
  }

  public static FragmentKeyboardMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyboardMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_keyboard_menu inflation.
    return (FragmentKeyboardMenuBinding)bind(component, view, R.layout.fragment_keyboard_menu);
  }
}
