/*
 * Holds the sign-up logic behind the register screen. A click is handed to the navigator, which
 * collects the fields and calls validateSignUpForm and then signUp. Validation rejects input by
 * throwing a Throwable whose message is a localized resource string. signUp sends the registration
 * on the io scheduler and handles the reply on the ui scheduler. On a 200 code it logs tracking
 * events, stores the returned user in server login mode through the DataManager and signals login
 * success.
 */
package com.ralletix.sdk.ui.register;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.VGPTextUtils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class RegisterViewModel extends BaseViewModel<RegisterNavigator> {
    public RegisterViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super( dataManager, schedulerProvider );
        // The screen title is set once from a string resource, before any navigator is attached.
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_loginview_register));
    }
    /**
     * Bound to the layout's button and does nothing but route to the navigator, so setNavigator
     * must have run before the first click.
     */
    public void onSignUpClicked() {
        getNavigator().signUp();
    }
    /**
     * Checks run in order and the first failure wins: a username under six characters after
     * trimming, a password under six characters (untrimmed, so spaces count), a confirmation that
     * differs, then an email VGPTextUtils rejects. For example "ab cd " trims to five characters
     * and fails the username check even when every other field is also bad.
     */
    public void validateSignUpForm(String username,String password,String confirmPassword, String email) throws Throwable {
        if (username.trim().length()<6) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_username_field_too_short));
        }
        if (password.length()<6) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_password_field_too_short));
        }
        if (!password.equals(confirmPassword)) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_confirm_password_not_match));
        }
        if (!VGPTextUtils.isEmailValid(email)) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_email_invalid));
        }
    }
    /**
     * Loading is switched on before subscribing and switched off in both subscribe callbacks, so
     * the indicator clears on success and on error. The subscription joins the base class's
     * composite disposable.
     */
    public void signUp(String username, String password,String email) {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .register(username,password,email,
                        DeviceUtils.getDeviceId(getDataManager().getContext()),
                        "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(loginResponse -> {
                    // A non-200 code still completes the stream successfully, so it is turned into
                    // an error here; the success callback below then only clears loading.
                    if (loginResponse.getCode() == 200) {
                        User newUser = loginResponse.getUser();
                        // The sign-up event is logged only when the server marks the account as
                        // new, while the login event below is logged either way.
                        if (newUser.getIs_new()) {
                            VGPTracking.getInstance()
                                    .logSignUpSuccess("vgp");
                        }
                        // A static field, so the id is held process-wide and outlives this view
                        // model.
                        LogServerImpl.Params.vgp_id = String.valueOf(newUser.getId());
                        VGPTracking.getInstance().logLoginSuccess("vgp");
                        // The user is stored in server login mode before onLoginSuccess is
                        // signalled.
                        getDataManager()
                                .updateUserLoginInfo(
                                        newUser,
                                        DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
                        getDataManager().onLoginSuccess();
                    } else {
                        getNavigator().handleError(new Throwable(loginResponse.getMessage()));
                    }
                })
                .subscribe(loginResponse ->setIsLoading(false),
                        throwable -> {
                    // Errors from the request, and any exception thrown inside doOnSuccess, arrive
                    // here instead of at the success callback.
                    setIsLoading(false);
                    getNavigator().handleError(throwable);
                }));
    }
}
