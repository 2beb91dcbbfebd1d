/*
 * Shows the signed-in account's id and name and lets the user link or unlink Facebook and
 * quick-play (guest) sign-in, or go on to protect the account or change its password. The provider
 * values in the user's connect list decide two things for each button: its linked or unlinked
 * background, and whether a tap links or unlinks. Each request sends the user token to the server
 * asynchronously while the progress dialog is shown. On a 200 code, the button and the in-memory
 * connect list are updated and the user is stored again through PreferenceUtils. A missing user at
 * any step is logged and ends in an SDK logout.
 */
package com.ralletix.sdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.commons.AccountProvider;
import com.ralletix.sdk.commons.PreferenceUtils;
import com.ralletix.sdk.commons.Utils;
import com.ralletix.sdk.exception.NullUserException;
import com.ralletix.sdk.network.ConnectServer;
import com.ralletix.sdk.network.response.APIResponse;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountLinkFragment extends FacebookLoginFragment {
    private TextView tvAccountId, tvAccountName;
    private Button btnFacebookLink, btnQuickPlayLink, btnInitAccount;

    /**
     * The arguments bundle is empty; it is attached so the fragment always has arguments.
     */
    public static AccountLinkFragment newInstance() {
        AccountLinkFragment fragment = new AccountLinkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_ralletix_fragment_account_link, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // textTitleFragment is found in BaseFragment.onViewCreated, so the super call above must
        // run first or this line would hit a null field.
        textTitleFragment.setText(getText(R.string.com_ralletix_account_link));

        tvAccountId = view.findViewById(R.id.com_ralletix_fragment_account_id_text);
        tvAccountName = view.findViewById(R.id.com_ralletix_fragment_account_name_text);

        btnFacebookLink = view.findViewById(R.id.com_ralletix_fragment_link_facebook_button);
        // All three buttons use this fragment as listener, so taps pass through
        // BaseFragment.onClick's debounce before reaching onSingleClick.
        btnFacebookLink.setOnClickListener(this);

        btnQuickPlayLink = view.findViewById(R.id.com_ralletix_fragment_link_quickplay_button);
        btnQuickPlayLink.setOnClickListener(this);

        btnInitAccount = view.findViewById(R.id.com_ralletix_fragment_link_init_account_button);
        btnInitAccount.setOnClickListener(this);

        try {
            if (getUser() != null) {
                tvAccountId.setText(getString(R.string.com_ralletix_account_id, String.valueOf(getUser().getId())));
                tvAccountName.setText(getUser().getUsername());
            } else {
                getActivity().finish();
            }

            // The connect list holds integer provider values; FACEBOOK's value present means
            // linked, and the same check later picks between linkFacebook and unLinkFacebook.
            if (getUser().getConnect().contains(AccountProvider.FACEBOOK.getValue())) {
                btnFacebookLink.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.com_ralletix_linkview_facebook_linked_button));
            } else {
                btnFacebookLink.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.com_ralletix_linkview_facebook_unlinked_button));
            }

            if (getUser().getConnect().contains(AccountProvider.GUEST.getValue())) {
                btnQuickPlayLink.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.com_ralletix_linkview_quickplay_linked_button));
            } else {
                btnQuickPlayLink.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.com_ralletix_linkview_quickplay_unlinked_button));
            }

            // The label switches to update-password only when both flags are false; onSingleClick
            // tests the exact negation, so the label and the screen opened always agree.
            if (!getUser().getShow_protect_dialog() && !getUser().getCan_update_username()) {
                btnInitAccount.setText(R.string.com_ralletix_update_password);
            }
        } catch (NullUserException e) {
            Utils.log(e.getMessage());
            VGPGameSDK.getInstance().logout();
        }
    }

    @Override
    public void onSingleClick(View view) {
        try {
            if (view.getId() == R.id.com_ralletix_fragment_link_facebook_button) {
                // The same call serves both linking and unlinking; the choice is made afterwards
                // in onFacebookLoginSuccess from the current connect list.
                facebookLogin();
            } else if (view.getId() == R.id.com_ralletix_fragment_link_quickplay_button) {
                // The tap toggles: GUEST already linked means unlink, otherwise link.
                if (getUser().getConnect().contains(AccountProvider.GUEST.getValue()))
                    unLinkQuickPlay();
                else
                    linkQuickPlay();
            } else if (view.getId() == R.id.com_ralletix_fragment_link_init_account_button) {
                // If either flag is true the account still needs protecting, so
                // ProtectAccountFragment opens; otherwise UpdatePasswordFragment opens. Both are
                // pushed on the back stack.
                if (getUser().getShow_protect_dialog() || getUser().getCan_update_username()) {
                    addFragment(ProtectAccountFragment.newInstance(false));
                } else {
                    addFragment(UpdatePasswordFragment.newInstance());
                }
            }
        } catch (NullUserException e) {
            Utils.log(e.getMessage());
            VGPGameSDK.getInstance().logout();
        }
    }

    /**
     * Links this device as quick-play sign-in, identified by the device id from
     * Utils.getDeviceIdVGP together with the user token.
     */
    private void linkQuickPlay() {
        showProgressDialog();

        try {
            ConnectServer.getResponseAPI().linkQuickPlay(getUser().getUser_token(), Utils.getDeviceIdVGP(getContext()))
                    .enqueue(new Callback<APIResponse>() {
                        @Override
                        public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                            // The response may arrive after the user has left; without this check
                            // the view and context calls below would run on a detached fragment.
                            if (!isAdded()) return;
                            dismissProgressDialog();

                            try {
                                // A non-2xx HTTP response only dismisses the dialog and shows
                                // nothing; a 2xx response with a body code other than 200 shows
                                // the server's message as a toast.
                                if (response.isSuccessful()) {
                                    if (response.body().getCode() == 200) {
                                        btnQuickPlayLink.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.com_ralletix_linkview_quickplay_linked_button));
                                        // GUEST is added only here, after server confirmation, and
                                        // this method runs only when GUEST was absent, so the list
                                        // gains one copy.
                                        getUser().getConnect().add(AccountProvider.GUEST.getValue());

                                        // Persisting the mutated user keeps the stored auth info
                                        // matching the new link state.
                                        PreferenceUtils.storeUserAuthInfo(getContext(), getUser());
                                    } else {
                                        Utils.showToast(getContext(), response.body().getMessage());
                                    }
                                }
                            } catch (NullUserException e) {
                                Utils.log(e.getMessage());
                                VGPGameSDK.getInstance().logout();
                            }
                        }

                        @Override
                        public void onFailure(Call<APIResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            dismissProgressDialog();

                            // Network or conversion failures are handed to
                            // Utils.retrofitFailedHandler; local state is left unchanged.
                            Utils.retrofitFailedHandler(getContext(), t);
                        }
                    });
        } catch (NullUserException e) {
            Utils.log(e.getMessage());
            VGPGameSDK.getInstance().logout();
        }
    }

    /**
     * Mirror of linkQuickPlay, sending the same token and device id to the unlink endpoint.
     */
    private void unLinkQuickPlay() {
        showProgressDialog();

        try {
            ConnectServer.getResponseAPI().unLinkQuickPlay(getUser().getUser_token(), Utils.getDeviceIdVGP(getContext()))
                    .enqueue(new Callback<APIResponse>() {
                        @Override
                        public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                            if (!isAdded()) return;
                            dismissProgressDialog();

                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().getCode() == 200) {
                                        btnQuickPlayLink.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.com_ralletix_linkview_quickplay_unlinked_button));

                                        if (getUser().getConnect().contains(AccountProvider.GUEST.getValue())) {
                                            List<Integer> list = Arrays.asList(AccountProvider.GUEST.getValue());
                                            // removeAll with a one-element list drops every copy
                                            // of the GUEST value, whereas remove(Object) would
                                            // drop only the first.
                                            getUser().getConnect().removeAll(list);
                                            Utils.log(getUser().getConnect().toString());
                                        }

                                        PreferenceUtils.storeUserAuthInfo(getContext(), getUser());
                                    } else {
                                        Utils.showToast(getContext(), response.body().getMessage());
                                    }
                                }
                            } catch (NullUserException e) {
                                Utils.log(e.getMessage());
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
        } catch (NullUserException e) {
            Utils.log(e.getMessage());
            VGPGameSDK.getInstance().logout();
        }
    }

    /**
     * Receives the Facebook id and access token and, like the quick-play button, toggles: linked
     * means unlink, otherwise link.
     */
    @Override
    public void onFacebookLoginSuccess(String FacebookId, String AccessToken) {
        try {
            if (getUser().getConnect().contains(AccountProvider.FACEBOOK.getValue())) {
                unLinkFacebook(FacebookId, AccessToken);
            } else {
                linkFacebook(FacebookId, AccessToken);
            }
        } catch (NullUserException e) {
            Utils.log(e.getMessage());
            VGPGameSDK.getInstance().logout();
        }
    }

    /**
     * Sends the user token with the Facebook id and access token; on a 200 code the FACEBOOK value
     * is appended and the user is stored.
     */
    private void linkFacebook(String FacebookId, String AccessToken) {
        showProgressDialog();

        try {
            ConnectServer.getResponseAPI().linkFacebook(getUser().getUser_token(), FacebookId, AccessToken)
                    .enqueue(new Callback<APIResponse>() {
                        @Override
                        public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                            if (!isAdded()) return;
                            dismissProgressDialog();

                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().getCode() == 200) {
                                        btnFacebookLink.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.com_ralletix_linkview_facebook_linked_button));
                                        getUser().getConnect().add(AccountProvider.FACEBOOK.getValue());

                                        PreferenceUtils.storeUserAuthInfo(getContext(), getUser());
                                    } else {
                                        Utils.showToast(getContext(), response.body().getMessage());
                                    }
                                }
                            } catch (NullUserException e) {
                                Utils.log(e.getMessage());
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
        } catch (NullUserException e) {
            Utils.log(e.getMessage());
            VGPGameSDK.getInstance().logout();
        }
    }

    /**
     * Unlike linking, this request also carries the device id from Utils.getDeviceId.
     */
    private void unLinkFacebook(String FacebookId, String AccessToken) {
        showProgressDialog();

        try {
            ConnectServer.getResponseAPI().unLinkFacebook(getUser().getUser_token(), FacebookId, AccessToken, Utils.getDeviceId(getContext()))
                    .enqueue(new Callback<APIResponse>() {
                        @Override
                        public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                            if (!isAdded()) return;
                            dismissProgressDialog();

                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().getCode() == 200) {
                                        btnFacebookLink.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.com_ralletix_linkview_facebook_unlinked_button));

                                        // The contains check makes the removal a no-op when local
                                        // state already lacks FACEBOOK, but the user is still
                                        // stored below.
                                        if (getUser().getConnect().contains(AccountProvider.FACEBOOK.getValue())) {
                                            List<Integer> list = Arrays.asList(AccountProvider.FACEBOOK.getValue());
                                            getUser().getConnect().removeAll(list);
                                        }

                                        PreferenceUtils.storeUserAuthInfo(getContext(), getUser());
                                    } else {
                                        Utils.showToast(getContext(), response.body().getMessage());
                                    }
                                }
                            } catch (NullUserException e) {
                                Utils.log(e.getMessage());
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
        } catch (NullUserException e) {
            Utils.log(e.getMessage());
            VGPGameSDK.getInstance().logout();
        }
    }
}
