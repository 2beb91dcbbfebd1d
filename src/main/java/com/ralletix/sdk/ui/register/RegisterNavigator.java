/*
 * Callbacks a RegisterViewModel uses to reach its screen: starting sign-up and reporting errors.
 */
package com.ralletix.sdk.ui.register;

public interface RegisterNavigator {
    void handleError(Throwable throwable);
    void signUp();
}
