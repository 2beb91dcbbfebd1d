/*
 * Lists the callbacks the confirmation view model uses to leave its screen.
 */
package com.ralletix.sdk.ui.dialogidentifyinfoconfirm;

public interface DialogIdentifyInfoConfirmNavigator {
    void openUpdateIdentifyInfoFragment();

    void finishActivity();
}
