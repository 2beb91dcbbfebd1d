/*
 * Declares the typed binding for the com_ralletix_fragment_account_info layout: twelve final view
 * references handed in by a subclass constructor, plus two bindable variables, a DataManager and
 * an AccountInfoViewModel, that a subclass fills in through the abstract setters. The static
 * inflate and bind methods create instances through ViewDataBinding, passing DataBindingUtil's
 * default component when none is given. Callers therefore get the subclass registered for this
 * layout rather than constructing one directly, and must then set the variables for the views to
 * show data.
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
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel;

/**
 * Abstract because the variable setters and the code that pushes values into the views come from a
 * subclass such as ComVgpFragmentAccountInfoBindingImpl.
 */
public abstract class ComVgpFragmentAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final Button comVgpFragmentAccountEditProfileButton;

  @NonNull
  public final TextView comVgpFragmentAccountIdText;

  @NonNull
  public final Button comVgpFragmentAccountLinkButton;

  @NonNull
  public final Button comVgpFragmentAccountLogoutButton;

  @NonNull
  public final TextView comVgpFragmentAccountNameText;

  @NonNull
  public final Button comVgpFragmentAccountRechargeButton;

  @NonNull
  public final Button comVgpFragmentSupportButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  /**
   * Null until setDataManager runs; getDataManager returns this field as is.
   */
  @Bindable
  protected DataManager mDataManager;

  /**
   * Null until setViewModel runs; in the Impl subclass every button click is ignored while this
   * stays null.
   */
  @Bindable
  protected AccountInfoViewModel mViewModel;

  /**
   * The view arguments are looked up by the subclass in the inflated layout; _localFieldCount
   * tells the base class how many observed fields it must keep slots for.
   */
  protected ComVgpFragmentAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comVgpCloseButton, Button comVgpFragmentAccountEditProfileButton,
      TextView comVgpFragmentAccountIdText, Button comVgpFragmentAccountLinkButton,
      Button comVgpFragmentAccountLogoutButton, TextView comVgpFragmentAccountNameText,
      Button comVgpFragmentAccountRechargeButton, Button comVgpFragmentSupportButton,
      Guideline guideline, Guideline guideline2, ImageView houseIcon, ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentAccountEditProfileButton = comVgpFragmentAccountEditProfileButton;
    this.comVgpFragmentAccountIdText = comVgpFragmentAccountIdText;
    this.comVgpFragmentAccountLinkButton = comVgpFragmentAccountLinkButton;
    this.comVgpFragmentAccountLogoutButton = comVgpFragmentAccountLogoutButton;
    this.comVgpFragmentAccountNameText = comVgpFragmentAccountNameText;
    this.comVgpFragmentAccountRechargeButton = comVgpFragmentAccountRechargeButton;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  /**
   * Null is accepted: in the Impl subclass a null manager makes the payment config read as empty,
   * which hides the recharge button.
   */
  public abstract void setDataManager(@Nullable DataManager dataManager);

  /**
   * Null is accepted: in the Impl subclass the name text is then cleared, the ID text shows "0",
   * and clicks are dropped.
   */
  public abstract void setViewModel(@Nullable AccountInfoViewModel viewModel);

  @Nullable
  public AccountInfoViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public DataManager getDataManager() {
    return mDataManager;
  }

  /**
   * Same as the two-argument form with the default component; the layout is inflated with no
   * parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ComVgpFragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.com_ralletix_fragment_account_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so layout parameters from a container are not applied at
    // inflation time.
    return ViewDataBinding.<ComVgpFragmentAccountInfoBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_account_info, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root at once; when false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ComVgpFragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.com_ralletix_fragment_account_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentAccountInfoBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_account_info, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a com_ralletix_fragment_account_info layout.
   */
  @NonNull
  public static ComVgpFragmentAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, as required for bind(View); the
    // lookup is keyed by the layout id.
    return (ComVgpFragmentAccountInfoBinding)bind(component, view, R.layout.com_ralletix_fragment_account_info);
  }
}
