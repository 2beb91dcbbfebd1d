/*
 * Builds the SMS message and its instruction text from the server config's forgot-password popup
 * string, and copies the message to the clipboard when it is tapped.
 */
package com.ralletix.sdk.ui.forgotpasswordmobile;

import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.ToastUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class ForgotPasswordMobileViewModel extends BaseViewModel<ForgotPasswordMobileNavigator> {
    public MutableLiveData<String> smsText = new MutableLiveData<>();
    public MutableLiveData<String> smsDescription = new MutableLiveData<>();

    public ForgotPasswordMobileViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_forgot_password));
    }

    public void updateText(String username) {
        String content = getDataManager().getServerConfig().getForgetPasswordPopup();
        // The config string must split into exactly two parts. For "A [username]:B" and user
        // "john", smsText becomes "A john" and B is formatted into the instruction label. Since
        // split drops trailing empty parts, "A:" gives one part, so nothing is set, and strings
        // with no colon or with several colons also leave both values unset.
        String[] arr = content.split(":");
        if (arr.length == 2) {
            if (arr[0] != null) {
                smsText.setValue(arr[0].replace("[username]", username));
            }
            if (arr[1] != null) {
                smsDescription.setValue(getDataManager().getResourceString(R.string.com_ralletix_forgotpassmobileview_instruction_label, arr[1]));
            }
        }
    }

    public void onSMSClicked() {
        // Copies whatever smsText holds, which is null when updateText did not find two parts.
        Utils.copyToClipBoard(getDataManager().getContext(), smsText.getValue());
        ToastUtils.backgroundThreadShortToast(getDataManager().getContext(), getDataManager().getResourceString(R.string.com_ralletix_copied_clipboard));
    }
}
