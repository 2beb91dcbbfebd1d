/*
 * Shows a form for setting a username and password on the signed-in account and serves as its view
 * model's navigator. The fragment reads the three fields, the view model validates them and sends
 * the request, and a success callback shows a message dialog whose OK button goes back.
 * setHideBackButton must be called before the view is created, because onViewCreated is the only
 * place that reads the flag. When the fragment detaches while the data manager does not report a
 * signed-in user, it runs onLoginSuccess itself, the same step LoginViewModel.handleDialog takes
 * when no follow-up screen is needed.
 */
package com.ralletix.sdk.ui.protectaccount;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentProtectAccountBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class ProtectAccountFragment extends BaseFragment<ComVgpFragmentProtectAccountBinding, ProtectAccountViewModel> implements ProtectAccountNavigator {
    public static final String TAG = "ProtectAccountFragment";
    private ComVgpFragmentProtectAccountBinding comVgpFragmentProtectAccountBinding;
    /**
     * Held in a plain field and not in the arguments bundle, so a fragment the system re-creates
     * through the empty constructor starts with false again.
     */
    private boolean hideBackButton = false;

    public ProtectAccountFragment() {
    }

    /**
     * Returns this so it can be chained onto newInstance(), as LoginFragment does.
     */
    public ProtectAccountFragment setHideBackButton(boolean hideBackButton) {
        this.hideBackButton = hideBackButton;
        return this;
    }

    public static ProtectAccountFragment newInstance() {
        ProtectAccountFragment fragment = new ProtectAccountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        comVgpFragmentProtectAccountBinding = getViewDataBinding();
        // Only the title's back button is hidden. The default of false leaves it visible when the
        // screen is opened without the setter.
        if (this.hideBackButton) {
            comVgpFragmentProtectAccountBinding.comVgpFragmentTitle.comVgpBackButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_protect_account;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @NonNull
    @Override
    public ProtectAccountViewModel getViewModel() {
        ViewModelFactory<ProtectAccountViewModel> factory = new ViewModelFactory<>(
                ProtectAccountViewModel.class,
                () -> new ProtectAccountViewModel(
                        AppDataManager.getInstance(), new AppSchedulerProvider())
        );
        ProtectAccountViewModel model = new ViewModelProvider(this, factory).get(ProtectAccountViewModel.class);
        model.setNavigator(this);
        return model;
    }

    @Override
    public void createUsernameAndPassword() {
        String username = comVgpFragmentProtectAccountBinding.comVgpFragmentProtectAccountUserNameEdit.getText().toString();
        String password = comVgpFragmentProtectAccountBinding.comVgpFragmentProtectAccountPasswordEdit.getText().toString();
        String confirmPassword = comVgpFragmentProtectAccountBinding.comVgpFragmentProtectAccountConfirmPasswordEdit.getText().toString();
        try {
            // Validation throws before the request starts, so a blank username, an empty password
            // or a mismatched confirmation never reaches the server.
            mViewModel.validateForm(username, password, confirmPassword);
            mViewModel.createUsernameAndPassword(username, password);
        } catch (Throwable e) {
            handleError(e);
        }
    }

    @Override
    public void protectAccountSuccess() {
        DialogUtils.messageDialog(getContext(), getString(R.string.com_ralletix_information), getString(R.string.com_ralletix_protect_account_success),
                getString(R.string.com_ralletix_ok), () -> {
                    // The dialog can be confirmed after the fragment has left its activity, in
                    // which case getActivity() returns null and nothing happens.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Whether the user saved a username and password or left the screen, the login flow is
        // completed here unless the data manager already reports a signed-in user.
        if(!AppDataManager.getInstance().isSignedIn()) {
            AppDataManager.getInstance().onLoginSuccess();
        }
    }
}
