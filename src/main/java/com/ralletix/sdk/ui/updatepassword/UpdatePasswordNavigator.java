package com.ralletix.sdk.ui.updatepassword;

/**
 * Callbacks the update-password view model uses to read the form, show errors and report success.
 */
public interface UpdatePasswordNavigator {
    /**
     * Called on the submit click. The fragment reads the form and starts the change.
     */
    void updatePassword();

    void handleError(Throwable throwable);

    void updatePasswordSuccess();
}
