/*
 * Callbacks the login view model uses to reach its screen, its host activity and error display.
 */
package com.ralletix.sdk.ui.login;

import android.app.Activity;

public interface LoginNavigator {
    void login();

    void openRegisterFragment();

    void openForgetPasswordFragment();

    void openDialogIdentifyInfoFragment();

    void openProtectAccountFragment();

    void handleError(Throwable t);

    Activity getActivity();
}
