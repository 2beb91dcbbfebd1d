/*
 * Empty navigator that fills the type parameter of BaseViewModel, since this screen makes no calls
 * back to its fragment.
 */
package com.ralletix.sdk.ui.forgotpasswordmobile;

public interface ForgotPasswordMobileNavigator {
}
