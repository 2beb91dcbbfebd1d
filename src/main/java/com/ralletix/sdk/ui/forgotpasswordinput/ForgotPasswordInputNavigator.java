/*
 * Callbacks the input view model uses to reach its fragment: the two submit paths, the email-sent
 * confirmation and error display.
 */
package com.ralletix.sdk.ui.forgotpasswordinput;

public interface ForgotPasswordInputNavigator {

    void resetPasswordByEmail();

    void resetPasswordByEmailSuccess();

    void openForgotPasswordMobileFragment();

    void handleError(Throwable t);
}
