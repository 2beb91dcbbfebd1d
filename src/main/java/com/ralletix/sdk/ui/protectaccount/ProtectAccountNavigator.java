package com.ralletix.sdk.ui.protectaccount;

/**
 * Callbacks the protect-account view model uses for submit, errors and success.
 */
public interface ProtectAccountNavigator {
    void createUsernameAndPassword();

    void handleError(Throwable throwable);

    void protectAccountSuccess();
}
