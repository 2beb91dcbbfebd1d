/*
 * Gives typed access to the ten views of the login layout and holds the LoginViewModel the layout
 * binds to. Among the views are the username and password fields and the login, register,
 * forgot-password and support buttons. The static inflate and bind methods hand the login layout
 * resource to the data binding runtime. That runtime creates the concrete subclass and passes the
 * located views to the protected constructor. setViewModel is left to that subclass, and
 * getViewModel returns the last model it stored, or null.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.login.LoginViewModel;

public abstract class ComVgpFragmentLoginBinding extends ViewDataBinding {

  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final Button comVgpFragmentLoginButton;

  @NonNull
  public final Button comVgpFragmentLoginForgotPasswordButton;

  @NonNull
  public final EditText comVgpFragmentLoginPasswordEdit;

  @NonNull
  public final Button comVgpFragmentLoginRegisterButton;

  @NonNull
  public final EditText comVgpFragmentLoginUsernameEdit;

  @NonNull
  public final Button comVgpFragmentSupportButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  /**
   * Stored by the subclass's setViewModel and read back by getViewModel; null until the first
   * call.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Receives each view already found in the inflated hierarchy; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ComVgpFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comVgpCloseButton, Button comVgpFragmentLoginButton,
      Button comVgpFragmentLoginForgotPasswordButton, EditText comVgpFragmentLoginPasswordEdit,
      Button comVgpFragmentLoginRegisterButton, EditText comVgpFragmentLoginUsernameEdit,
      Button comVgpFragmentSupportButton, Guideline guideline, ImageView houseIcon,
      ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentLoginButton = comVgpFragmentLoginButton;
    this.comVgpFragmentLoginForgotPasswordButton = comVgpFragmentLoginForgotPasswordButton;
    this.comVgpFragmentLoginPasswordEdit = comVgpFragmentLoginPasswordEdit;
    this.comVgpFragmentLoginRegisterButton = comVgpFragmentLoginRegisterButton;
    this.comVgpFragmentLoginUsernameEdit = comVgpFragmentLoginUsernameEdit;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.guideline = guideline;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  /**
   * Implemented by the generated subclass, which is expected to store the model and schedule a
   * rebind of the views.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the views are added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ComVgpFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument form, where inflateInternal builds the
   * binding for the login layout.
   */
  @Deprecated
  @NonNull
  public static ComVgpFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentLoginBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added.
   */
  @NonNull
  public static ComVgpFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentLoginBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_login, null, false, component);
  }

  /**
   * For a view hierarchy already inflated from the login layout; the cast in the overload below
   * depends on that.
   */
  @NonNull
  public static ComVgpFragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComVgpFragmentLoginBinding)bind(component, view, R.layout.com_ralletix_fragment_login);
  }
}
