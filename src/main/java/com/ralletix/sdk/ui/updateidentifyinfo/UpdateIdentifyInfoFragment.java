/*
 * Shows a form for the user's identity details and acts as the navigator of
 * UpdateIdentifyInfoViewModel. On view creation it fills the gender spinner with labels from the
 * gender array and loads the parallel gender_values array, so a spinner position maps to the value
 * sent to the server. A submit click in the view model comes back to updateAccountInformation,
 * which reads the text fields and the chosen gender value and passes them to the view model's
 * request. The fragment also supplies the date picker, which writes a yyyy/MM/dd date into the
 * tapped field. It also supplies the under-age dialog, whose exit button logs the user out and
 * closes the host activity.
 */
package com.ralletix.sdk.ui.updateidentifyinfo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentUpdateIdentifyInfoBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UpdateIdentifyInfoFragment
        extends BaseFragment<ComVgpFragmentUpdateIdentifyInfoBinding, UpdateIdentifyInfoViewModel>
        implements UpdateIdentifyInfoNavigator {
    public static final String TAG = UpdateIdentifyInfoFragment.class.getSimpleName();
    private ComVgpFragmentUpdateIdentifyInfoBinding comVgpFragmentUpdateIdentifyInfoBinding;
    /**
     * Indexed by spinner position, so it must list entries in the same order and count as the
     * displayed gender array.
     */
    private String[] genderValuesArray;
    public static UpdateIdentifyInfoFragment newInstance() {
        return new UpdateIdentifyInfoFragment();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        comVgpFragmentUpdateIdentifyInfoBinding = getViewDataBinding();
        genderValuesArray = getResources().getStringArray(R.array.gender_values);
        // The rows show labels from the gender array using the library's own spinner item layout;
        // the matching values were read on the line above.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.gender, R.layout.com_ralletix_spinner_layout);
        comVgpFragmentUpdateIdentifyInfoBinding.comVgpFragmentUpdateIdentifyInfoGenderSpinner.setAdapter(adapter);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_update_identify_info;
    }
    
    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }
    
    @Override
    public UpdateIdentifyInfoViewModel getViewModel() {
        // Built from the shared AppDataManager and a new AppSchedulerProvider, as on the register
        // screen. The view model's constructor reads the stored user and server config from that
        // manager straight away.
        ViewModelFactory<UpdateIdentifyInfoViewModel> factory = new ViewModelFactory<UpdateIdentifyInfoViewModel>( UpdateIdentifyInfoViewModel.class ,() -> new UpdateIdentifyInfoViewModel(
                        AppDataManager.getInstance(),
                        new AppSchedulerProvider()));
        UpdateIdentifyInfoViewModel updateIdentifyInfoViewModel = new ViewModelProvider(this,factory).get(UpdateIdentifyInfoViewModel.class);
        // Set on every lookup so a reused view model calls back into this fragment.
        updateIdentifyInfoViewModel.setNavigator(this);
        return updateIdentifyInfoViewModel;
    }
    
    @Override
    public void updateAccountInformation() {
        String personalIdentity = comVgpFragmentUpdateIdentifyInfoBinding.comVgpFragmentUpdateIdentifyInfoPersonalIdentityEdit.getText().toString();
        String name = comVgpFragmentUpdateIdentifyInfoBinding.comVgpFragmentUpdateIdentifyInfoNameEdit.getText().toString();
        String birthDate = comVgpFragmentUpdateIdentifyInfoBinding.comVgpFragmentUpdateIdentifyInfoBirthDateEdit.getText().toString();
        String placeOfIssue = comVgpFragmentUpdateIdentifyInfoBinding.comVgpFragmentUpdateIdentifyInfoPlaceOfIssueEdit.getText().toString();
        String dateOfIssue = comVgpFragmentUpdateIdentifyInfoBinding.comVgpFragmentUpdateIdentifyInfoDateOfIssueEdit.getText().toString();
        String address = comVgpFragmentUpdateIdentifyInfoBinding.comVgpFragmentUpdateIdentifyInfoAddressEdit.getText().toString();
        // For example, choosing the second label sends genderValuesArray[1], not the label text.
        int selectPosition = comVgpFragmentUpdateIdentifyInfoBinding.comVgpFragmentUpdateIdentifyInfoGenderSpinner.getSelectedItemPosition();
        String genderValue = genderValuesArray[selectPosition];
        mViewModel.updateAccountInformation(
                personalIdentity,name,genderValue,birthDate,placeOfIssue,dateOfIssue,address
        );
    }
    
    @Override
    public void showDatePickerDialog(View v) {
        // The picker opens on today's date, and this same Calendar is overwritten with the chosen
        // date inside the callback.
        final Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),(view, selectedYear, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based like Calendar's month field, so it passes straight
            // through: picking 5 March 2000 sets month 2 and formats as 2000/03/05.
            calendar.set(selectedYear,monthOfYear,dayOfMonth);
            String format = "yyyy/MM/dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // The tapped view is cast to EditText to receive the text, so the picker must only be
            // bound to EditText views.
            String date = simpleDateFormat.format(calendar.getTime());
            ((EditText) v).setText(date);
        }, year, month, day);
        datePickerDialog.show();
        
    }
    
    @Override
    public void showUnderAgeDialog() {
        // Back only dismisses the dialog and leaves the user on the form; Exit clears the stored
        // login and then finishes the activity.
        DialogUtils.messageDialog(getContext(),
                getString(R.string.com_ralletix_information),
                getString(R.string.com_ralletix_under_age),
                getString(R.string.com_ralletix_back_button),
                () -> {
                        //do nothing
                },
                getString(R.string.com_ralletix_exit_button),
                () -> {
                    // The stored user is replaced with null in logged-out mode, so the session
                    // does not survive the exit.
                    AppDataManager.getInstance().updateUserLoginInfo(
                            null, DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT
                    );
                    //close the host activity
                    if (getActivity()!=null) {
                        // Reached only while the fragment is attached; getActivity returns null
                        // once it is detached.
                        getActivity().finish();
                    }
                }
        );
    }
}
