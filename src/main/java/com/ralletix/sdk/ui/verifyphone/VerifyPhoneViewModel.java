/*
 * Verifies the phone number and can ask for a new code. Verification is two chained requests: the
 * code is checked, and on 200 the user info is fetched with the same token, stored, and the
 * navigator told of success. Resending asks the server for a new code and only reports failure.
 * Both requests run on the io scheduler and are observed on the ui scheduler, and the loading flag
 * is set for their duration.
 */
package com.ralletix.sdk.ui.verifyphone;

import android.text.TextUtils;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

/**
 * Sends the SMS code for the current user token, or asks for a new one; a verified number is read
 * back with the user.
 */
public class VerifyPhoneViewModel extends BaseViewModel<VerifyPhoneNavigator> {

    public VerifyPhoneViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_verify_phone));
    }

    public void onSubmitClicked() {
        getNavigator().verifyPhone();
    }

    public void onResendClicked() {
        setIsLoading(true);
        // The resend request carries only the user token, with no device id.
        getCompositeDisposable().add(getDataManager().retryPhone(getDataManager().getUser().getUser_token())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    // A 200 answer is silent: the user only sees loading end.
                    if (response.getCode() != 200) {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false),
                        throwable -> {
                            setIsLoading(false);
                            getNavigator().handleError(throwable);
                        }));
    }

    void validateCode(String code) throws Throwable {
        // Whitespace alone counts as empty: "   " throws the empty-code message.
        if (TextUtils.isEmpty(code.trim())) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_verify_code_empty));
        }
    }

    void verifyPhone(String code) {
        setIsLoading(true);
        // The token is read once so the verify request and the following user-info request use the
        // same value.
        String userToken = getDataManager().getUser().getUser_token();
        getCompositeDisposable().add(getDataManager().verifyPhone(userToken, code, DeviceUtils.getDeviceId(getDataManager().getContext()))
                .flatMap(response -> {
                    if (response.getCode() == 200) {
                        return getDataManager().getUserInfo(userToken);
                    } else {
                        throw new Throwable(response.getMessage());
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            setIsLoading(false);
                            // This code is the user-info response's; the verify response's 200 was
                            // already checked in flatMap.
                            if (response.getCode() == 200) {
                                // The stored user is replaced before the navigator goes back, so
                                // the screen returned to can read the verified number.
                                getDataManager().updateUserInfo(response.getUser());
                                getNavigator().verifyPhoneSuccess();
                            } else {
                                getNavigator().handleError(new Throwable(response.getMessage()));
                            }
                        },
                        throwable -> {
                            setIsLoading(false);
                            getNavigator().handleError(throwable);
                        }));
    }
}
