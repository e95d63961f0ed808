/*
 * Gives typed access to the two id-bearing views of dialog_preview, the picture ImageView and the
 * close TextView. It also offers factories that inflate that layout or bind to a root inflated
 * from it. All overloads reduce to inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_preview, and the library returns a DialogPreviewBindingImpl whose constructor
 * supplies both views.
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
 * Views of R.layout.dialog_preview: the picture and the close button (PreViewDialog).
 */
public abstract class DialogPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivPic;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected DialogPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, ImageView ivPic) {
    // The subclass passes 0 here, as nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivPic = ivPic;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null the top view's layout params are dropped; with attachToRoot true the view
    // joins root.
    return ViewDataBinding.<DialogPreviewBinding>inflateInternal(inflater, R.layout.dialog_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<DialogPreviewBinding>inflateInternal(inflater, R.layout.dialog_preview, null, false, component);
  }

  public static DialogPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_preview inflation.
    return (DialogPreviewBinding)bind(component, view, R.layout.dialog_preview);
  }
}
