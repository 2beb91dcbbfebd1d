/*
 * Abstract binding for the protect-account layout. It holds final references to the layout's views
 * and its included title binding, a bindable view-model slot, and static factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the protect-account layout id, and both
 * bind overloads end in the base bind method. The concrete subclass below connects the view model
 * to the views through setViewModel.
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
import com.ralletix.sdk.ui.protectaccount.ProtectAccountViewModel;

/**
 * Binding for the protect-account layout: username, password and confirmation edits, the submit
 * button and the title bar, whose back button the fragment hides when the screen follows login.
 */
public abstract class ComVgpFragmentProtectAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final EditText comVgpFragmentProtectAccountConfirmPasswordEdit;

  @NonNull
  public final EditText comVgpFragmentProtectAccountPasswordEdit;

  @NonNull
  public final Button comVgpFragmentProtectAccountSubmitButton;

  @NonNull
  public final EditText comVgpFragmentProtectAccountUserNameEdit;

  @NonNull
  public final Button comVgpFragmentSupportButton;

  /**
   * Holds a binding for the included title layout rather than a plain view, so the title bar keeps
   * its own variables and pending bindings.
   */
  @NonNull
  public final ComVgpFragmentTitleBinding comVgpFragmentTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  /**
   * Read by getViewModel, by the subclass's rebind pass and by its click handling. Only
   * setViewModel should write it, because a direct write sets no dirty flag and schedules no
   * rebind.
   */
  @Bindable
  protected ProtectAccountViewModel mViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount is how many observable
   * fields the subclass may register for change tracking; the protect-account implementation
   * passes two.
   */
  protected ComVgpFragmentProtectAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpCloseButton,
      EditText comVgpFragmentProtectAccountConfirmPasswordEdit,
      EditText comVgpFragmentProtectAccountPasswordEdit,
      Button comVgpFragmentProtectAccountSubmitButton,
      EditText comVgpFragmentProtectAccountUserNameEdit, Button comVgpFragmentSupportButton,
      ComVgpFragmentTitleBinding comVgpFragmentTitle, Guideline guideline, ImageView houseIcon,
      ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentProtectAccountConfirmPasswordEdit = comVgpFragmentProtectAccountConfirmPasswordEdit;
    this.comVgpFragmentProtectAccountPasswordEdit = comVgpFragmentProtectAccountPasswordEdit;
    this.comVgpFragmentProtectAccountSubmitButton = comVgpFragmentProtectAccountSubmitButton;
    this.comVgpFragmentProtectAccountUserNameEdit = comVgpFragmentProtectAccountUserNameEdit;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.comVgpFragmentTitle = comVgpFragmentTitle;
    this.guideline = guideline;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  /**
   * The implementation marks the binding dirty and requests a rebind, so a new value reaches the
   * views at the next executeBindings pass rather than at once.
   */
  public abstract void setViewModel(@Nullable ProtectAccountViewModel viewModel);

  @Nullable
  public ProtectAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentProtectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so callers never pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentProtectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned binding's root view itself.
    return ViewDataBinding.<ComVgpFragmentProtectAccountBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_protect_account, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentProtectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentProtectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left unattached and takes no layout parameters
    // from a container.
    return ViewDataBinding.<ComVgpFragmentProtectAccountBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_protect_account, null, false, component);
  }

  public static ComVgpFragmentProtectAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentProtectAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout view belongs to. The result is cast on the
    // assumption that view is this layout's root.
    return (ComVgpFragmentProtectAccountBinding)bind(component, view, R.layout.com_ralletix_fragment_protect_account);
  }
}
