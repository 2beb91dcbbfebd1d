/*
 * Lets a logged-in user set a username and password for an account flagged for protection.
 * newInstance stores a finishOnBackPress flag in the arguments, which onCreate reads. When the
 * flag is true, the back button and title are hidden and the host activity finishes on detach. On
 * submit the fields are checked locally, then protectAccount is sent with the current user's
 * token. On body code 200 the cached user's flags and username are updated, persisted, and the
 * back stack is popped. A NullUserException from getUser while handling the response logs the SDK
 * out.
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
import com.ralletix.sdk.commons.PreferenceUtils;
import com.ralletix.sdk.commons.SDKData;
import com.ralletix.sdk.commons.Utils;
import com.ralletix.sdk.exception.NullUserException;
import com.ralletix.sdk.network.ConnectServer;
import com.ralletix.sdk.network.response.APIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProtectAccountFragment extends BaseFragment {

    /**
     * Bundle key that carries the finishOnBackPress flag from newInstance to onCreate.
     */
    private static String FINISH_ON_BACK_PRESS_KEY = "finish_on_back_press";

    private EditText editUsername;
    private EditText editPassword;
    private EditText editConfirmPassword;
    private Button btnSubmit;

    /**
     * Stays false when the fragment is created without arguments.
     */
    private boolean finishOnBackPress = false;

    public static ProtectAccountFragment newInstance(boolean finishOnBackPress) {

        ProtectAccountFragment fragment = new ProtectAccountFragment();
        Bundle args = new Bundle();
        args.putBoolean(FINISH_ON_BACK_PRESS_KEY, finishOnBackPress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A framework-recreated fragment still gets its original arguments, so the flag survives
        // recreation.
        if (getArguments() != null) {
            finishOnBackPress = getArguments().getBoolean(FINISH_ON_BACK_PRESS_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.com_ralletix_fragment_protect_account, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textTitleFragment.setText(getText(R.string.com_ralletix_protect_account));

        editUsername = (EditText) view.findViewById(R.id.com_ralletix_fragment_protect_account_user_name_edit);
        editPassword = (EditText) view.findViewById(R.id.com_ralletix_fragment_protect_account_password_edit);
        editConfirmPassword = (EditText) view.findViewById(R.id.com_ralletix_fragment_protect_account_confirm_password_edit);
        btnSubmit = (Button) view.findViewById(R.id.com_ralletix_fragment_protect_account_submit_button);
        btnSubmit.setOnClickListener(this);

        // When the activity is to finish on exit, the in-screen back navigation is removed as
        // well.
        if (finishOnBackPress) {
            btnBack.setVisibility(View.GONE);
            textTitleFragment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.com_ralletix_fragment_protect_account_submit_button) {
            onInitPassword();
        }
    }

    /**
     * Only emptiness is checked, so a one-character username or password passes, unlike
     * LoginFragment's six-character minimum; it reuses LoginFragment's "too short" messages.
     * Password and confirmation must match exactly, so "abc" and "abc " are rejected.
     */
    private void onInitPassword() {
        if (editUsername.getText().toString().length() == 0) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_username_field_too_short));
        } else if (editPassword.getText().toString().length() == 0) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_password_field_too_short));
        } else if (!editPassword.getText().toString().equals(editConfirmPassword.getText().toString())) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_confirm_password_not_match));
        } else {
            // The token is read straight from SDKData, and the password is passed before the
            // username.
            ConnectServer.getResponseAPI()
                    .protectAccount(SDKData.getInstance().getUser().getUser_token(), editPassword.getText().toString(), editUsername.getText().toString())
                    .enqueue(new Callback<APIResponse>() {
                        @Override
                        public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                            if (!isAdded()) return;
                            dismissProgressDialog();
                            // getUser can throw NullUserException, which is caught here and
                            // answered with a logout.
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().getCode() == 200) {
                                        // Clearing show_protect_dialog and can_update_username and
                                        // setting the new username before storing keeps the
                                        // persisted user in line with the server.
                                        getUser().setShow_protect_dialog(false);
                                        getUser().setCan_update_username(false);
                                        getUser().setUsername(editUsername.getText().toString());
                                        PreferenceUtils.storeUserAuthInfo(getContext(), getUser());
                                        // Removes this screen after success; with
                                        // finishOnBackPress set, the resulting detach also
                                        // finishes the activity.
                                        getActivity().getSupportFragmentManager().popBackStack();
                                    } else {
                                        Utils.errorDialog(getContext(), response.body().getMessage());
                                    }
                                } else {
                                    Utils.errorDialog(getContext(), getString(R.string.com_ralletix_error_happen));
                                }
                            } catch (NullUserException e) {
                                VGPGameSDK.getInstance().logout();
                            }
                        }

                        @Override
                        public void onFailure(Call<APIResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            dismissProgressDialog();
                            Utils.retrofitFailedHandler(getContext(), t);
                        }
                    });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (finishOnBackPress) {
            getActivity().finish();
        }
    }
}
