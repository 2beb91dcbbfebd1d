/*
 * Declares the typed view handles and the view-model slot for the registration screen layout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate and bind overload ends in ViewDataBinding with the same layout resource,
 * passing DataBindingUtil's default component when the caller supplies none. The subclass fills
 * the final view fields through the constructor and implements setViewModel, which is how
 * mViewModel is set in the shown subclass; getViewModel only reads it back.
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
import com.ralletix.sdk.ui.register.RegisterViewModel;

public abstract class ComVgpFragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final Button comVgpFragmentRegisterButton;

  @NonNull
  public final EditText comVgpFragmentRegisterConfirmPasswordEdit;

  @NonNull
  public final EditText comVgpFragmentRegisterEmailEdit;

  @NonNull
  public final EditText comVgpFragmentRegisterPasswordEdit;

  @NonNull
  public final EditText comVgpFragmentRegisterUsernameEdit;

  @NonNull
  public final Button comVgpFragmentSupportButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * remaining arguments are views already located in the inflated hierarchy and are stored without
   * any checks.
   */
  protected ComVgpFragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comVgpCloseButton, Button comVgpFragmentRegisterButton,
      EditText comVgpFragmentRegisterConfirmPasswordEdit, EditText comVgpFragmentRegisterEmailEdit,
      EditText comVgpFragmentRegisterPasswordEdit, EditText comVgpFragmentRegisterUsernameEdit,
      Button comVgpFragmentSupportButton, Guideline guideline, ImageView houseIcon,
      ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentRegisterButton = comVgpFragmentRegisterButton;
    this.comVgpFragmentRegisterConfirmPasswordEdit = comVgpFragmentRegisterConfirmPasswordEdit;
    this.comVgpFragmentRegisterEmailEdit = comVgpFragmentRegisterEmailEdit;
    this.comVgpFragmentRegisterPasswordEdit = comVgpFragmentRegisterPasswordEdit;
    this.comVgpFragmentRegisterUsernameEdit = comVgpFragmentRegisterUsernameEdit;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.guideline = guideline;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a caller that needs its own component must use the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here; as with LayoutInflater, attachToRoot only has an effect when a root
    // is given.
    return ViewDataBinding.<ComVgpFragmentRegisterBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<ComVgpFragmentRegisterBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_register, null, false, component);
  }

  public static ComVgpFragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the registration layout instead of inflating a new one;
    // the cast relies on that layout resource mapping to this binding type.
    return (ComVgpFragmentRegisterBinding)bind(component, view, R.layout.com_ralletix_fragment_register);
  }
}
