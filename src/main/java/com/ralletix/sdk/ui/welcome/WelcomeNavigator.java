package com.ralletix.sdk.ui.welcome;

/**
 * Callbacks the welcome view model uses to reach its fragment.
 */
public interface WelcomeNavigator {
    void openLoginFragment();

    /**
     * Starts Facebook login from the fragment, so the result returns there.
     */
    void facebookLogin();

    void openDialogIdentifyInfoFragment();

    void openProtectAccountFragment();

    void handleError(Throwable throwable);
}
