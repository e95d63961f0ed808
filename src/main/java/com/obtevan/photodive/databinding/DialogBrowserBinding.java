/*
 * Holds the seven views of the dialog_browser layout as public final fields: the pager, the two
 * side labels, the arrow images, the empty-state text and the close button. Callers reach them
 * without view lookups. The layout declares no variables. Every static inflate and bind method
 * goes through ViewDataBinding, which creates the concrete Impl for R.layout.dialog_browser, and
 * the shorter overloads pass the default component to the deprecated ones.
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
import androidx.viewpager.widget.ViewPager;

import com.obtevan.photodive.R;

/**
 * Views of R.layout.dialog_browser: the pager of saved files, its labels and arrows (BrowserDialog).
 */
public abstract class DialogBrowserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvLeftInfo;

  @NonNull
  public final TextView tvNothingTips;

  @NonNull
  public final TextView tvRightInfo;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected DialogBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, ImageView ivLeft, ImageView ivRight, TextView tvLeftInfo,
      TextView tvNothingTips, TextView tvRightInfo, ViewPager viewpager) {
    // _localFieldCount is passed straight through. The Impl gives 0, since nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvLeftInfo = tvLeftInfo;
    this.tvNothingTips = tvNothingTips;
    this.tvRightInfo = tvRightInfo;
    this.viewpager = viewpager;
  }

  @NonNull
  public static DialogBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_browser under root, adding it only when attachToRoot is true, and
    // returns the binding for that tree.
    return ViewDataBinding.<DialogBrowserBinding>inflateInternal(inflater, R.layout.dialog_browser, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and leaves the work to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned tree is detached until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<DialogBrowserBinding>inflateInternal(inflater, R.layout.dialog_browser, null, false, component);
  }

  public static DialogBrowserBinding bind(@NonNull View view) {
    // Supplies the default component and leaves the work to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_browser inflation.
    return (DialogBrowserBinding)bind(component, view, R.layout.dialog_browser);
  }
}
