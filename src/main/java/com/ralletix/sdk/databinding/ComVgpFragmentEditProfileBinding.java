/*
 * Holds the views of the edit-profile layout and the EditProfileViewModel bound to them, with
 * static factories that make an instance either by inflating the layout or by binding a view that
 * is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, and the overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * constructor receives every view already located by a concrete subclass, which also implements
 * setViewModel, and getViewModel returns whatever was stored in mViewModel.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.editprofile.EditProfileViewModel;

public abstract class ComVgpFragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so an instance stays tied to
   * the one view tree it was built from; the fields are public so that callers can reach the
   * edits, labels, submit buttons and spinner directly.
   */
  public final ImageView comVgpCloseButton;

  public final EditText comVgpFragmentEditProfileAddressEdit;

  public final TextView comVgpFragmentEditProfileAddressLabel;

  public final EditText comVgpFragmentEditProfileBirthDateEdit;

  public final TextView comVgpFragmentEditProfileBirthDateLabel;

  public final EditText comVgpFragmentEditProfileDateOfIssueEdit;

  public final TextView comVgpFragmentEditProfileDateOfIssueLabel;

  public final EditText comVgpFragmentEditProfileEmailEdit;

  public final Button comVgpFragmentEditProfileEmailSubmitButton;

  public final Spinner comVgpFragmentEditProfileGenderSpinner;

  public final EditText comVgpFragmentEditProfileMobileEdit;

  public final TextView comVgpFragmentEditProfileMobileLabel;

  public final Button comVgpFragmentEditProfileMobileSubmitButton;

  public final EditText comVgpFragmentEditProfileNameEdit;

  public final EditText comVgpFragmentEditProfilePersonalIdentityEdit;

  public final TextView comVgpFragmentEditProfilePersonalIdentityLabel;

  public final EditText comVgpFragmentEditProfilePlaceOfIssueEdit;

  public final TextView comVgpFragmentEditProfilePlaceOfIssueLabel;

  public final Button comVgpFragmentEditProfileProfileSubmitButton;

  public final EditText comVgpFragmentEditProfileUsernameEdit;

  public final Button comVgpFragmentEditProfileUsernameSubmitButton;

  public final ImageView imgBg;

  public final ImageView imvInfo;

  public final ImageView imvInfo2;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks, and the view arguments arrive in the same order as the fields they fill.
   */
  protected ComVgpFragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comVgpCloseButton, EditText comVgpFragmentEditProfileAddressEdit,
      TextView comVgpFragmentEditProfileAddressLabel, EditText comVgpFragmentEditProfileBirthDateEdit,
      TextView comVgpFragmentEditProfileBirthDateLabel, EditText comVgpFragmentEditProfileDateOfIssueEdit,
      TextView comVgpFragmentEditProfileDateOfIssueLabel, EditText comVgpFragmentEditProfileEmailEdit,
      Button comVgpFragmentEditProfileEmailSubmitButton, Spinner comVgpFragmentEditProfileGenderSpinner,
      EditText comVgpFragmentEditProfileMobileEdit, TextView comVgpFragmentEditProfileMobileLabel,
      Button comVgpFragmentEditProfileMobileSubmitButton, EditText comVgpFragmentEditProfileNameEdit,
      EditText comVgpFragmentEditProfilePersonalIdentityEdit,
      TextView comVgpFragmentEditProfilePersonalIdentityLabel, EditText comVgpFragmentEditProfilePlaceOfIssueEdit,
      TextView comVgpFragmentEditProfilePlaceOfIssueLabel, Button comVgpFragmentEditProfileProfileSubmitButton,
      EditText comVgpFragmentEditProfileUsernameEdit, Button comVgpFragmentEditProfileUsernameSubmitButton,
      ImageView imgBg, ImageView imvInfo, ImageView imvInfo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentEditProfileAddressEdit = comVgpFragmentEditProfileAddressEdit;
    this.comVgpFragmentEditProfileAddressLabel = comVgpFragmentEditProfileAddressLabel;
    this.comVgpFragmentEditProfileBirthDateEdit = comVgpFragmentEditProfileBirthDateEdit;
    this.comVgpFragmentEditProfileBirthDateLabel = comVgpFragmentEditProfileBirthDateLabel;
    this.comVgpFragmentEditProfileDateOfIssueEdit = comVgpFragmentEditProfileDateOfIssueEdit;
    this.comVgpFragmentEditProfileDateOfIssueLabel = comVgpFragmentEditProfileDateOfIssueLabel;
    this.comVgpFragmentEditProfileEmailEdit = comVgpFragmentEditProfileEmailEdit;
    this.comVgpFragmentEditProfileEmailSubmitButton = comVgpFragmentEditProfileEmailSubmitButton;
    this.comVgpFragmentEditProfileGenderSpinner = comVgpFragmentEditProfileGenderSpinner;
    this.comVgpFragmentEditProfileMobileEdit = comVgpFragmentEditProfileMobileEdit;
    this.comVgpFragmentEditProfileMobileLabel = comVgpFragmentEditProfileMobileLabel;
    this.comVgpFragmentEditProfileMobileSubmitButton = comVgpFragmentEditProfileMobileSubmitButton;
    this.comVgpFragmentEditProfileNameEdit = comVgpFragmentEditProfileNameEdit;
    this.comVgpFragmentEditProfilePersonalIdentityEdit = comVgpFragmentEditProfilePersonalIdentityEdit;
    this.comVgpFragmentEditProfilePersonalIdentityLabel = comVgpFragmentEditProfilePersonalIdentityLabel;
    this.comVgpFragmentEditProfilePlaceOfIssueEdit = comVgpFragmentEditProfilePlaceOfIssueEdit;
    this.comVgpFragmentEditProfilePlaceOfIssueLabel = comVgpFragmentEditProfilePlaceOfIssueLabel;
    this.comVgpFragmentEditProfileProfileSubmitButton = comVgpFragmentEditProfileProfileSubmitButton;
    this.comVgpFragmentEditProfileUsernameEdit = comVgpFragmentEditProfileUsernameEdit;
    this.comVgpFragmentEditProfileUsernameSubmitButton = comVgpFragmentEditProfileUsernameSubmitButton;
    this.imgBg = imgBg;
    this.imvInfo = imvInfo;
    this.imvInfo2 = imvInfo2;
  }

  /**
   * Implemented by the concrete subclass; null is allowed, as the annotation marks.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked: R.layout.com_ralletix_fragment_edit_profile must be the layout this
    // binding class was generated for.
    return ViewDataBinding.<ComVgpFragmentEditProfileBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentEditProfileBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_edit_profile, null, false, component);
  }

  /**
   * For a view that is already inflated; the view must be the root of
   * com_ralletix_fragment_edit_profile.
   */
  public static ComVgpFragmentEditProfileBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use, so bound and inflated
    // instances are set up alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind overload takes the component first and the layout id last,
    // which is what separates this call from this class's own two-argument bind and keeps it from
    // recursing.
    return (ComVgpFragmentEditProfileBinding)bind(component, view, R.layout.com_ralletix_fragment_edit_profile);
  }
}
