/*
 * Collects an email address or a mobile username for password recovery, using one layout for both
 * modes. newInstance stores the mode in the arguments, onViewCreated passes it to the view model,
 * and the model's submit handler calls back into resetPasswordByEmail or
 * openForgotPasswordMobileFragment. Email mode validates the text and then asks the model to send
 * the reset request, finishing the activity once the server confirms. Mobile mode checks that the
 * text is not empty and then opens ForgotPasswordMobileFragment with the trimmed text.
 */
package com.ralletix.sdk.ui.forgotpasswordinput;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentForgetPasswordInputBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.forgotpasswordmobile.ForgotPasswordMobileFragment;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class ForgotPasswordInputFragment extends BaseFragment<ComVgpFragmentForgetPasswordInputBinding, ForgotPasswordInputViewModel> implements ForgotPasswordInputNavigator {
    public static final String TAG = ForgotPasswordInputFragment.class.getSimpleName();
    public static final String SCREEN_EMAIL_INPUT = "email_input";
    public static final String SCREEN_MOBILE_INPUT = "mobile_input";
    /**
     * Bundle key for the mode, whose value is SCREEN_EMAIL_INPUT or SCREEN_MOBILE_INPUT.
     */
    public static String SCREEN_NAME = "screen_name";

    /**
     * Assigned in onViewCreated, so the submit callbacks that read the edit field work only after
     * the view exists.
     */
    public ComVgpFragmentForgetPasswordInputBinding comVgpFragmentForgetPasswordInputBinding;

    /**
     * This is the only code here that fills the arguments, and onViewCreated depends on them, so
     * instances must be created through this method.
     */
    public static ForgotPasswordInputFragment newInstance(String screenName) {
        ForgotPasswordInputFragment fragment = new ForgotPasswordInputFragment();
        Bundle args = new Bundle();
        args.putString(SCREEN_NAME, screenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        comVgpFragmentForgetPasswordInputBinding = getViewDataBinding();
        // The mode has to reach the model before the user can submit, because onSubmitClicked
        // branches on it.
        mViewModel.setScreenName(getArguments().getString(SCREEN_NAME));
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_forget_password_input;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public ForgotPasswordInputViewModel getViewModel() {
        ViewModelFactory<ForgotPasswordInputViewModel> factory = new ViewModelFactory<>(ForgotPasswordInputViewModel.class, () -> new ForgotPasswordInputViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
        ForgotPasswordInputViewModel viewModel = new ViewModelProvider(this, factory).get(ForgotPasswordInputViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void resetPasswordByEmail() {
        // The raw text is sent on, and resetPassword trims it itself. An invalid address throws
        // before any request is made, and the message goes to handleError.
        String email = comVgpFragmentForgetPasswordInputBinding.comVgpFragmentForgotPassInputEdit.getText().toString();
        try {
            mViewModel.validateEmail(email);
            mViewModel.resetPassword(email);
        } catch (Throwable t) {
            handleError(t);
        }
    }

    @Override
    public void resetPasswordByEmailSuccess() {
        // The activity is finished only after the user confirms the dialog, and only if the
        // fragment is still attached, because getActivity returns null once it is detached.
        DialogUtils.messageDialog(getContext(), getString(R.string.com_ralletix_information), getString(R.string.com_ralletix_email_have_been_sent), getString(R.string.com_ralletix_ok), () -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void openForgotPasswordMobileFragment() {
        String user = comVgpFragmentForgetPasswordInputBinding.comVgpFragmentForgotPassInputEdit.getText().toString();
        try {
            // Only null or empty text is rejected here, and the next screen receives the trimmed
            // text as the username.
            mViewModel.validateMobile(user);
            Fragment forgotPasswordMobileFragment = ForgotPasswordMobileFragment.newInstance(comVgpFragmentForgetPasswordInputBinding.comVgpFragmentForgotPassInputEdit.getText().toString().trim());
            replaceFragment(forgotPasswordMobileFragment, ForgotPasswordMobileFragment.TAG);
        } catch (Throwable t) {
            handleError(t);
        }
    }
}
