/*
 * Exposes the welcome layout's views as final fields: three login buttons, a close image, a
 * guideline and two images. It also holds the WelcomeViewModel variable that the layout binds to.
 * Every static inflate and bind method resolves to the layout com_ralletix_fragment_welcome and
 * returns a binding of this type. setViewModel, which the subclass implements, attaches the model
 * whose handlers the buttons call.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.welcome.WelcomeViewModel;

/**
 * Binding for the welcome layout: VGP account, Facebook and quick-play login buttons.
 */
public abstract class ComVgpFragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final Button comVgpFragmentWelcomeFacebookButton;

  @NonNull
  public final Button comVgpFragmentWelcomeQuickplayButton;

  @NonNull
  public final Button comVgpFragmentWelcomeVgpButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final ImageView imgBg;

  /**
   * Assigned only through setViewModel in the subclass and returned by getViewModel; null until a
   * caller sets it.
   */
  @Bindable
  protected WelcomeViewModel mViewModel;

  /**
   * Receives views the subclass has already located, matched to fields by parameter position, so
   * swapping two ImageView or Button arguments would silently swap the fields.
   */
  protected ComVgpFragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comVgpCloseButton, Button comVgpFragmentWelcomeFacebookButton,
      Button comVgpFragmentWelcomeQuickplayButton, Button comVgpFragmentWelcomeVgpButton,
      Guideline guideline, ImageView houseIcon, ImageView imgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentWelcomeFacebookButton = comVgpFragmentWelcomeFacebookButton;
    this.comVgpFragmentWelcomeQuickplayButton = comVgpFragmentWelcomeQuickplayButton;
    this.comVgpFragmentWelcomeVgpButton = comVgpFragmentWelcomeVgpButton;
    this.guideline = guideline;
    this.houseIcon = houseIcon;
    this.imgBg = imgBg;
  }

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated root to root, false
    // only takes layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentWelcomeBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComVgpFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentWelcomeBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_welcome, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from com_ralletix_fragment_welcome, without
   * inflating it again.
   */
  public static ComVgpFragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComVgpFragmentWelcomeBinding)bind(component, view, R.layout.com_ralletix_fragment_welcome);
  }
}
