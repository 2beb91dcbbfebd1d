/*
 * Declares the binding for the identify-info confirm dialog layout. It holds fixed references to
 * its back and close images, title and content text, cancel and OK buttons, a dotted line and a
 * background image, plus a bindable view model field. Each static inflate and bind factory goes
 * through ViewDataBinding with this layout's id and either the default component or a given one; a
 * subclass implements setViewModel.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel;

public abstract class ComVgpFragmentDialogIdentifyInfoConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpBackButton;

  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final TextView comVgpFragmentContentText;

  @NonNull
  public final Button comVgpFragmentDialogCancelButton;

  @NonNull
  public final Button comVgpFragmentDialogOkButton;

  @NonNull
  public final TextView comVgpFragmentTitleText;

  @NonNull
  public final ImageView dottedLine;

  @NonNull
  public final ImageView imgBg;

  /**
   * The subclass's setViewModel fills this field, and getViewModel returns it, so it is null until
   * a view model is set.
   */
  @Bindable
  protected DialogIdentifyInfoConfirmViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views must be passed in the order of the parameters.
   */
  protected ComVgpFragmentDialogIdentifyInfoConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpBackButton, ImageView comVgpCloseButton,
      TextView comVgpFragmentContentText, Button comVgpFragmentDialogCancelButton,
      Button comVgpFragmentDialogOkButton, TextView comVgpFragmentTitleText, ImageView dottedLine,
      ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpBackButton = comVgpBackButton;
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentContentText = comVgpFragmentContentText;
    this.comVgpFragmentDialogCancelButton = comVgpFragmentDialogCancelButton;
    this.comVgpFragmentDialogOkButton = comVgpFragmentDialogOkButton;
    this.comVgpFragmentTitleText = comVgpFragmentTitleText;
    this.dottedLine = dottedLine;
    this.imgBg = imgBg;
  }

  public abstract void setViewModel(@Nullable DialogIdentifyInfoConfirmViewModel viewModel);

  @Nullable
  public DialogIdentifyInfoConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentDialogIdentifyInfoConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component; with attachToRoot true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentDialogIdentifyInfoConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The view is inflated from this dialog's layout, and the binding built for it is returned
    // with this type.
    return ViewDataBinding.<ComVgpFragmentDialogIdentifyInfoConfirmBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_dialog_identify_info_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentDialogIdentifyInfoConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentDialogIdentifyInfoConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentDialogIdentifyInfoConfirmBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_dialog_identify_info_confirm, null, false, component);
  }

  public static ComVgpFragmentDialogIdentifyInfoConfirmBinding bind(@NonNull View view) {
    // This binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentDialogIdentifyInfoConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from
    // com_ralletix_fragment_dialog_identify_info_confirm.
    return (ComVgpFragmentDialogIdentifyInfoConfirmBinding)bind(component, view, R.layout.com_ralletix_fragment_dialog_identify_info_confirm);
  }
}
