/*
 * Gives typed access to the three id-bearing views of dialog_user_manual: a plain View, a PDFView
 * from the barteksc pdfviewer library, and a close TextView. It also offers factories to inflate
 * that layout or bind to a root inflated from it. All overloads end in inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_user_manual, and the library builds
 * DialogUserManualBindingImpl to fill the fields.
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

import com.github.barteksc.pdfviewer.PDFView;

import com.obtevan.photodive.R;

/**
 * Views of R.layout.dialog_user_manual: the dimmed background, the PDF view and the close button
 * (UserManualDialog).
 */
public abstract class DialogUserManualBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  /**
   * The subclass casts the found view to PDFView, so the layout must declare that exact class for
   * pdf_view.
   */
  @NonNull
  public final PDFView pdfView;

  /**
   * Typed as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * The views come in alphabetical field order, whatever slot each was found in.
   */
  protected DialogUserManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, PDFView pdfView, View viewBg) {
    // The subclass passes 0, as nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.pdfView = pdfView;
    this.viewBg = viewBg;
  }

  @NonNull
  public static DialogUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; with root null the top view's layout params are not
    // applied.
    return ViewDataBinding.<DialogUserManualBinding>inflateInternal(inflater, R.layout.dialog_user_manual, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root detached, and the caller places it.
    return ViewDataBinding.<DialogUserManualBinding>inflateInternal(inflater, R.layout.dialog_user_manual, null, false, component);
  }

  public static DialogUserManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserManualBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_user_manual inflation.
    return (DialogUserManualBinding)bind(component, view, R.layout.dialog_user_manual);
  }
}
