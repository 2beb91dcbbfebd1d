/*
 * Shows the first login screen, which offers account login, Facebook login and quick play, and on
 * display tries a token login with the user stored in preferences. Each path sends a request
 * through ConnectServer carrying a device id, the platform tag "VGP" and the attribution
 * constants. A response with body code 200 leads to the same steps: persist the user, report
 * success, notify VGPGameSDK, then either open ProtectAccountFragment when the user's
 * show_protect_dialog flag is set or finish the activity. Facebook login starts in the inherited
 * facebookLogin and resumes in onFacebookLoginSuccess. Every callback returns early once the
 * fragment is no longer added.
 */
package com.ralletix.sdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.commons.Constants;
import com.ralletix.sdk.commons.PreferenceUtils;
import com.ralletix.sdk.commons.Utils;
import com.ralletix.sdk.model.User;
import com.ralletix.sdk.network.ConnectServer;
import com.ralletix.sdk.network.response.LoginResponse;
import com.ralletix.sdk.tracking.VGPTracking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends FacebookLoginFragment to inherit facebookLogin and receive onFacebookLoginSuccess; each
 * button registers this fragment as its listener, and clicks are handled in onSingleClick.
 */
public class LoginChooseFragment extends FacebookLoginFragment {

    private Button vgpLoginButton;
    private Button facebookLoginButton;
    private Button quickLoginButton;

    /**
     * Sets an empty Bundle, so getArguments returns non-null even though no keys are read.
     */
    public static LoginChooseFragment newInstance() {
        LoginChooseFragment loginChooseFragment = new LoginChooseFragment();

        Bundle args = new Bundle();
        loginChooseFragment.setArguments(args);
        return loginChooseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.com_ralletix_fragment_login_chooser, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupView must run before autoLogin so the buttons exist while the progress dialog of a
        // token login is showing.
        setupView(view);
        autoLogin();

        // Logged on every onViewCreated, so a recreated view logs the screen again.
        VGPTracking.getInstance().logOpenLoginScreen();
    }

    /**
     * btnBack and textTitleFragment belong to the base class; both are hidden on this screen.
     */
    void setupView(View root) {
        btnBack.setVisibility(View.GONE);
        textTitleFragment.setVisibility(View.GONE);

        vgpLoginButton = (Button) root.findViewById(R.id.com_ralletix_fragment_login_chooser_vgp_button);
        vgpLoginButton.setOnClickListener(this);
        facebookLoginButton = (Button) root.findViewById(R.id.com_ralletix_fragment_login_chooser_facebook_button);
        facebookLoginButton.setOnClickListener(this);

        // The quick-play button uses the id com_ralletix_fragment_forget_password_mobile_sms_text,
        // and onSingleClick compares against that same id, so both must change together.
        quickLoginButton = (Button) root.findViewById(R.id.com_ralletix_fragment_forget_password_mobile_sms_text);
        quickLoginButton.setOnClickListener(this);
    }

