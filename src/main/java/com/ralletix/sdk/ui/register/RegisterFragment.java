/*
 * Hosts the sign-up screen and acts as the navigator for its RegisterViewModel, which is bound
 * into the layout's viewModel variable. When the view model calls back into signUp, the fragment
 * reads the four text fields and has the view model validate them. Only if validation throws
 * nothing does it start the registration request; any failure goes to handleError. The binding
 * field is set in onViewCreated, so signUp depends on the view already having been created.
 */
package com.ralletix.sdk.ui.register;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentRegisterBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class RegisterFragment extends BaseFragment<ComVgpFragmentRegisterBinding, RegisterViewModel>
        implements RegisterNavigator{
    public static final String TAG = RegisterFragment.class.getSimpleName();
    /**
     * Cached in onViewCreated and null until then; signUp reads every input through it.
     */
    private ComVgpFragmentRegisterBinding comVgpFragmentRegisterBinding;
    
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        comVgpFragmentRegisterBinding = getViewDataBinding();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_register;
    }
    
    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }
    
    @Override
    public RegisterViewModel getViewModel() {
        // The factory builds the view model from the shared AppDataManager instance and a new
        // AppSchedulerProvider. ViewModelProvider runs the factory only when no RegisterViewModel
        // is already stored for this fragment, so a retained instance is reused.
        ViewModelFactory<RegisterViewModel> factory = new ViewModelFactory<RegisterViewModel>( RegisterViewModel.class ,() -> new RegisterViewModel(
                        AppDataManager.getInstance(),
                        new AppSchedulerProvider()));
        RegisterViewModel registerViewModel = new ViewModelProvider(this,factory).get(RegisterViewModel.class);
        // Done on every call, including when the provider returns an existing instance, so the
        // view model's callbacks point at this fragment.
        registerViewModel.setNavigator(this);
        return registerViewModel;
    }
    
    @Override
    public void signUp() {
        String username = comVgpFragmentRegisterBinding.comVgpFragmentRegisterUsernameEdit.getText().toString();
        String password = comVgpFragmentRegisterBinding.comVgpFragmentRegisterPasswordEdit.getText().toString();
        String confirmPassword = comVgpFragmentRegisterBinding.comVgpFragmentRegisterConfirmPasswordEdit.getText().toString();
        String email = comVgpFragmentRegisterBinding.comVgpFragmentRegisterEmailEdit.getText().toString();
        // validateSignUpForm reports a broken rule by throwing, so the request on the next line
        // runs only when all four checks pass. The thrown message, a localized string, is passed
        // to handleError.
        try {
            mViewModel.validateSignUpForm(username, password, confirmPassword, email);
            mViewModel.signUp(username,password,email);
        } catch (Throwable throwable) {
            handleError(throwable);
        }
    }
}
