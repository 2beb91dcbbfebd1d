/*
 * Holds the input mode and carries out the email reset request. Submit branches on the mode set by
 * the fragment, validation throws a Throwable carrying a localized message, and the reset result
 * comes back through the navigator.
 */
package com.ralletix.sdk.ui.forgotpasswordinput;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.VGPTextUtils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class ForgotPasswordInputViewModel extends BaseViewModel<ForgotPasswordInputNavigator> {

    public static final String TAG = ForgotPasswordInputViewModel.class.getSimpleName();
    public MutableLiveData<String> screenName = new MutableLiveData<>();

    public ForgotPasswordInputViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_forgot_password));
    }

    public void setScreenName(String sn) {
        screenName.setValue(sn);
    }

    public void onSubmitClicked() {
        // setScreenName must have run first. Every value except SCREEN_EMAIL_INPUT,
        // SCREEN_MOBILE_INPUT included, takes the mobile path.
        if (screenName.getValue().equals(ForgotPasswordInputFragment.SCREEN_EMAIL_INPUT)) {
            getNavigator().resetPasswordByEmail();
        } else {
            getNavigator().openForgotPasswordMobileFragment();
        }
    }

    /**
     * A failed check throws instead of returning a flag, so the caller's catch block skips the
     * request and shows the message.
     */
    public void validateEmail(String email) throws Throwable {
        if (!VGPTextUtils.isEmailValid(email)) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_email_invalid));
        }
    }

    public void resetPassword(String username) {
        setIsLoading(true);
        long timeSpan = System.currentTimeMillis();
        // request signature: md5 of trimmed email + timestamp + shared secret
        String token = username.trim() + timeSpan + "YOUR_RESET_SECRET";
        String tokenMD5 = Utils.md5(token);
        getCompositeDisposable().add(getDataManager()
                .resetPassword(username.trim(), timeSpan, tokenMD5)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    // This runs on the UI thread because of observeOn, and before the subscriber
                    // clears the loading flag. A reply with any code other than 200 still counts
                    // as a successful call, so it is reported here with the server's message.
                    if (response.getCode() == 200) {
                        getNavigator().resetPasswordByEmailSuccess();
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response ->
                                setIsLoading(false),
                        throwable -> {
                            // Network or stream failures end up here, including any exception
                            // thrown inside doOnSuccess.
                            setIsLoading(false);
                            getNavigator().handleError(throwable);
                        }));
    }

    /**
     * Only null or empty input is rejected, which leaves the format check to the server-side SMS
     * flow.
     */
    public void validateMobile(String mobile) throws Throwable {
        if (TextUtils.isEmpty(mobile)) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_mobile_number_invalid));
        }
    }
}
