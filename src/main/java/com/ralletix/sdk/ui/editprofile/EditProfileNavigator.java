/*
 * Lists the callbacks EditProfileViewModel uses to reach its fragment.
 */
package com.ralletix.sdk.ui.editprofile;

import android.app.Activity;
import android.view.View;

public interface EditProfileNavigator {
    /**
     * Fragment already provides this method, so it needs no code.
     */
    Activity getActivity();
    void handleError(Throwable e);
    void showDatePickerDialog(View v);
    void setGender(int gender);
    void openProtectAccountFragment();
    void regEmail();
    void regMobile();
    void updateAccountInformation();
    void openVerifiedPhoneFragment();
    void showInfoDialog(String message);
}
