/*
 * Provides the typed view fields and the viewModel variable for the forgot-password layout. Views
 * are either inflated from R.layout.com_ralletix_fragment_forget_password or bound to an existing
 * root. The data binding runtime supplies the concrete subclass, which implements setViewModel.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.forgotpassword.ForgotPasswordViewModel;

public abstract class ComVgpFragmentForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final Button comVgpFragmentForgotPassChooserEmailButton;

  @NonNull
  public final Button comVgpFragmentForgotPassChooserMobileButton;

  @NonNull
  public final Button comVgpFragmentSupportButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  /**
   * Holds the view model most recently passed to setViewModel; getViewModel returns it, or null if
   * none has been set.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  protected ComVgpFragmentForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpCloseButton,
      Button comVgpFragmentForgotPassChooserEmailButton,
      Button comVgpFragmentForgotPassChooserMobileButton, Button comVgpFragmentSupportButton,
      Guideline guideline, ImageView houseIcon, ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentForgotPassChooserEmailButton = comVgpFragmentForgotPassChooserEmailButton;
    this.comVgpFragmentForgotPassChooserMobileButton = comVgpFragmentForgotPassChooserMobileButton;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.guideline = guideline;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_forget_password, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating a new one, using the default component.
   */
  public static ComVgpFragmentForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of com_ralletix_fragment_forget_password, or the cast to this binding
    // type can fail.
    return (ComVgpFragmentForgetPasswordBinding)bind(component, view, R.layout.com_ralletix_fragment_forget_password);
  }
}
