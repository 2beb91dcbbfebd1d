package com.ralletix.sdk.ui.verifyphone;

/**
 * Callbacks the verify-phone view model uses to read the code, show errors and leave the screen.
 */
public interface VerifyPhoneNavigator {
    void verifyPhone();

    void handleError(Throwable throwable);

    /**
     * Called after the reloaded user is stored. Leaves the screen.
     */
    void verifyPhoneSuccess();
}
