/*
 * Callbacks through which ForgotPasswordViewModel asks its fragment to open the chosen recovery
 * screen.
 */
package com.ralletix.sdk.ui.forgotpassword;

public interface ForgotPasswordNavigator {

    void openForgotPasswordEmailInputFragment();

    void openForgotPasswordMobileInputFragment();
}
