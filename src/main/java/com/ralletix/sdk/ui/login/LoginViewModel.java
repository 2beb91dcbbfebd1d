/*
 * Holds the login screen's logic: it sets the title, checks the form, sends the login request and
 * decides what follows. The request is subscribed on the io scheduler, its result is handled on
 * the ui scheduler, and its disposable is kept in the shared composite so it can be cleared with
 * the model. A response with code 200 updates tracking, the log parameters and the stored user,
 * then handleDialog picks the next step. Any other code, or an error in the stream, goes to the
 * navigator's handleError.
 */
package com.ralletix.sdk.ui.login;

import android.text.TextUtils;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class LoginViewModel extends BaseViewModel<LoginNavigator> {
    public LoginViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_login));
    }

    public void validateLoginForm(String username, String password) throws Throwable {
        // The username must have at least six characters after trimming, so "  abc  " trims to
        // "abc", length 3, and is rejected. The password only needs to be non-empty, so a single
        // space passes.
        if (TextUtils.isEmpty(username) || username.trim().length() < 6) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_username_field_too_short));
        }

        if (TextUtils.isEmpty(password)) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_password_field_too_short));
        }
    }

    public void onLoginClicked() {
        // The fragment's login() reads the fields and then calls validateLoginForm and login on
        // this model.
        getNavigator().login();
    }

    void login(String username, String password) {
        // The loading flag is cleared in both subscribe branches, so it drops whether the request
        // succeeds or fails.
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .login(username, password, DeviceUtils.getDeviceIdVGP(getDataManager().getContext()),"VGP",Constants.CAMPAIGN,Constants.MEDIA_SOURCE,Constants.APPSFLYER_ID)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(loginResponse -> {
                    // A non-200 code still arrives as a success, so the error is reported here,
                    // and the success branch below still clears the loading flag.
                    if (loginResponse.getCode() == 200) {
                        User user = loginResponse.getUser();
                        // The sign-up event is logged before the login event, and only for users
                        // the response marks as new.
                        if (user.getIs_new()) VGPTracking.getInstance().logSignUpSuccess("vgp");
                        // Kept as text in the static LogServerImpl.Params.vgp_id, so later log
                        // requests can include this user's id.
                        LogServerImpl.Params.vgp_id = String.valueOf(user.getId());
                        VGPTracking.getInstance().logLoginSuccess("vgp");
                        getDataManager().updateUserLoginInfo(user, DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
                        handleDialog(user);
                    } else {
                        getNavigator().handleError(new Throwable(loginResponse.getMessage()));
                    }
                })
                .subscribe(
                        success -> setIsLoading(false),
                        throwable -> {
                            setIsLoading(false);
                            getNavigator().handleError(throwable);
                        }));

    }

    public void onRegisterClicked() {
        getNavigator().openRegisterFragment();
    }

    public void onForgotPasswordClicked() {
        getNavigator().openForgetPasswordFragment();
    }

    public void handleDialog(User user) {
        // Order decides precedence: a user who needs identity info or is under age gets that
        // dialog even when the protect flag is set, and onLoginSuccess runs here only when neither
        // screen applies.
        if (user.isRequire_identify_info() || user.isIs_under_age()) {
            getNavigator().openDialogIdentifyInfoFragment();
        } else if (user.getShow_protect_dialog()) {
            getNavigator().openProtectAccountFragment();
        } else {
            getDataManager().onLoginSuccess();
        }
    }
}
