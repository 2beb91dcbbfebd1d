/*
 * Declares the touch blocker layout com_ralletix_ui_touch_blocker, which exposes no child views
 * and has a single boolean variable, isVisible. The two bindings in this document that include it
 * drive it by calling setIsVisible with their view model's isLoading value. inflate and bind
 * create the blocker on its own from that layout.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;

/**
 * Binding for the touch blocker: a clickable overlay with a progress bar, shown while isVisible is
 * true.
 */
public abstract class ComVgpUiTouchBlockerBinding extends ViewDataBinding {
  /**
   * Defaults to false, so the overlay starts hidden until setIsVisible(true) is called.
   */
  @Bindable
  protected boolean mIsVisible;

  protected ComVgpUiTouchBlockerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value and requests a rebind, so visibility changes on the next
   * executeBindings, not immediately.
   */
  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static ComVgpUiTouchBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only takes layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpUiTouchBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpUiTouchBlockerBinding>inflateInternal(inflater, R.layout.com_ralletix_ui_touch_blocker, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpUiTouchBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpUiTouchBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpUiTouchBlockerBinding>inflateInternal(inflater, R.layout.com_ralletix_ui_touch_blocker, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from com_ralletix_ui_touch_blocker.
   */
  public static ComVgpUiTouchBlockerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpUiTouchBlockerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComVgpUiTouchBlockerBinding)bind(component, view, R.layout.com_ralletix_ui_touch_blocker);
  }
}
