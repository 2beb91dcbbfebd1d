/*
 * Shows the welcome screen with its login choices. The view model's click handlers call back here
 * to open the VGP login screen or to start Facebook login with this fragment as the receiver of
 * the result. After a successful login they call back to open the identity-info or protect-account
 * screen. Activity results are forwarded to the view model so its Facebook callback manager can
 * finish the login. Quick play is handled entirely in the view model.
 */
package com.ralletix.sdk.ui.welcome;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentWelcomeBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmFragment;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.ui.protectaccount.ProtectAccountFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

/**
 * First screen of a logged-out user: VGP account, Facebook or quick-play login.
 */
public class WelcomeFragment extends BaseFragment<ComVgpFragmentWelcomeBinding, WelcomeViewModel> implements WelcomeNavigator {
    public static final String TAG = WelcomeFragment.class.getSimpleName();

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_welcome;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public WelcomeViewModel getViewModel() {
        ViewModelFactory<WelcomeViewModel> factory = new ViewModelFactory<>(WelcomeViewModel.class,
                () -> new WelcomeViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
        WelcomeViewModel viewModel = new ViewModelProvider(this, factory).get(WelcomeViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void openLoginFragment() {
        replaceFragment(LoginFragment.newInstance(), LoginFragment.TAG);
    }

    @Override
    public void facebookLogin() {
        // Passing the fragment makes Facebook's login screen return its result to this fragment's
        // onActivityResult.
        mViewModel.facebookLogin(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the callback that the view model registers never fires, and a
        // Facebook login never reaches the server.
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login started by this fragment answers here.
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openDialogIdentifyInfoFragment() {
        replaceFragment(DialogIdentifyInfoConfirmFragment.newInstance(), DialogIdentifyInfoConfirmFragment.TAG);
    }

    @Override
    public void openProtectAccountFragment() {
        // The protect-account screen is opened with its back button hidden.
        replaceFragment(ProtectAccountFragment.newInstance().setHideBackButton(true), ProtectAccountFragment.TAG, true);
    }
}
