/*
 * Shows the login form and serves as the navigator its view model calls back into, so form
 * reading, error display and screen changes stay in the fragment while the request logic stays in
 * the view model. getViewModel builds the view model through a factory with the shared
 * AppDataManager and a fresh AppSchedulerProvider, then points it at this fragment. A login runs
 * as view model click, then this fragment's login(), then validation and the request back in the
 * view model. After a successful response the view model chooses which of this fragment's open
 * methods runs, if any.
 */
package com.ralletix.sdk.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmFragment;
import com.ralletix.sdk.ui.forgotpassword.ForgotPasswordFragment;
import com.ralletix.sdk.ui.protectaccount.ProtectAccountFragment;
import com.ralletix.sdk.ui.register.RegisterFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class LoginFragment extends BaseFragment<ComVgpFragmentLoginBinding, LoginViewModel> implements LoginNavigator {
    public static final String TAG = "LoginFragment";
    /**
     * Stays null until onViewCreated assigns it, so login() only works once the view has been
     * created.
     */
    private ComVgpFragmentLoginBinding comVgpFragmentLoginBinding;

    public LoginFragment() {
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        comVgpFragmentLoginBinding = getViewDataBinding();
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @NonNull
    @Override
    public LoginViewModel getViewModel() {
        ViewModelFactory<LoginViewModel> factory = new ViewModelFactory<>(
                LoginViewModel.class,
                () -> new LoginViewModel(
                        AppDataManager.getInstance(), new AppSchedulerProvider())
        );
        // ViewModelProvider scoped to this fragment hands back the stored instance when one
        // exists, and the factory lambda runs only when none does. setNavigator runs on every call
        // so the model always points at the current fragment.
        LoginViewModel model = new ViewModelProvider(this, factory).get(LoginViewModel.class);
        model.setNavigator(this);
        return model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_login;
    }

    @Override
    public void login() {
        String username = comVgpFragmentLoginBinding.comVgpFragmentLoginUsernameEdit.getText().toString();
        String password = comVgpFragmentLoginBinding.comVgpFragmentLoginPasswordEdit.getText().toString();
        try {
            // Validation runs first and throws a Throwable carrying a message string, so no
            // request is sent for a rejected form. The same catch also handles anything login
            // throws while setting up the request.
            mViewModel.validateLoginForm(username, password);
            mViewModel.login(username, password);
        } catch (Throwable e) {
            handleError(e);
        }
    }

    @Override
    public void openRegisterFragment() {
        replaceFragment(RegisterFragment.newInstance(), RegisterFragment.TAG);
    }

    @Override
    public void openForgetPasswordFragment() {
        replaceFragment(ForgotPasswordFragment.newInstance(), ForgotPasswordFragment.TAG);
    }

    @Override
    public void openDialogIdentifyInfoFragment() {
        replaceFragment(DialogIdentifyInfoConfirmFragment.newInstance(), DialogIdentifyInfoConfirmFragment.TAG);
    }

    @Override
    public void openProtectAccountFragment() {
        // The protect screen is reached only after a login has already succeeded, so its back
        // button is hidden through the chained setter before the fragment is shown.
        replaceFragment(ProtectAccountFragment.newInstance().setHideBackButton(true), ProtectAccountFragment.TAG, true);
    }

}
