/*
 * Exposes the host activity layout com_ralletix_sdk_activity: the FrameLayout comVgpContainer as a
 * final field, plus the VGPSDKViewModel variable behind it. Callers get an instance through
 * inflate or bind, then attach the view model with setViewModel, which the subclass implements.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.vgpsdkactivity.VGPSDKViewModel;

/**
 * Binding for the SDK host activity: the fragment container and the touch blocker shown while
 * the view model is loading.
 */
public abstract class ComVgpSdkActivityBinding extends ViewDataBinding {
  /**
   * This is the view with id com_ralletix_container, the container that
   * BaseFragment.replaceFragment places each screen into.
   */
  @NonNull
  public final FrameLayout comVgpContainer;

  /**
   * Null until setViewModel is called; getViewModel returns this field unchanged.
   */
  @Bindable
  protected VGPSDKViewModel mViewModel;

  protected ComVgpSdkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout comVgpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpContainer = comVgpContainer;
  }

  public abstract void setViewModel(@Nullable VGPSDKViewModel viewModel);

  @Nullable
  public VGPSDKViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpSdkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only takes layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpSdkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpSdkActivityBinding>inflateInternal(inflater, R.layout.com_ralletix_sdk_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpSdkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpSdkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpSdkActivityBinding>inflateInternal(inflater, R.layout.com_ralletix_sdk_activity, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from com_ralletix_sdk_activity, such as an
   * activity's content view.
   */
  public static ComVgpSdkActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpSdkActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComVgpSdkActivityBinding)bind(component, view, R.layout.com_ralletix_sdk_activity);
  }
}
