/*
 * Gives typed access to the views of the forgot-password input layout and holds the view model
 * that the layout's expressions read. Callers get an instance from the static inflate or bind
 * methods. These hand the layout resource to the data binding runtime, which builds the concrete
 * subclass and fills the view fields through the protected constructor. The subclass implements
 * setViewModel, which stores into mViewModel and schedules a rebind. getViewModel therefore
 * returns whatever was last set, or null before any call.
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
import com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputViewModel;

public abstract class ComVgpFragmentForgetPasswordInputBinding extends ViewDataBinding {

  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final TextView comVgpFragmentForgotPassInputDescriptionText;

  @NonNull
  public final EditText comVgpFragmentForgotPassInputEdit;

  @NonNull
  public final Button comVgpFragmentForgotPassInputSubmitButton;

  @NonNull
  public final Button comVgpFragmentSupportButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  /**
   * Written only by the subclass's setViewModel, which also raises a change for the viewModel
   * property; null until the first call.
   */
  @Bindable
  protected ForgotPasswordInputViewModel mViewModel;

  /**
   * Each view argument is already located in the inflated hierarchy. _localFieldCount is the
   * number of observable fields the subclass tracks; it is passed on to ViewDataBinding, which
   * keeps one listener slot per field.
   */
  protected ComVgpFragmentForgetPasswordInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpCloseButton,
      TextView comVgpFragmentForgotPassInputDescriptionText, EditText comVgpFragmentForgotPassInputEdit,
      Button comVgpFragmentForgotPassInputSubmitButton, Button comVgpFragmentSupportButton,
      Guideline guideline, ImageView houseIcon, ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentForgotPassInputDescriptionText = comVgpFragmentForgotPassInputDescriptionText;
    this.comVgpFragmentForgotPassInputEdit = comVgpFragmentForgotPassInputEdit;
    this.comVgpFragmentForgotPassInputSubmitButton = comVgpFragmentForgotPassInputSubmitButton;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.guideline = guideline;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  /**
   * The generated subclass stores the model, marks its views dirty and requests a rebind; with
   * null, the bound texts become null and the loading flag false.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordInputViewModel viewModel);

  /**
   * Plain accessor with no rebind side effect; it returns the value as last stored, null included.
   */
  @Nullable
  public ForgotPasswordInputViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new views are added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ComVgpFragmentForgetPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is passed to inflateInternal, which returns the binding the runtime created for
   * that layout, typed by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static ComVgpFragmentForgetPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentForgetPasswordInputBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_forget_password_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static ComVgpFragmentForgetPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentForgetPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentForgetPasswordInputBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_forget_password_input, null, false, component);
  }

  /**
   * Meant for a view hierarchy already inflated from this same layout; the cast in the overload
   * below relies on that.
   */
  @NonNull
  public static ComVgpFragmentForgetPasswordInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentForgetPasswordInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComVgpFragmentForgetPasswordInputBinding)bind(component, view, R.layout.com_ralletix_fragment_forget_password_input);
  }
}
