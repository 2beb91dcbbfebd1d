/*
 * Base type for the forgot-password-by-mobile layout. It holds the seven views the layout exposes
 * and the bindable view model, and offers static factories that either inflate the layout or bind
 * an already inflated root. setViewModel is left abstract; the subclass implements it and drives
 * the view updates.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.forgotpasswordmobile.ForgotPasswordMobileViewModel;

/**
 * Binding for the forgot-password-by-mobile layout: the SMS text to send (copied on tap) and its
 * instruction.
 */
public abstract class ComVgpFragmentForgetPasswordByMobileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final TextView comVgpFragmentForgetPasswordMobileSmsText;

  @NonNull
  public final TextView comVgpFragmentForgotPassDescriptionText;

  @NonNull
  public final Button comVgpFragmentSupportButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  @Bindable
  protected ForgotPasswordMobileViewModel mViewModel;

  /**
   * Receives views the subclass has already located and stores them as given; _localFieldCount
   * tells the base how many observed fields the subclass uses.
   */
  protected ComVgpFragmentForgetPasswordByMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpCloseButton,
      TextView comVgpFragmentForgetPasswordMobileSmsText,
      TextView comVgpFragmentForgotPassDescriptionText, Button comVgpFragmentSupportButton,
      Guideline guideline, ImageView houseIcon, ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentForgetPasswordMobileSmsText = comVgpFragmentForgetPasswordMobileSmsText;
    this.comVgpFragmentForgotPassDescriptionText = comVgpFragmentForgotPassDescriptionText;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.guideline = guideline;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordMobileViewModel viewModel);

  @Nullable
  public ForgotPasswordMobileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with DataBindingUtil's default component; root and attachToRoot act as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ComVgpFragmentForgetPasswordByMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly; inflateInternal returns the binding already typed to this
   * class.
   */
  @Deprecated
  @NonNull
  public static ComVgpFragmentForgetPasswordByMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentForgetPasswordByMobileBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_forget_password_by_mobile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached.
   */
  @NonNull
  public static ComVgpFragmentForgetPasswordByMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentForgetPasswordByMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentForgetPasswordByMobileBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_forget_password_by_mobile, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component; the result is cast to this type, so
   * the view is expected to be the root of this class's layout.
   */
  public static ComVgpFragmentForgetPasswordByMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentForgetPasswordByMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComVgpFragmentForgetPasswordByMobileBinding)bind(component, view, R.layout.com_ralletix_fragment_forget_password_by_mobile);
  }
}
