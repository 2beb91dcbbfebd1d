/*
 * Declares the view handles and the title-text and view-model slots for the title bar layout that
 * the registration screen includes, plus static factories that inflate that layout or bind an
 * existing view. Every factory goes to ViewDataBinding with the title bar layout resource, using
 * DataBindingUtil's default component unless one is supplied. The subclass implements both
 * setters; the getters only return the last stored values.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.base.BaseViewModel;

public abstract class ComVgpFragmentTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpBackButton;

  @NonNull
  public final TextView comVgpFragmentTitleText;

  @Bindable
  protected String mTitleText;

  /**
   * Typed as BaseViewModel, so the registration screen can pass its RegisterViewModel here and the
   * title bar's clicks reach that model's onBackClicked.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected ComVgpFragmentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comVgpBackButton, TextView comVgpFragmentTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpBackButton = comVgpBackButton;
    this.comVgpFragmentTitleText = comVgpFragmentTitleText;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentTitleBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_title, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, for a caller that attaches the view itself.
    return ViewDataBinding.<ComVgpFragmentTitleBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_title, null, false, component);
  }

  public static ComVgpFragmentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from the title bar layout, such as one inside a parent
    // layout.
    return (ComVgpFragmentTitleBinding)bind(component, view, R.layout.com_ralletix_fragment_title);
  }
}