    /**
     * Routes by view id; account login pushes LoginFragment, Facebook logs the click and starts
     * the SDK flow, and quick play calls quickLogin, which logs its own click.
     */
    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.com_ralletix_fragment_login_chooser_vgp_button) {
            addFragment(LoginFragment.newInstance());
        }
        else if (v.getId() == R.id.com_ralletix_fragment_login_chooser_facebook_button) {
            VGPTracking.getInstance().logLoginButtonClick("vt_button_facebook_login_click");
            facebookLogin();
        }
        else if (v.getId() == R.id.com_ralletix_fragment_forget_password_mobile_sms_text) {
            quickLogin();
        }
    }

    @Override
    public void onFacebookLoginSuccess(String facebookId, String facebookUserToken) {
        showProgressDialog();
        ConnectServer.getResponseAPI()
                .loginFacebook(facebookId, facebookUserToken, Utils.getDeviceId(getContext()), "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE,
                        Constants.APPSFLYER_ID)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // The response can arrive after the fragment is removed, when getContext
                        // and getActivity no longer refer to a live host.
                        if (!isAdded()) return;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            // HTTP success alone is not enough; only body code 200 means a login,
                            // and any other code shows the server's message in a dialog.
                            if (response.body().getCode() == 200) {
                                User user = response.body().getUser();

                                // A first-time account is logged as a sign-up as well as a login.
                                if (user.getIs_new()) {
                                    VGPTracking.getInstance().logSignUpSuccess("facebook");
                                }
                                // The provider is saved so a later autoLogin can report its
                                // success under "facebook".
                                PreferenceUtils.storeString(getContext(), "last_provider", "facebook");
                                VGPTracking.getInstance().logLoginSuccess("facebook");

                                // The user is persisted before the SDK is notified, so the stored
                                // session is already in place when onLoginSuccess runs.
                                PreferenceUtils.storeUserAuthInfo(getContext(), user);
                                VGPGameSDK.getInstance().onLoginSuccess(user);
                                if (user.getShow_protect_dialog()) {
                                    // Passing true makes ProtectAccountFragment hide its back
                                    // button and finish the activity when it detaches.
                                    addFragment(ProtectAccountFragment.newInstance(true));
                                } else {
                                    getActivity().finish();
                                }
                            } else {
                                VGPTracking.getInstance().logSingleEvent("social_login_failure");
                                Utils.errorDialog(getContext(), response.body().getMessage());
                            }
                        } else {
                            // A non-2xx HTTP status shows a generic error string instead of a
                            // server message.
                            VGPTracking.getInstance().logSingleEvent("social_login_failure");
                            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_error_happen));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        VGPTracking.getInstance().logSingleEvent("social_login_failure");
                        dismissProgressDialog();
                        Utils.retrofitFailedHandler(getContext(), t);
                    }
                });
    }

    /**
     * Does nothing when no user is stored, leaving the chooser visible for a manual choice.
     */
    private void autoLogin() {
        User user = PreferenceUtils.getUserAuthInfo(getContext());

        // A stored session exists: try to log in again with its token
        if (user != null) {
            showProgressDialog();
            ConnectServer.getResponseAPI()
                    .tokenLogin(user.getUser_token(), Utils.getDeviceIdVGP(getContext()), "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE,
                            Constants.APPSFLYER_ID)
                    .enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            // Same detachment guard as the other callbacks; the token request
                            // starts as soon as the view is created.
                            if (!isAdded()) return;
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                if (response.body().getCode() == 200) {
                                    User user = response.body().getUser();

                                    // Success is reported under the provider saved by the last
                                    // explicit login, since a token login does not say which
                                    // provider was used.
                                    String lastProvider = PreferenceUtils.getString(getContext(), "last_provider");

                                    VGPTracking.getInstance().logLoginSuccess(lastProvider);
                                    PreferenceUtils.storeUserAuthInfo(getContext(), user);
                                    VGPGameSDK.getInstance().onLoginSuccess(user);

                                    if (user.getShow_protect_dialog()) {
                                        // Pops the top back-stack entry before adding
                                        // ProtectAccountFragment.
                                        getActivity().getSupportFragmentManager().popBackStack();
                                        addFragment(ProtectAccountFragment.newInstance(true));
                                    } else {
                                        getActivity().finish();
                                    }
                                } else {
                                    // The server rejected the token: its message is shown as a
                                    // toast rather than a dialog, and the stored user is deleted
                                    // so the next open does not retry it.
                                    VGPTracking.getInstance().logSingleEvent("auto_login_failure");
                                    Utils.showLongToast(getContext(), response.body().getMessage());
                                    PreferenceUtils.deleteUserAuthInfo(getContext());
                                }
                            } else {
                                // An HTTP error keeps the stored user, so the next time the screen
                                // opens, the token login runs again.
                                VGPTracking.getInstance().logSingleEvent("auto_login_failure");
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            // Network failure also keeps the stored user; retrofitFailedHandler
                            // reports the error.
                            VGPTracking.getInstance().logSingleEvent("auto_login_failure");
                            dismissProgressDialog();
                            Utils.retrofitFailedHandler(getContext(), t);
                        }
                    });
        }
    }

    /**
     * Sends both the VGP device id and the plain device id, which are the only identity for a
     * quick-play account.
     */
    private void quickLogin() {
        VGPTracking.getInstance().logLoginButtonClick("vt_button_quick_login_click");

        showProgressDialog();
        ConnectServer.getResponseAPI()
                .loginQuickPlay(Utils.getDeviceIdVGP(getContext()), Utils.getDeviceId(getContext()), "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE,
                        Constants.APPSFLYER_ID)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (!isAdded()) return;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 200) {
                                User user = response.body().getUser();

                                if (user.getIs_new()) {
                                    VGPTracking.getInstance().logSignUpSuccess("quickplay");
                                }
                                // Saved as "quickplay" so autoLogin later reports this provider.
                                PreferenceUtils.storeString(getContext(), "last_provider", "quickplay");
                                VGPTracking.getInstance().logLoginSuccess("quickplay");

                                PreferenceUtils.storeUserAuthInfo(getContext(), user);
                                VGPGameSDK.getInstance().onLoginSuccess(user);
                                if (user.getShow_protect_dialog()) {
                                    // Like autoLogin, pops the top back-stack entry before adding
                                    // the protect screen.
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    addFragment(ProtectAccountFragment.newInstance(true));
                                } else {
                                    getActivity().finish();
                                }
                            } else {
                                // Quick-play errors use their own tracking event,
                                // "quickplay_failure", separate from the social and auto-login
                                // events.
                                VGPTracking.getInstance().logSingleEvent("quickplay_failure");
                                Utils.errorDialog(getContext(), response.body().getMessage());
                            }
                        } else {
                            VGPTracking.getInstance().logSingleEvent("quickplay_failure");
                            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_error_happen));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        VGPTracking.getInstance().logSingleEvent("quickplay_failure");
                        dismissProgressDialog();
                        Utils.retrofitFailedHandler(getContext(), t);
                    }
                });
    }
}
