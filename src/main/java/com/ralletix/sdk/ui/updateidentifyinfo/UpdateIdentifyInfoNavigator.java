/*
 * Callbacks the identity-info view model uses to reach its screen: submitting, errors, the date
 * picker and the under-age dialog.
 */
package com.ralletix.sdk.ui.updateidentifyinfo;

import android.view.View;

public interface UpdateIdentifyInfoNavigator {
    void updateAccountInformation();
    void handleError(Throwable throwable);
    void showDatePickerDialog(View v);
    void showUnderAgeDialog();
}
