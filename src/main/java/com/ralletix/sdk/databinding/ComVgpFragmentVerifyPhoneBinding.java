/*
 * Holds typed references to the views of the verify-phone layout (code entry, resend, submit,
 * support and close controls among them) and the VerifyPhoneViewModel bound to it, plus static
 * factories that inflate that layout or bind to an existing view. Overloads without a component
 * forward to the deprecated ones using DataBindingUtil's default component, and those pass the
 * layout resource to ViewDataBinding. setViewModel is abstract, so a concrete subclass decides how
 * assigning the view model schedules view updates, while getViewModel just returns the stored
 * field.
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
import com.ralletix.sdk.ui.verifyphone.VerifyPhoneViewModel;

public abstract class ComVgpFragmentVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final TextView comVgpFragmentForgotPassDescriptionText;

  @NonNull
  public final Button comVgpFragmentSupportButton;

  @NonNull
  public final EditText comVgpFragmentVerifyPhoneCodeEdit;

  @NonNull
  public final Button comVgpFragmentVerifyPhoneResendButton;

  @NonNull
  public final Button comVgpFragmentVerifyPhoneSubmitButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  @Bindable
  protected VerifyPhoneViewModel mViewModel;

  /**
   * Views are resolved before this constructor runs and stored once in final fields;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ComVgpFragmentVerifyPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpCloseButton,
      TextView comVgpFragmentForgotPassDescriptionText, Button comVgpFragmentSupportButton,
      EditText comVgpFragmentVerifyPhoneCodeEdit,
      Button comVgpFragmentVerifyPhoneResendButton, Button comVgpFragmentVerifyPhoneSubmitButton,
      Guideline guideline, ImageView houseIcon, ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentForgotPassDescriptionText = comVgpFragmentForgotPassDescriptionText;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.comVgpFragmentVerifyPhoneCodeEdit = comVgpFragmentVerifyPhoneCodeEdit;
    this.comVgpFragmentVerifyPhoneResendButton = comVgpFragmentVerifyPhoneResendButton;
    this.comVgpFragmentVerifyPhoneSubmitButton = comVgpFragmentVerifyPhoneSubmitButton;
    this.guideline = guideline;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  public abstract void setViewModel(VerifyPhoneViewModel viewModel);

  @Nullable
  public VerifyPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the new layout is added to root or only takes its layout
   * parameters.
   */
  public static ComVgpFragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_verify_phone, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, so no parent layout parameters apply.
   */
  public static ComVgpFragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_verify_phone, null, false, component);
  }

  /**
   * Attaches to a view already inflated from the verify-phone layout rather than creating one.
   */
  public static ComVgpFragmentVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentVerifyPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the base bind to this type.
    return (ComVgpFragmentVerifyPhoneBinding)bind(component, view, R.layout.com_ralletix_fragment_verify_phone);
  }
}
