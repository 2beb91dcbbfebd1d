/*
 * Holds typed references to the views of the update-password layout and the
 * UpdatePasswordViewModel bound to it, and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Each inflate and bind overload without a component
 * argument forwards to its deprecated counterpart with DataBindingUtil's default component, and
 * that counterpart hands the layout resource to the ViewDataBinding machinery. setViewModel is
 * abstract so the concrete subclass can record which expressions need re-evaluating, while
 * getViewModel only reads the field that the subclass stores.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.updatepassword.UpdatePasswordViewModel;

public abstract class ComVgpFragmentUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final TextView comVgpFragmentForgotPassDescriptionText;

  @NonNull
  public final Button comVgpFragmentSupportButton;

  @NonNull
  public final EditText comVgpFragmentUpdatePasswordConfirmPasswordEdit;

  @NonNull
  public final EditText comVgpFragmentUpdatePasswordCurrentPasswordEdit;

  @NonNull
  public final EditText comVgpFragmentUpdatePasswordPasswordEdit;

  @NonNull
  public final Button comVgpFragmentUpdatePasswordSubmitButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  @Bindable
  protected UpdatePasswordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * Each view arrives already looked up, so every view field is final and set exactly once here.
   */
  protected ComVgpFragmentUpdatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpCloseButton,
      TextView comVgpFragmentForgotPassDescriptionText, Button comVgpFragmentSupportButton,
      EditText comVgpFragmentUpdatePasswordConfirmPasswordEdit,
      EditText comVgpFragmentUpdatePasswordCurrentPasswordEdit,
      EditText comVgpFragmentUpdatePasswordPasswordEdit,
      Button comVgpFragmentUpdatePasswordSubmitButton, Guideline guideline, ImageView houseIcon,
      ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentForgotPassDescriptionText = comVgpFragmentForgotPassDescriptionText;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.comVgpFragmentUpdatePasswordConfirmPasswordEdit = comVgpFragmentUpdatePasswordConfirmPasswordEdit;
    this.comVgpFragmentUpdatePasswordCurrentPasswordEdit = comVgpFragmentUpdatePasswordCurrentPasswordEdit;
    this.comVgpFragmentUpdatePasswordPasswordEdit = comVgpFragmentUpdatePasswordPasswordEdit;
    this.comVgpFragmentUpdatePasswordSubmitButton = comVgpFragmentUpdatePasswordSubmitButton;
    this.guideline = guideline;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  public abstract void setViewModel(UpdatePasswordViewModel viewModel);

  @Nullable
  public UpdatePasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.inflate.
   */
  public static ComVgpFragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentUpdatePasswordBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_update_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it to one.
   */
  public static ComVgpFragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentUpdatePasswordBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_update_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from the update-password layout instead of inflating a new tree.
   */
  public static ComVgpFragmentUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentUpdatePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ComVgpFragmentUpdatePasswordBinding)bind(component, view, R.layout.com_ralletix_fragment_update_password);
  }
}
