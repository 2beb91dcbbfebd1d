/*
 * Shows the first forgot-password screen, where the user picks email or mobile recovery, and turns
 * each choice into a ForgotPasswordInputFragment set up for that mode. The fragment builds its
 * view model and registers itself as that model's navigator, so clicks bound to the model come
 * back here through ForgotPasswordNavigator.
 */
package com.ralletix.sdk.ui.forgotpassword;

import androidx.databinding.library.baseAdapters.BR;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentForgetPasswordBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class ForgotPasswordFragment extends BaseFragment<ComVgpFragmentForgetPasswordBinding, ForgotPasswordViewModel> implements ForgotPasswordNavigator {

    public static final String TAG = ForgotPasswordFragment.class.getSimpleName();

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_forget_password;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    /**
     * The factory runs only when ViewModelProvider has no stored model for this fragment, so a
     * recreated fragment gets the existing model back. The navigator is set again on each call so
     * that it points at the current fragment instance.
     */
    @Override
    public ForgotPasswordViewModel getViewModel() {
        ViewModelFactory<ForgotPasswordViewModel> factory = new ViewModelFactory<>(ForgotPasswordViewModel.class, () -> new ForgotPasswordViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
        ForgotPasswordViewModel viewModel = new ViewModelProvider(this, factory).get(ForgotPasswordViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void openForgotPasswordEmailInputFragment() {
        // The tag combines TAG with the mode, for example "ForgotPasswordInputFragment" plus
        // "email_input", so the email and mobile screens are stored under different tags.
        Fragment forgotPasswordInputFragment = ForgotPasswordInputFragment.newInstance(ForgotPasswordInputFragment.SCREEN_EMAIL_INPUT);
        replaceFragment(forgotPasswordInputFragment, ForgotPasswordInputFragment.TAG + ForgotPasswordInputFragment.SCREEN_EMAIL_INPUT);
    }

    @Override
    public void openForgotPasswordMobileInputFragment() {
        Fragment forgotPasswordInputFragment = ForgotPasswordInputFragment.newInstance(ForgotPasswordInputFragment.SCREEN_MOBILE_INPUT);
        replaceFragment(forgotPasswordInputFragment, ForgotPasswordInputFragment.TAG + ForgotPasswordInputFragment.SCREEN_MOBILE_INPUT);
    }
}
