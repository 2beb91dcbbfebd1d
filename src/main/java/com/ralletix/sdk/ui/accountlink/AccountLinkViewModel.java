/*
 * Drives the account linking screen, toggling two sign-in methods on the stored user: Facebook and
 * quick play. Each toggle checks the user's connect list for the method's mode type; if present it
 * calls the unlink endpoint, otherwise the link endpoint, and on a 200 response it edits the
 * connect list, saves the user through the data manager and republishes it to userBinding. The
 * Facebook path runs in steps: facebookLogin starts the login and registers a callback manager,
 * the fragment forwards the activity result to it, a success triggers a Graph me request, and its
 * id plus the token feed onFacebookLoginSuccess.
 */
package com.ralletix.sdk.ui.accountlink;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class AccountLinkViewModel extends BaseViewModel<AccountLinkNavigator> {

    /**
     * Created anew by each facebookLogin call and null before the first one, which
     * onActivityResult checks.
     */
    private CallbackManager callbackManager;

    private final ArrayList<String> FACEBOOK_PERMISSION = new ArrayList<>(Arrays.asList("public_profile", "email"));

    public MutableLiveData<User> userBinding = new MutableLiveData<>();

    public AccountLinkViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_link_account));
        updateUserBindingView();
    }

    public void updateUserBindingView() {
        userBinding.setValue(getDataManager().getUser());
    }

    public void onFacebookLinkClicked() {
        getNavigator().facebookLogin();
    }

    public void facebookLogin(Fragment fragment) {
        callbackManager = CallbackManager.Factory.create();
        // Logging out first clears the current Facebook access token, so this attempt starts a
        // fresh login instead of reusing a cached session.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(fragment, FACEBOOK_PERMISSION);
        // Registering after the login starts still works because the result only arrives later,
        // through onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getFacebookInfo(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancel and error only log; loading was never turned on in this flow, so nothing
                // needs resetting.
                Utils.log();
            }

            @Override
            public void onError(FacebookException error) {
                Utils.log();
            }
        });
    }

    private void getFacebookInfo(AccessToken facebookAccessToken) {
        // If the me request fails, object is null and nothing more happens; a missing id field
        // throws JSONException, which is only printed.
        GraphRequest request = GraphRequest.newMeRequest(facebookAccessToken, (object, response) -> {
            if (object != null) {
                try {
                    onFacebookLoginSuccess(object.getString("id"), facebookAccessToken.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        request.executeAsync();
    }

    public void onFacebookLoginSuccess(String facebookUserID, String facebookToken) {
        // The same button links or unlinks: when the connect list already holds the Facebook mode
        // type this login confirms an unlink, otherwise it links.
        if (getDataManager().getUser().getConnect().contains(DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType())) {
            unLinkFacebook(facebookUserID, facebookToken);
        } else {
            linkFacebook(facebookUserID, facebookToken);
        }
    }

    private void linkFacebook(String facebookUserID, String facebookToken) {
        setIsLoading(true);
        // The call runs on the io scheduler and its result is handled on the ui scheduler, so the
        // setValue calls in doOnSuccess run there; adding it to the composite lets it be disposed
        // with the others.
        getCompositeDisposable().add(getDataManager().linkFacebook(getDataManager().getUser().getUser_token(), facebookUserID, facebookToken)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    // A non-200 code is still a stream success: its message goes to the navigator
                    // as an error, and the subscribe success branch still turns loading off.
                    if (response.getCode() == 200) {
                        // The stored user is edited in place and then saved, so later toggles read
                        // the new state without fetching it again.
                        getDataManager().getUser().getConnect().add(DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType());
                        getDataManager().updateUserInfo(getDataManager().getUser());
                        userBinding.setValue(getDataManager().getUser());
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false), error -> {
                    setIsLoading(false);
                    getNavigator().handleError(error);
                }));
    }

    private void unLinkFacebook(String facebookUserID, String facebookToken) {
        setIsLoading(true);
        // Unlinking also sends the device id from DeviceUtils.getDeviceIdVGP, which the Facebook
        // link call does not.
        getCompositeDisposable().add(getDataManager().unLinkFacebook(getDataManager().getUser().getUser_token(), facebookUserID, facebookToken, DeviceUtils.getDeviceIdVGP(getDataManager().getContext()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    if (response.getCode() == 200) {
                        if (getDataManager().getUser().getConnect().contains(DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType())) {
                            List<Integer> modeToRemove = Collections.singletonList(DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType());
                            // removeAll with a one-item list removes every occurrence of the type;
                            // remove with an int on a List<Integer> would treat it as an index.
                            getDataManager().getUser().getConnect().removeAll(modeToRemove);
                        }
                        getDataManager().updateUserInfo(getDataManager().getUser());
                        userBinding.setValue(getDataManager().getUser());
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false), error -> {
                    setIsLoading(false);
                    getNavigator().handleError(error);
                }));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            // The callback manager matches the request code to its login and ignores other
            // results.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onQuickPlayLinkClicked() {
        // Quick play uses the guest mode type as its marker in the connect list: present means
        // this click unlinks, absent means it links.
        if (getDataManager().getUser().getConnect().contains(DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType())) {
            unLinkQuickPlay();
        } else {
            linkQuickPlay();
        }
    }

    private void linkQuickPlay() {
        setIsLoading(true);
        // Both quick play calls identify the device with getDeviceIdVGP next to the user token; no
        // Facebook data is sent.
        getCompositeDisposable().add(getDataManager().linkQuickPlay(getDataManager().getUser().getUser_token(), DeviceUtils.getDeviceIdVGP(getDataManager().getContext()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    if (response.getCode() == 200) {
                        getDataManager().getUser().getConnect().add(DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType());
                        getDataManager().updateUserInfo(getDataManager().getUser());
                        userBinding.setValue(getDataManager().getUser());
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false), error -> {
                    setIsLoading(false);
                    getNavigator().handleError(error);
                }));
    }

    private void unLinkQuickPlay() {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().unLinkQuickPlay(getDataManager().getUser().getUser_token(), DeviceUtils.getDeviceIdVGP(getDataManager().getContext()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    if (response.getCode() == 200) {
                        if (getDataManager().getUser().getConnect().contains(DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType())) {
                            List<Integer> modeToRemove = Collections.singletonList(DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType());
                            getDataManager().getUser().getConnect().removeAll(modeToRemove);
                        }
                        getDataManager().updateUserInfo(getDataManager().getUser());
                        userBinding.setValue(getDataManager().getUser());
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false), error -> {
                    setIsLoading(false);
                    getNavigator().handleError(error);
                }));
    }

    public void onUpdateAccountClicked() {
        // Either flag sends the user to protect account; only when both are false does update
        // password open. For example, show_protect_dialog false and can_update_username true still
        // opens protect account.
        if (getDataManager().getUser().getShow_protect_dialog() || getDataManager().getUser().getCan_update_username()) {
            getNavigator().openProtectAccountFragment();
        } else {
            getNavigator().openUpdatePasswordFragment();
        }
    }
}
