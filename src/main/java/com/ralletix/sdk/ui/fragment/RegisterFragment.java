/*
 * Shows a sign-up form with username, password, confirmation and email fields, and sends a
 * register request once they pass local checks. The confirm button uses the fragment itself as its
 * click listener, and onSingleClick starts validation when that button's id matches. The request
 * runs asynchronously. On success the callback stores the returned user, reports the login to the
 * SDK singleton and closes the hosting activity. Otherwise it shows an error and logs a failure
 * event.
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
import com.ralletix.sdk.commons.Utils;
import com.ralletix.sdk.model.User;
import com.ralletix.sdk.network.ConnectServer;
import com.ralletix.sdk.network.response.LoginResponse;
import com.ralletix.sdk.tracking.VGPTracking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterFragment extends BaseFragment {

    private Button btnConfirm;
    private EditText editUserName;
    private EditText editPassword;
    private EditText editConfirmPassword;
    private EditText editEmail;

    public RegisterFragment() {
    }

    /**
     * The arguments bundle is empty, and nothing in this class reads from it.
     */
    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_ralletix_fragment_register, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textTitleFragment.setText(getText(R.string.com_ralletix_loginview_register_button));

        // These lookups must run before any click, because validateAndSignUp reads the fields
        // without null checks.
        editUserName = view.findViewById(R.id.com_ralletix_fragment_register_username_edit);
        editPassword = view.findViewById(R.id.com_ralletix_fragment_register_password_edit);
        editConfirmPassword = view.findViewById(R.id.com_ralletix_fragment_register_confirm_password_edit);
        editEmail = view.findViewById(R.id.com_ralletix_fragment_register_email_edit);

        btnConfirm = view.findViewById(R.id.com_ralletix_fragment_register_button);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View view) {
        if (view.getId() == R.id.com_ralletix_fragment_register_button) {
            validateAndSignUp();
        }
    }

    /**
     * Checks stop at the first failure, so one message appears per tap. Only the username is
     * trimmed: "  abc  " counts as 3 characters and fails, while a password of six spaces passes
     * the length check.
     */
    private void validateAndSignUp() {

        if (editUserName.getText().toString().trim().length() < 6) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_username_field_too_short));
            return;
        }

        if (editPassword.getText().toString().length() < 6) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_password_field_too_short));
            return;
        }

        if (!editPassword.getText().toString().equals(editConfirmPassword.getText().toString())) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_confirm_password_not_match));
            return;
        }

        // An invalid email gets a long toast instead of the error dialog used by the earlier
        // checks.
        if (!Utils.isEmailValid(editEmail.getText().toString()))  {
            Utils.showLongToast(getContext(), getString(R.string.com_ralletix_email_invalid));
            return;
        }

        // The callbacks below dismiss this dialog once the response or failure arrives.
        showProgressDialog();
        // The raw, untrimmed username text is sent, along with the device id, the fixed "VGP"
        // value and the Constants values.
        ConnectServer.getResponseAPI().register(editUserName.getText().toString(),
                editPassword.getText().toString(), editEmail.getText().toString(),
                Utils.getDeviceId(getContext()), "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // The fragment may have been detached while the request was in flight.
                        // Returning here avoids using getContext or getActivity after that.
                        if (!isAdded()) return;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            // An HTTP 2xx is not enough: the body's code must also equal 200. Any
                            // other code shows the server's own message.
                            if (response.body().getCode().intValue() == 200) {
                                User userInfo = response.body().getUser();
                                // The sign-up event is logged only when the server marks the user
                                // as new, while the login event below is logged on every success.
                                if (userInfo.getIs_new()) {
                                    VGPTracking
                                            .getInstance()
                                            .logSignUpSuccess("vgp");
                                }
                                PreferenceUtils.storeString(getContext(), "last_provider", "vgp");
                                VGPTracking
                                        .getInstance()
                                        .logLoginSuccess("vgp");
                                // Auth info is saved before the SDK is notified and the activity
                                // finishes, so it is already stored when those run.
                                PreferenceUtils.storeUserAuthInfo(getContext(), userInfo);
                                VGPGameSDK.getInstance()
                                        .onLoginSuccess(userInfo);
                                getActivity().finish();
                            } else {
                                VGPTracking.getInstance()
                                        .logSingleEvent("signup_failure");
                                Utils.errorDialog(getContext(), response.body().getMessage());
                            }
                        } else {
                            // Non-2xx responses have no parsed body to read, so a generic error
                            // string is shown instead.
                            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_error_happen));
                            VGPTracking.getInstance()
                                    .logSingleEvent("signup_failure");
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        VGPTracking.getInstance()
                                .logSingleEvent("signup_failure");
                        dismissProgressDialog();
                        // Transport or parsing failures are handed to the shared handler, which
                        // receives the throwable.
                        Utils.retrofitFailedHandler(getContext(), t);
                    }
                });
    }

}
