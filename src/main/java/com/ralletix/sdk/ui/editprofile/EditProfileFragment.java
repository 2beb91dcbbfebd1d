/*
 * Hosts the edit-profile form and carries out the actions its view model asks for. onViewCreated
 * refreshes the user from the cache, stores the binding and fills the gender spinner. The view
 * model then calls back through the navigator to set the gender, open the date picker, read and
 * validate the email or mobile field, or collect every profile field for an update. Validation
 * failures and other errors thrown before a request starts go to handleError. Navigation to the
 * protect-account and phone-verification screens also arrives through these callbacks.
 */
package com.ralletix.sdk.ui.editprofile;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentEditProfileBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.protectaccount.ProtectAccountFragment;
import com.ralletix.sdk.ui.verifyphone.VerifyPhoneFragment;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EditProfileFragment extends BaseFragment<ComVgpFragmentEditProfileBinding, EditProfileViewModel> implements EditProfileNavigator {

    public static final String TAG = EditProfileFragment.class.getSimpleName();
    /**
     * This is assigned in onViewCreated. setGender and the methods that read the form dereference
     * it, so they depend on that having run.
     */
    private    ComVgpFragmentEditProfileBinding comVgpFragmentEditProfileBinding;
    /**
     * These values run parallel to the R.array.gender labels shown in the spinner. A spinner
     * position indexes straight into this array, so both arrays must keep the same order and
     * length.
     */
    private String[] genderValuesArray;

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model can outlive the view. Seeding userBinding and showProtectAccount from the
        // cached user on each view creation keeps them current.
        mViewModel.fillUserInfo();

        comVgpFragmentEditProfileBinding = getViewDataBinding();
        genderValuesArray = getResources().getStringArray(R.array.gender_values);
        // The spinner shows display labels. The value actually submitted comes from
        // genderValuesArray at the same position.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.gender, R.layout.com_ralletix_spinner_layout);
        comVgpFragmentEditProfileBinding.comVgpFragmentEditProfileGenderSpinner.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_edit_profile;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public EditProfileViewModel getViewModel() {
        ViewModelFactory viewModelFactory = new ViewModelFactory(EditProfileViewModel.class, () ->
                new EditProfileViewModel(AppDataManager.getInstance(),
                        new AppSchedulerProvider()));
        EditProfileViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(EditProfileViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void showDatePickerDialog(View v) {
        // The calendar starts at the current date, so the picker opens on today whatever the field
        // already holds.
        final Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        // The listener reuses c and casts v, so the view passed in must be an EditText or the cast
        // throws.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view, selectedYear, selectedMonth, dayOfMonth) -> {
            c.set(selectedYear, selectedMonth, dayOfMonth);
            // Calendar months are zero-based and the picker passes them the same way, so c.set
            // needs no adjustment; "MM" then prints the one-based month, e.g. selectedMonth = 0
            // gives "2024/01/15" style output.
            String formattedDate = new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
            ((EditText) v).setText(formattedDate);
        }, year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void setGender(int gender) {
        // The server's gender integer is used directly as the spinner position. For example,
        // gender 1 selects the second label.
        comVgpFragmentEditProfileBinding.comVgpFragmentEditProfileGenderSpinner.setSelection(gender);
    }

    @Override
    public void regEmail() {
        String email = comVgpFragmentEditProfileBinding.comVgpFragmentEditProfileEmailEdit.getText().toString();
        // validateEmail throws a Throwable carrying a localized message, and regEmail only starts
        // if it does not. Both cases of failure end in handleError.
        try {
            mViewModel.validateEmail(email);
            mViewModel.regEmail(email);
        } catch (Throwable throwable) {
            handleError(throwable);
        }
    }

    @Override
    public void regMobile() {
        String mobile = comVgpFragmentEditProfileBinding.comVgpFragmentEditProfileMobileEdit.getText().toString();
        // An empty mobile string fails validation, so no request is made.
        try {
            mViewModel.validateMobile(mobile);
            mViewModel.regMobile(mobile);
        } catch (Throwable throwable) {
            handleError(throwable);
        }
    }

    @Override
    public void updateAccountInformation() {
        String personalID = comVgpFragmentEditProfileBinding.comVgpFragmentEditProfilePersonalIdentityEdit.getText().toString();
        String fullName = comVgpFragmentEditProfileBinding.comVgpFragmentEditProfileNameEdit.getText().toString();
        String dateOfBirth = comVgpFragmentEditProfileBinding.comVgpFragmentEditProfileBirthDateEdit.getText().toString();
        String placeOfIssues = comVgpFragmentEditProfileBinding.comVgpFragmentEditProfilePlaceOfIssueEdit.getText().toString();
        String dateOfIssue = comVgpFragmentEditProfileBinding.comVgpFragmentEditProfileDateOfIssueEdit.getText().toString();
        String address = comVgpFragmentEditProfileBinding.comVgpFragmentEditProfileAddressEdit.getText().toString();

        // The position maps to the submitted value. For example, position 1 sends
        // genderValuesArray[1], not the label shown.
        int pos = comVgpFragmentEditProfileBinding.comVgpFragmentEditProfileGenderSpinner.getSelectedItemPosition();
        String genderValue = genderValuesArray[pos];

        // The arguments must follow the view model's parameter order: ID, name, gender, birth
        // date, place of issue, issue date, address.
        mViewModel.updateAccountInformation(personalID, fullName, genderValue, dateOfBirth, placeOfIssues, dateOfIssue, address);

    }

    @Override
    public void openProtectAccountFragment() {
        replaceFragment(ProtectAccountFragment.newInstance(), ProtectAccountFragment.TAG);
    }

    @Override
    public void openVerifiedPhoneFragment() {
        replaceFragment(VerifyPhoneFragment.newInstance(), VerifyPhoneFragment.TAG);
    }

    @Override
    public void showInfoDialog(String message) {
        // This shows the success messages that the view model sends after a 200 response.
        DialogUtils.infoDialog(getContext(), message);
    }
}
