/*
 * Shows the SMS-based recovery instructions for one username. newInstance stores the username in
 * the arguments. getViewModel creates or reuses the model, sets the navigator and asks the model
 * to build the SMS text and description from the server config.
 */
package com.ralletix.sdk.ui.forgotpasswordmobile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentForgetPasswordByMobileBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class ForgotPasswordMobileFragment extends BaseFragment<ComVgpFragmentForgetPasswordByMobileBinding, ForgotPasswordMobileViewModel> implements ForgotPasswordMobileNavigator {
    public static final String USER_NAME = "user_name";
    public static final String TAG = ForgotPasswordMobileFragment.class.getSimpleName();

    /**
     * The username is expected to be already trimmed, since ForgotPasswordInputFragment passes the
     * trimmed edit text.
     */
    public static ForgotPasswordMobileFragment newInstance(String username) {
        ForgotPasswordMobileFragment fragment = new ForgotPasswordMobileFragment();
        Bundle args = new Bundle();
        args.putString(USER_NAME, username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_forget_password_by_mobile;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public ForgotPasswordMobileViewModel getViewModel() {
        // updateText runs each time getViewModel is called, so the texts are rebuilt from the
        // current arguments even when the model itself is reused. The fragment must have been
        // created through newInstance, or getArguments is null.
        ViewModelFactory<ForgotPasswordMobileViewModel> factory = new ViewModelFactory<>(ForgotPasswordMobileViewModel.class, () -> new ForgotPasswordMobileViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
        ForgotPasswordMobileViewModel viewModel = new ViewModelProvider(this, factory).get(ForgotPasswordMobileViewModel.class);
        viewModel.setNavigator(this);
        viewModel.updateText(getArguments().getString(USER_NAME));
        return viewModel;
    }
}
