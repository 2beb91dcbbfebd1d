/*
 * Declares the typed binding for the com_ralletix_fragment_account_link layout: eleven final
 * references to its views and one bindable AccountLinkViewModel. A subclass receives the views
 * from the inflated layout through the protected constructor and implements setViewModel. The
 * static inflate and bind methods build instances through ViewDataBinding, using DataBindingUtil's
 * default component unless one is passed. Unlike the account info binding, it carries no
 * DataManager variable, so the view model is the only value callers set.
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
import com.ralletix.sdk.ui.accountlink.AccountLinkViewModel;

/**
 * Abstract: the code that writes view model values into these views belongs to a subclass, and
 * callers obtain instances through inflate or bind, which return the subclass registered for this
 * layout.
 */
public abstract class ComVgpFragmentAccountLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final TextView comVgpFragmentAccountIdText;

  @NonNull
  public final TextView comVgpFragmentAccountNameText;

  @NonNull
  public final Button comVgpFragmentLinkFacebookButton;

  @NonNull
  public final Button comVgpFragmentLinkInitAccountButton;

  @NonNull
  public final Button comVgpFragmentLinkQuickplayButton;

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
   * Null until setViewModel runs; getViewModel returns this field as is.
   */
  @Bindable
  protected AccountLinkViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding so it can reserve slots for observed fields; the
   * view arguments must already have been looked up in the inflated layout.
   */
  protected ComVgpFragmentAccountLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpCloseButton, TextView comVgpFragmentAccountIdText,
      TextView comVgpFragmentAccountNameText, Button comVgpFragmentLinkFacebookButton,
      Button comVgpFragmentLinkInitAccountButton, Button comVgpFragmentLinkQuickplayButton,
      Button comVgpFragmentSupportButton, Guideline guideline, Guideline guideline2,
      ImageView houseIcon, ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentAccountIdText = comVgpFragmentAccountIdText;
    this.comVgpFragmentAccountNameText = comVgpFragmentAccountNameText;
    this.comVgpFragmentLinkFacebookButton = comVgpFragmentLinkFacebookButton;
    this.comVgpFragmentLinkInitAccountButton = comVgpFragmentLinkInitAccountButton;
    this.comVgpFragmentLinkQuickplayButton = comVgpFragmentLinkQuickplayButton;
    this.comVgpFragmentSupportButton = comVgpFragmentSupportButton;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  public abstract void setViewModel(@Nullable AccountLinkViewModel viewModel);

  @Nullable
  public AccountLinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and the default component, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ComVgpFragmentAccountLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.com_ralletix_fragment_account_link, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so layout parameters from a container are not applied at
    // inflation time.
    return ViewDataBinding.<ComVgpFragmentAccountLinkBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_account_link, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root at once; when false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ComVgpFragmentAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.com_ralletix_fragment_account_link, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed through unchanged; the non-deprecated overload supplies
    // DataBindingUtil's default one.
    return ViewDataBinding.<ComVgpFragmentAccountLinkBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_account_link, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a com_ralletix_fragment_account_link layout.
   */
  @NonNull
  public static ComVgpFragmentAccountLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, as required for bind(View); the
    // lookup is keyed by the layout id.
    return (ComVgpFragmentAccountLinkBinding)bind(component, view, R.layout.com_ralletix_fragment_account_link);
  }
}
