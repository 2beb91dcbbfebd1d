/*
 * Shows a form for editing the signed-in user's profile, loads the current account from the
 * server, and sends changes back through separate email, phone and profile requests. onCreateView
 * loads the gender values, then onViewCreated finds the views, hides groups of fields according to
 * the server config and calls getUserInfo. When that request succeeds, the returned user is saved
 * and passed to setupEditProfile, which fills the form and locks fields that may no longer change.
 * Button clicks go through onSingleClick either to a request method or to ProtectAccountFragment,
 * and the spinner listener keeps genderValues in step with the selected gender for the profile
 * update.
 */
package com.ralletix.sdk.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.commons.PreferenceUtils;
import com.ralletix.sdk.commons.SDKData;
import com.ralletix.sdk.commons.Utils;
import com.ralletix.sdk.exception.NullUserException;
import com.ralletix.sdk.model.User;
import com.ralletix.sdk.network.ConnectServer;
import com.ralletix.sdk.network.response.APIResponse;
import com.ralletix.sdk.network.response.LoginResponse;
import com.ralletix.sdk.tracking.VGPTracking;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the spinner's selection listener so that every change of gender, including
 * ones made from code, passes through onItemSelected.
 */
public class EditProfileFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    private EditText editFullName;
    private EditText editDOB;
    private EditText editAddress;
    private EditText editUserName;
    private EditText editMobile;
    private EditText editEmail;
    private EditText editPersonalIdentity;
    private EditText editPlaceOfIssue;
    private EditText editDateOfIssue;
    private Spinner spinnerGender;
    private ArrayAdapter<CharSequence> spinnerAdapter;
    /**
     * Server-side gender values indexed by spinner position; R.array.gender supplies the labels
     * shown, so both arrays need the same order and at least as many values as labels, or the
     * lookup in onItemSelected goes out of bounds.
     */
    private String[] genderValuesArray;
    /**
     * Gender value sent by updateUserProfile; only onItemSelected writes it, so it stays null
     * until the spinner reports a selection.
     */
    private String genderValues;
    private Button btnUserNameSubmit, btnEmailSubmit, btnMobileSubmit, btnProfileSubmit;
    private TextView textMobile;
    private TextView labelPersonalIdentity, labelPlaceOfIssue, labelDateOfIssue, labelAddress;

    /**
     * Arguments are an empty Bundle; the fragment takes no parameters and gets all its data from
     * the server.
     */
    public static EditProfileFragment newInstance() {

        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The gender values are read here, before onViewCreated attaches the spinner listener that
     * indexes into them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Get the string array of gender.
        genderValuesArray = getResources().getStringArray(R.array.gender_values);

        return inflater.inflate(R.layout.com_ralletix_fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Create an ArrayAdapter using the string array and a custom spinner layout.
        spinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.gender, R.layout.com_ralletix_spinner_layout);

        // Change the title.
        textTitleFragment.setText(getText(R.string.com_ralletix_edit_profile));

        editFullName = view.findViewById(R.id.com_ralletix_fragment_edit_profile_name_edit);
        textMobile = view.findViewById(R.id.com_ralletix_fragment_edit_profile_mobile_label);

        spinnerGender = view.findViewById(R.id.com_ralletix_fragment_edit_profile_gender_spinner);
        // The adapter must be set before the listener so the spinner has items when it reports its
        // first selection after layout.
        spinnerGender.setAdapter(spinnerAdapter);
        spinnerGender.setOnItemSelectedListener(this);

        editDOB = view.findViewById(R.id.com_ralletix_fragment_edit_profile_birth_date_edit);
        // Opens a date picker preset to today's date; the chosen date is written into the field as
        // text and is the birthday string later sent by updateUserProfile.
        editDOB.setOnClickListener(view1 -> {
            final Calendar c = Calendar.getInstance();
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            int mMonth = c.get(Calendar.MONTH);
            int mYear = c.get(Calendar.YEAR);

            DatePickerDialog dpd = new DatePickerDialog(getContext(), (datePicker, year, month, day) -> {
                // The picker's month is zero-based like Calendar's, so it passes straight through;
                // month index 2 is formatted by "MM" as "03".
                c.set(year, month, day);
                String chosenDate = new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
                editDOB.setText(chosenDate);
            }, mYear, mMonth, mDay);
            dpd.show();
        });
        editAddress = view.findViewById(R.id.com_ralletix_fragment_edit_profile_address_edit);
        editUserName = view.findViewById(R.id.com_ralletix_fragment_edit_profile_username_edit);

        // Email form
        editEmail = view.findViewById(R.id.com_ralletix_fragment_edit_profile_email_edit);
        editMobile = view.findViewById(R.id.com_ralletix_fragment_edit_profile_mobile_edit);
        // Identity information, hidden for international servers.
        editPersonalIdentity = view.findViewById(R.id.com_ralletix_fragment_edit_profile_personal_identity_edit);
        editPlaceOfIssue = view.findViewById(R.id.com_ralletix_fragment_edit_profile_place_of_issue_edit);
        editDateOfIssue = view.findViewById(R.id.com_ralletix_fragment_edit_profile_date_of_issue_edit);
        labelPersonalIdentity = view.findViewById(R.id.com_ralletix_fragment_edit_profile_personal_identity_label);
        labelPlaceOfIssue = view.findViewById(R.id.com_ralletix_fragment_edit_profile_place_of_issue_label);
        labelDateOfIssue = view.findViewById(R.id.com_ralletix_fragment_edit_profile_date_of_issue_label);
        labelAddress = view.findViewById(R.id.com_ralletix_fragment_edit_profile_address_label);

        // Same picker flow as the birthday field, writing the same yyyy/MM/dd format into the date
        // of issue field.
        editDateOfIssue.setOnClickListener(view1 -> {
            final Calendar c = Calendar.getInstance();
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            int mMonth = c.get(Calendar.MONTH);
            int mYear = c.get(Calendar.YEAR);

            DatePickerDialog dpd = new DatePickerDialog(getContext(), (datePicker, year, month, day) -> {
                c.set(year, month, day);
                String chosenDate = new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
                editDateOfIssue.setText(chosenDate);
            }, mYear, mMonth, mDay);
            dpd.show();
        });

        // Buttons
        // Username
        btnUserNameSubmit = view.findViewById(R.id.com_ralletix_fragment_edit_profile_username_submit_button);
        btnUserNameSubmit.setOnClickListener(this);
        // Email
        btnEmailSubmit = view.findViewById(R.id.com_ralletix_fragment_edit_profile_email_submit_button);
        btnEmailSubmit.setOnClickListener(this);
        // Mobile
        btnMobileSubmit = view.findViewById(R.id.com_ralletix_fragment_edit_profile_mobile_submit_button);
        btnMobileSubmit.setOnClickListener(this);
        // When the server config turns off the mobile option, the field, its label and its submit
        // button are all hidden together.
        if (!SDKData.getInstance().getServerConfig().getShow_mob()) {
            btnMobileSubmit.setVisibility(View.GONE);
            editMobile.setVisibility(View.GONE);
            textMobile.setVisibility(View.GONE);
        }

        // Personal information.
        if (SDKData.getInstance().getServerConfig().getIs_intl()) {
            editPersonalIdentity.setVisibility(View.GONE);
            editPlaceOfIssue.setVisibility(View.GONE);
            editDateOfIssue.setVisibility(View.GONE);
            editAddress.setVisibility(View.GONE);

            labelPersonalIdentity.setVisibility(View.GONE);
            labelPlaceOfIssue.setVisibility(View.GONE);
            labelDateOfIssue.setVisibility(View.GONE);
            labelAddress.setVisibility(View.GONE);
        }
        // Update user's information
        btnProfileSubmit = view.findViewById(R.id.com_ralletix_fragment_edit_profile_profile_submit_button);
        btnProfileSubmit.setOnClickListener(this);

        // Called last so every view field is assigned before the response reaches
        // setupEditProfile.
        getUserInfo();
    }

    /**
     * The email, mobile and profile buttons send the user to ProtectAccountFragment instead of
     * their request while the account is flagged for protection or is new; a NullUserException
     * from getUser logs the message and logs the SDK out.
     */
    @Override
    public void onSingleClick(View view) {
        try {
            if (view.getId() == R.id.com_ralletix_fragment_edit_profile_email_submit_button) {
                if (getUser().getShow_protect_dialog() || getUser().getIs_new()) {
                    addFragment(ProtectAccountFragment.newInstance(false));
                } else {
                    regEmail();
                }
            } else if (view.getId() == R.id.com_ralletix_fragment_edit_profile_mobile_submit_button) {
                if (getUser().getShow_protect_dialog() || getUser().getIs_new()) {
                    addFragment(ProtectAccountFragment.newInstance(false));
                } else {
                    updatePhone();
                }
            } else if (view.getId() == R.id.com_ralletix_fragment_edit_profile_profile_submit_button) {
                if (getUser().getShow_protect_dialog() || getUser().getIs_new()) {
                    addFragment(ProtectAccountFragment.newInstance(false));
                } else {
                    updateUserProfile();
                }
            } else if (view.getId() == R.id.com_ralletix_fragment_edit_profile_username_submit_button) {
                // The username button has no direct request here and always opens
                // ProtectAccountFragment.
                addFragment(ProtectAccountFragment.newInstance(false));
            }
        } catch (NullUserException e) {
            Utils.log(e.getMessage());
            VGPGameSDK.getInstance().logout();
        }
    }

    /**
     * Update user's profile with the values of the form.
     */
    private void updateUserProfile() {
        // The progress dialog is shown before the request is built and is dismissed in both
        // callbacks.
        showProgressDialog();
        try {
            Utils.log(editPersonalIdentity.getText().toString(),
                    editFullName.getText().toString(), genderValues, editDOB.getText().toString(),
                    editPlaceOfIssue.getText().toString(), editDateOfIssue.getText().toString(),
                    editAddress.getText().toString());

            // Sends the token and seven form values in the order the updateUserInfo call takes
            // them; gender comes from genderValues, not from the spinner label.
            ConnectServer.getResponseAPI().updateUserInfo(getUser().getUser_token(),
                    editPersonalIdentity.getText().toString(),
                    editFullName.getText().toString(),
                    genderValues,
                    editDOB.getText().toString(),
                    editPlaceOfIssue.getText().toString(),
                    editDateOfIssue.getText().toString(),
                    editAddress.getText().toString()
            ).enqueue(new Callback<APIResponse>() {
                @Override
                public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                    // The callback can arrive after the fragment has left its activity, and
                    // getContext or getString would then fail, so nothing touching the UI runs
                    // unless it is still added.
                    if (!isAdded()) return;
                    dismissProgressDialog();
                    // isSuccessful covers the HTTP status only; the body's code of 200 is the
                    // separate success signal, and any other code shows the server's message.
                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 200) {
                            Utils.showToast(getContext(), getString(R.string.com_ralletix_update_success));
                        } else {
                            Utils.errorDialog(getContext(), response.body().getMessage());
                        }
                    } else {
                        Utils.errorDialog(getContext(), getString(R.string.com_ralletix_error_happen));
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
     * Update user's phone number.
     */
    private void updatePhone() {
        // Rejects a number shorter than ten characters after trimming, so nine characters fail and
        // ten pass; the same trimmed text is what gets sent.
        if (editMobile.getText().toString().trim().length() < 10) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_mobile_number_invalid));
            return;
        }
        showProgressDialog();
        try {
            ConnectServer.getResponseAPI().updatePhone(getUser().getUser_token(), editMobile.getText().toString().trim())
                    .enqueue(new Callback<APIResponse>() {
                        @Override
                        public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                            if (!isAdded()) return;
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                if (response.body().getCode() == 200) {
                                    // A successful number change leads to VerifyPhoneFragment to
                                    // confirm the new number.
                                    addFragment(VerifyPhoneFragment.newInstance());
                                } else {
                                    // Server rejections here appear as a toast, unlike the error
                                    // dialog used by the other requests.
                                    Utils.showToast(getContext(), response.body().getMessage());
                                }
                            } else {
                                Utils.errorDialog(getContext(), getString(R.string.com_ralletix_error_happen));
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
     * Reg email.
     */
    private void regEmail() {
        // The address is checked locally by Utils.isEmailValid before any progress dialog or
        // request.
        if (!Utils.isEmailValid(editEmail.getText().toString())) {
            Utils.errorDialog(getContext(), getString(R.string.com_ralletix_email_invalid));
            return;
        }
        showProgressDialog();
        try {
            // Unlike the other requests, the email comes before the token in this call.
            ConnectServer.getResponseAPI().regEmail(editEmail.getText().toString(),
                    getUser().getUser_token())
                    .enqueue(new Callback<APIResponse>() {
                        @Override
                        public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                            if (!isAdded()) return;
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                if (response.body().getCode() == 200) {
                                    Utils.showToast(getContext(), response.body().getMessage());
                                    // Success finishes the hosting activity, closing the whole
                                    // screen rather than only this fragment.
                                    getActivity().finish();
                                } else {
                                    // The error shows the code before the message, so code 400
                                    // with message "X" reads "400 X".
                                    Utils.errorDialog(getContext(), response.body().getCode() + " " + response.body().getMessage());
                                }
                            } else {
                                Utils.errorDialog(getContext(), getString(R.string.com_ralletix_error_happen));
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
     * Get user info to set up to update.
     */
    private void getUserInfo() {
        showProgressDialog(); // Show progress dialog
        // The token comes straight from SDKData rather than getUser, so this request has no
        // NullUserException handling.
        ConnectServer.getResponseAPI().getUserInfo(SDKData.getInstance().getUser().getUser_token()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (!isAdded()) return;
                dismissProgressDialog(); // Dismiss progress dialog.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        // The fresh user is both persisted and placed in SDKData, so later getUser
                        // calls and the request methods use the refreshed token and flags.
                        User user = response.body().getUser();
                        // Store user's account and its token.
                        PreferenceUtils.storeUserAuthInfo(getContext(), user);
                        // Set data in SDKData.
                        SDKData.getInstance().setUser(user);
                        setupEditProfile(user);
                    } else {
                        // Without user data the form cannot be filled, so an error code pops this
                        // fragment off the back stack before showing the message.
                        getActivity().getSupportFragmentManager().popBackStack();
                        Utils.errorDialog(getContext(), response.body().getMessage());
                    }
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                    Utils.errorDialog(getContext(), getString(R.string.com_ralletix_error_happen));
                    // Only the HTTP failure path records the "login_failure" tracking event.
                    VGPTracking.getInstance().logSingleEvent("login_failure");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (!isAdded()) return;
                // On a network failure the fragment is popped as well, and retrofitFailedHandler
                // turns the throwable into a message for the user.
                getActivity().getSupportFragmentManager().popBackStack();
                dismissProgressDialog();
                Utils.retrofitFailedHandler(getContext(), t);
            }
        });
    }

    /**
     * Locks a field and its button when it can no longer change: the username when the server
     * forbids it, the phone once one is set, and the email once verified. It then fills every
     * field from the user.
     */
    private void setupEditProfile(User user) {
        if (!user.getCan_update_username()) {
            editUserName.setEnabled(false);
            btnUserNameSubmit.setEnabled(false);
        }
        if (user.getPhone() != null && !user.getPhone().isEmpty()) {
            editMobile.setEnabled(false);
            btnMobileSubmit.setEnabled(false);
        }
        if (user.getEmail_verified()) {
            editEmail.setEnabled(false);
            btnEmailSubmit.setEnabled(false);
        }
        editFullName.setText(user.getName());
        // The stored gender is used as a spinner position, so it must fall within the label array;
        // changing the selection triggers onItemSelected and updates genderValues.
        spinnerGender.setSelection(user.getGender());
        editDOB.setText(user.getBirthday());
        editAddress.setText(user.getAddress());
        editUserName.setText(user.getUsername());
        editEmail.setText(user.getEmail());
        editMobile.setText(user.getPhone());
        editPersonalIdentity.setText(user.getPersonal_identity());
        editPlaceOfIssue.setText(user.getPlace_of_issue());
        editDateOfIssue.setText(user.getDate_of_issue());

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the position from the spinner rather than the i argument; for this single spinner
        // both give the same index.
        genderValues = genderValuesArray[spinnerGender.getSelectedItemPosition()];
    }

    /**
     * With no selection, genderValues keeps its previous value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
