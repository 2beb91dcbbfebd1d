/*
 * Logs the user in through the welcome screen's three choices. The VGP button only asks the
 * navigator for the login screen. The Facebook button goes through the fragment to facebookLogin,
 * which reads the user's Graph id on success and then calls the server. Quick play calls the
 * server at once with this device's ids. Both server logins go through login, which records
 * tracking events and stores the user with its login mode. handleDialog then picks the next step:
 * identity info, protect account, or finishing login through the data manager. A Facebook cancel
 * or error is only logged.
 */
package com.ralletix.sdk.ui.welcome;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.api.response.LoginResponse;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.tracking.AVGPTracking;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

/**
 * Logs in with Facebook or by quick play (the device alone), then routes the user like the login
 * screen does.
 */
public class WelcomeViewModel extends BaseViewModel<WelcomeNavigator> {

    /**
     * A new manager is made on each Facebook login; until the first one it is null, and
     * onActivityResult ignores results.
     */
    private CallbackManager callbackManager;

    /**
     * The read permissions requested from Facebook: the public profile and the email address.
     */
    private final ArrayList<String> FACEBOOK_PERMISSION = new ArrayList<>(Arrays.asList("public_profile", "email"));

    public WelcomeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // Logged when the view model is created, not each time the fragment's view is rebuilt.
        VGPTracking.getInstance().logOpenLoginScreen();
    }

    public void onVGPLoginClicked() {
        getNavigator().openLoginFragment();
    }

    public void onFacebookLoginClicked() {
        VGPTracking.getInstance().logLoginButtonClick(AVGPTracking.BUTTON_FACEBOOK_LOGIN_CLICKED_EVENT);
        getNavigator().facebookLogin();
    }

    public void onQuickPlayClicked() {
        VGPTracking.getInstance().logLoginButtonClick(AVGPTracking.BUTTON_QUICK_LOGIN_CLICKED_EVENT);
        // Quick play sends two device ids, from getDeviceIdVGP and getDeviceId, and stores the
        // user in guest mode.
        login(getDataManager().loginQuickPlay(DeviceUtils.getDeviceIdVGP(getDataManager().getContext()), DeviceUtils.getDeviceId(getDataManager().getContext()),
                "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID), DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST);
    }

    public void facebookLogin(Fragment fragment) {
        callbackManager = CallbackManager.Factory.create();
        // Logging out first clears any current Facebook session, so each press runs the Facebook
        // login again.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(fragment, FACEBOOK_PERMISSION);
        // The callback is registered right after the login starts. It only fires when the result
        // is forwarded through onActivityResult, which happens later.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getFacebookInfo(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                Utils.log();
            }

            @Override
            public void onError(FacebookException error) {
                Utils.log();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void getFacebookInfo(AccessToken facebookAccessToken) {
        // The Graph "me" request gives back the user's JSON. If it is null, nothing further
        // happens and no error is shown.
        GraphRequest request = GraphRequest.newMeRequest(facebookAccessToken, (object, response) -> {
            if (object != null) {
                try {
                    // The Facebook user id and the access token's string go to the server
                    // together. A missing "id" throws JSONException, which is only printed.
                    login(getDataManager().loginFacebook(object.getString("id"), facebookAccessToken.getToken(), DeviceUtils.getDeviceId(getDataManager().getContext()),
                            "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID), DataManager.LoggedInMode.LOGGED_IN_MODE_FB);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        request.executeAsync();
    }

    private void login(Single<LoginResponse> request, DataManager.LoggedInMode loggedInMode) {
        // The tracking name comes from the mode's type, so quick play and Facebook logins are
        // reported under different names.
        String method = DataManager.LoggedInMode.getLoggedInModeTrackingName(loggedInMode.getType());
        setIsLoading(true);
        getCompositeDisposable().add(request
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(loginResponse -> {
                    // On 200: a sign-up event is sent for new users only, the log server's vgp_id
                    // is set before the login event, and the user is stored before handleDialog so
                    // the next screen can read it.
                    if (loginResponse.getCode() == 200) {
                        User user = loginResponse.getUser();
                        if (user.getIs_new()) VGPTracking.getInstance().logSignUpSuccess(method);
                        LogServerImpl.Params.vgp_id = String.valueOf(user.getId());
                        VGPTracking.getInstance().logLoginSuccess(method);
                        getDataManager().updateUserLoginInfo(user, loggedInMode);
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

    public void handleDialog(User user) {
        // The identity check comes first: a user who needs identity info and also has the protect
        // flag sees identity info. Only a user needing neither finishes login here.
        if (user.isRequire_identify_info() || user.isIs_under_age()) {
            getNavigator().openDialogIdentifyInfoFragment();
        } else if (user.getShow_protect_dialog()) {
            getNavigator().openProtectAccountFragment();
        } else {
            getDataManager().onLoginSuccess();
        }
    }
}
