/*
 * Callbacks the account link view model uses to reach its fragment.
 */
package com.ralletix.sdk.ui.accountlink;

public interface AccountLinkNavigator {
    void handleError(Throwable throwable);
    void facebookLogin();
    void openProtectAccountFragment();
    void openUpdatePasswordFragment();
}
