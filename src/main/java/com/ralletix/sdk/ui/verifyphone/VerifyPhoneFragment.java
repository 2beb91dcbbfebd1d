/*
 * Submits the SMS code for the user's phone number. When the view model's submit handler calls
 * back, the fragment reads the code field and has the view model check that it isn't blank. It
 * then sends the trimmed code. A blank code or a failed request goes to handleError. On success,
 * the view model has already stored the refreshed user, and the fragment goes back.
 */
package com.ralletix.sdk.ui.verifyphone;

import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentVerifyPhoneBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

/**
 * Confirms the mobile number given on the edit-profile screen with the code sent to it by SMS.
 */
public class VerifyPhoneFragment extends BaseFragment<ComVgpFragmentVerifyPhoneBinding, VerifyPhoneViewModel> implements VerifyPhoneNavigator {
    public static final String TAG = VerifyPhoneFragment.class.getSimpleName();

    public static VerifyPhoneFragment newInstance() {
        return new VerifyPhoneFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_verify_phone;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public VerifyPhoneViewModel getViewModel() {
        ViewModelFactory<VerifyPhoneViewModel> factory = new ViewModelFactory<>(VerifyPhoneViewModel.class,
                () -> new VerifyPhoneViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
        VerifyPhoneViewModel viewModel = new ViewModelProvider(this, factory).get(VerifyPhoneViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void verifyPhone() {
        // Validation trims the code, and so does the call below, so "  1234 " passes and "1234" is
        // sent, while "   " is rejected.
        String code = getViewDataBinding().comVgpFragmentVerifyPhoneCodeEdit.getText().toString();
        try {
            mViewModel.validateCode(code);
            mViewModel.verifyPhone(code.trim());
        } catch (Throwable e) {
            handleError(e);
        }
    }

    @Override
    public void verifyPhoneSuccess() {
        // The success callback comes from an asynchronous request and may arrive after the
        // fragment has left its activity; nothing happens then.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
