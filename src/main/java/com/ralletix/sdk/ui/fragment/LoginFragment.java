/*
 * Handles username-and-password login, with links to registration and password recovery. login
 * checks field lengths locally before sending anything, then posts the raw field text with the VGP
 * device id and attribution constants. On body code 200 it records "vgp" as the last provider,
 * stores the user, notifies VGPGameSDK, and either opens ProtectAccountFragment or finishes the
 * activity. If SDKData already holds a user when the view is built, the fragment pops the back
 * stack right away.
 */
package com.ralletix.sdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.commons.Constants;
import com.ralletix.sdk.commons.PreferenceUtils;
import com.ralletix.sdk.commons.SDKData;
import com.ralletix.sdk.commons.Utils;
import com.ralletix.sdk.model.User;
import com.ralletix.sdk.network.ConnectServer;
import com.ralletix.sdk.network.response.LoginResponse;
import com.ralletix.sdk.tracking.VGPTracking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the base class's title, progress dialog and addFragment helpers; click handling goes
 * through onSingleClick.
 */
public class LoginFragment extends BaseFragment {

    private EditText editUsername;
    private EditText editPassword;
    private Button btnLogin;
    private Button btnRegister;
    private Button btnForgetPassword;

    public static LoginFragment newInstance() {

        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.com_ralletix_fragment_login, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // textTitleFragment comes from the base layout; this screen keeps it visible and sets its
        // text.
        textTitleFragment.setText(getText(R.string.com_ralletix_login));

        editUsername = (EditText) view.findViewById(R.id.com_ralletix_fragment_login_username_edit);
        editPassword = (EditText) view.findViewById(R.id.com_ralletix_fragment_login_password_edit);

        btnLogin = (Button) view.findViewById(R.id.com_ralletix_fragment_login_button);
        btnLogin.setOnClickListener(this);
        btnRegister = (Button) view.findViewById(R.id.com_ralletix_fragment_login_register_button);
        btnRegister.setOnClickListener(this);
        btnForgetPassword = (Button) view.findViewById(R.id.com_ralletix_fragment_login_forgot_password_button);
        btnForgetPassword.setOnClickListener(this);

        // Already logged in: leave this screen
        if (SDKData.getInstance().getUser() != null) {
            // Runs after the listeners are set, so the view is fully wired even if it is popped at
            // once.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.com_ralletix_fragment_login_button) {
            login();
        } else if (v.getId() == R.id.com_ralletix_fragment_login_register_button) {
            VGPTracking.getInstance().logRegisterButtonClick();
            addFragment(RegisterFragment.newInstance());
        } else if (v.getId() == R.id.com_ralletix_fragment_login_forgot_password_button) {
            // The server config flag show_mob decides whether the user first picks a recovery
            // method or goes straight to email input with the mode "email_input".
            if (SDKData.getInstance().getServerConfig().getShow_mob()) {
                addFragment(ForgotPasswordChooserFragment.newInstance());
            } else {
                addFragment(ForgotPasswordInputFragment.newInstance("email_input"));
            }
        }
    }

    /**
     * Username length is measured after trimming and password length before it. For example, "
     * abc12  " trims to 5 characters and is rejected, while a password of six spaces passes. The
     * untrimmed username is what gets sent.
     */
    private void login() {
        // The click is logged before validation, so rejected attempts are counted too.
        VGPTracking.getInstance().logLoginButtonClick("vt_button_vgp_login_click");
        if (editUsername.getText().toString().trim().length() < 6) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_username_field_too_short));
        } else if (editPassword.getText().toString().length() < 6) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_password_field_too_short));
        } else {
            showProgressDialog();
            ConnectServer.getResponseAPI()
                    .login(editUsername.getText().toString(), editPassword.getText().toString(), Utils.getDeviceIdVGP(getContext()), "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE,
                            Constants.APPSFLYER_ID).enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            // Skips all UI work if the fragment was removed while the request was
                            // in flight.
                            if (!isAdded()) return;
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                // Only body code 200 is a successful login; other codes show the
                                // server's message.
                                if (response.body().getCode() == 200) {
                                    User user = response.body().getUser();

                                    // Records "vgp" so a later token login in LoginChooseFragment
                                    // reports this provider.
                                    PreferenceUtils.storeString(getContext(), "last_provider", "vgp");
                                    VGPTracking.getInstance().logLoginSuccess("vgp");
                                    PreferenceUtils.storeUserAuthInfo(getContext(), user);
                                    VGPGameSDK.getInstance().onLoginSuccess(user);

                                    if (user.getShow_protect_dialog()) {
                                        // Unlike the quick-play path in LoginChooseFragment, this
                                        // does not pop the back stack before adding the protect
                                        // screen.
                                        addFragment(ProtectAccountFragment.newInstance(true));
                                    } else {
                                        getActivity().finish();
                                    }
                                } else {
                                    VGPTracking.getInstance().logSingleEvent("login_failure");
                                    Utils.errorDialog(getContext(), response.body().getMessage());
                                }
                            } else {
                                // On an HTTP error the generic message is shown before the failure
                                // is logged; the order has no effect on the result.
                                Utils.errorDialog(getContext(), getString(R.string.com_ralletix_error_happen));
                                VGPTracking.getInstance().logSingleEvent("login_failure");
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            // Network failures are logged as "login_failure", the same event as
                            // server rejections.
                            VGPTracking.getInstance().logSingleEvent("login_failure");
                            dismissProgressDialog();
                            Utils.retrofitFailedHandler(getContext(), t);
                        }
                    });
        }
    }
}
