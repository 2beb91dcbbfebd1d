/*
 * Base binding for the identity-update screen layout. It holds each of that layout's views in a
 * public final field, exposes the bound view model, and provides static inflate and bind
 * factories. The overloads that take no component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that do. Those call into ViewDataBinding with
 * R.layout.com_ralletix_fragment_update_identify_info, so every factory works on that one layout.
 * setViewModel is abstract, so a concrete subclass stores the model and pushes its state into
 * these fields.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.custom.AsteriskTextView;
import com.ralletix.sdk.ui.updateidentifyinfo.UpdateIdentifyInfoViewModel;

/**
 * Holds the views of layout com_ralletix_fragment_update_identify_info as final fields. A subclass
 * supplies setViewModel and the actual binding work.
 */
public abstract class ComVgpFragmentUpdateIdentifyInfoBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is final and assigned once in the constructor from whatever
   * view the subclass passes for it.
   */
  @NonNull
  public final ImageView comVgpBackButton;

  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final AsteriskTextView comVgpFragmentTitleText;

  @NonNull
  public final EditText comVgpFragmentUpdateIdentifyInfoAddressEdit;

  @NonNull
  public final AsteriskTextView comVgpFragmentUpdateIdentifyInfoAddressLabel;

  @NonNull
  public final EditText comVgpFragmentUpdateIdentifyInfoBirthDateEdit;

  @NonNull
  public final AsteriskTextView comVgpFragmentUpdateIdentifyInfoBirthDateLabel;

  @NonNull
  public final Button comVgpFragmentUpdateIdentifyInfoCancelButton;

  /**
   * The currently bound view model, assigned by the subclass's setViewModel and returned by
   * getViewModel. It is null until a model is set, and the subclass null-checks it before every
   * read.
   */
  @Nullable
  @Bindable
  protected UpdateIdentifyInfoViewModel mViewModel;

  @NonNull
  public final EditText comVgpFragmentUpdateIdentifyInfoDateOfIssueEdit;

  @NonNull
  public final AsteriskTextView comVgpFragmentUpdateIdentifyInfoDateOfIssueLabel;

  @NonNull
  public final Spinner comVgpFragmentUpdateIdentifyInfoGenderSpinner;

  @NonNull
  public final EditText comVgpFragmentUpdateIdentifyInfoNameEdit;

  @NonNull
  public final Button comVgpFragmentUpdateIdentifyInfoOkButton;

  @NonNull
  public final EditText comVgpFragmentUpdateIdentifyInfoPersonalIdentityEdit;

  @NonNull
  public final AsteriskTextView comVgpFragmentUpdateIdentifyInfoPersonalIdentityLabel;

  @NonNull
  public final EditText comVgpFragmentUpdateIdentifyInfoPlaceOfIssueEdit;

  @NonNull
  public final AsteriskTextView comVgpFragmentUpdateIdentifyInfoPlaceOfIssueLabel;

  @NonNull
  public final ImageView dottedLine;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Receives the binding component, the root view and the count of observable local slots,
   * followed by one view per field in field order. Several parameters share a type, so swapping
   * two of them still compiles but points a field at the wrong view.
   */
  protected ComVgpFragmentUpdateIdentifyInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpBackButton, ImageView comVgpCloseButton,
      AsteriskTextView comVgpFragmentTitleText, EditText comVgpFragmentUpdateIdentifyInfoAddressEdit,
      AsteriskTextView comVgpFragmentUpdateIdentifyInfoAddressLabel,
      EditText comVgpFragmentUpdateIdentifyInfoBirthDateEdit,
      AsteriskTextView comVgpFragmentUpdateIdentifyInfoBirthDateLabel,
      Button comVgpFragmentUpdateIdentifyInfoCancelButton,
      EditText comVgpFragmentUpdateIdentifyInfoDateOfIssueEdit,
      AsteriskTextView comVgpFragmentUpdateIdentifyInfoDateOfIssueLabel,
      Spinner comVgpFragmentUpdateIdentifyInfoGenderSpinner,
      EditText comVgpFragmentUpdateIdentifyInfoNameEdit, Button comVgpFragmentUpdateIdentifyInfoOkButton,
      EditText comVgpFragmentUpdateIdentifyInfoPersonalIdentityEdit,
      AsteriskTextView comVgpFragmentUpdateIdentifyInfoPersonalIdentityLabel,
      EditText comVgpFragmentUpdateIdentifyInfoPlaceOfIssueEdit,
      AsteriskTextView comVgpFragmentUpdateIdentifyInfoPlaceOfIssueLabel, ImageView dottedLine,
      ImageView imgBg, ScrollView scrollView) {
    // ViewDataBinding sizes its observer slots from _localFieldCount; the subclass passes 2 here,
    // one slot for user data and one for the loading flag.
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpBackButton = comVgpBackButton;
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentTitleText = comVgpFragmentTitleText;
    this.comVgpFragmentUpdateIdentifyInfoAddressEdit = comVgpFragmentUpdateIdentifyInfoAddressEdit;
    this.comVgpFragmentUpdateIdentifyInfoAddressLabel = comVgpFragmentUpdateIdentifyInfoAddressLabel;
    this.comVgpFragmentUpdateIdentifyInfoBirthDateEdit = comVgpFragmentUpdateIdentifyInfoBirthDateEdit;
    this.comVgpFragmentUpdateIdentifyInfoBirthDateLabel = comVgpFragmentUpdateIdentifyInfoBirthDateLabel;
    this.comVgpFragmentUpdateIdentifyInfoCancelButton = comVgpFragmentUpdateIdentifyInfoCancelButton;
    this.comVgpFragmentUpdateIdentifyInfoDateOfIssueEdit = comVgpFragmentUpdateIdentifyInfoDateOfIssueEdit;
    this.comVgpFragmentUpdateIdentifyInfoDateOfIssueLabel = comVgpFragmentUpdateIdentifyInfoDateOfIssueLabel;
    this.comVgpFragmentUpdateIdentifyInfoGenderSpinner = comVgpFragmentUpdateIdentifyInfoGenderSpinner;
    this.comVgpFragmentUpdateIdentifyInfoNameEdit = comVgpFragmentUpdateIdentifyInfoNameEdit;
    this.comVgpFragmentUpdateIdentifyInfoOkButton = comVgpFragmentUpdateIdentifyInfoOkButton;
    this.comVgpFragmentUpdateIdentifyInfoPersonalIdentityEdit = comVgpFragmentUpdateIdentifyInfoPersonalIdentityEdit;
    this.comVgpFragmentUpdateIdentifyInfoPersonalIdentityLabel = comVgpFragmentUpdateIdentifyInfoPersonalIdentityLabel;
    this.comVgpFragmentUpdateIdentifyInfoPlaceOfIssueEdit = comVgpFragmentUpdateIdentifyInfoPlaceOfIssueEdit;
    this.comVgpFragmentUpdateIdentifyInfoPlaceOfIssueLabel = comVgpFragmentUpdateIdentifyInfoPlaceOfIssueLabel;
    this.dottedLine = dottedLine;
    this.imgBg = imgBg;
    this.scrollView = scrollView;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind; otherwise the views
   * keep showing the previous model's values.
   */
  public abstract void setViewModel(@Nullable UpdateIdentifyInfoViewModel viewModel);

  @Nullable
  public UpdateIdentifyInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, root supplies layout params, and
   * when attachToRoot is true the inflated view is also added to it.
   */
  @NonNull
  public static ComVgpFragmentUpdateIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the fixed layout id and returns the binding created for it, typed by
   * the explicit generic argument.
   */
  @NonNull
  @Deprecated
  public static ComVgpFragmentUpdateIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentUpdateIdentifyInfoBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_update_identify_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until a caller adds it
   * somewhere.
   */
  @NonNull
  public static ComVgpFragmentUpdateIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentUpdateIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned view is detached.
    return ViewDataBinding.<ComVgpFragmentUpdateIdentifyInfoBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_update_identify_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ComVgpFragmentUpdateIdentifyInfoBinding bind(@NonNull View view) {
    // The view should be the root inflated from com_ralletix_fragment_update_identify_info, since that
    // is the layout id passed to bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentUpdateIdentifyInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind returns a plain binding for the given layout id, which is then
    // cast to this type.
    return (ComVgpFragmentUpdateIdentifyInfoBinding)bind(component, view, R.layout.com_ralletix_fragment_update_identify_info);
  }
}
