/*
 * Hosts the account linking screen and serves as its view model's navigator: a link click comes
 * back here as facebookLogin, which hands this fragment to the view model so the Facebook login
 * can start from it. The login result returns through onActivityResult and goes on to the view
 * model's callback manager, and the update-account choice opens either the protect-account or the
 * update-password screen. On resume it reloads the stored user so changes made on those screens
 * appear.
 */
package com.ralletix.sdk.ui.accountlink;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountLinkBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.protectaccount.ProtectAccountFragment;
import com.ralletix.sdk.ui.updatepassword.UpdatePasswordFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class AccountLinkFragment extends BaseFragment<ComVgpFragmentAccountLinkBinding, AccountLinkViewModel>
        implements AccountLinkNavigator {

    public static final String TAG = "AccountLinkFragment";

    public static AccountLinkFragment newInstance() {
        Bundle args = new Bundle();
        AccountLinkFragment fragment = new AccountLinkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_account_link;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public AccountLinkViewModel getViewModel() {
        // The navigator is reattached on each call so callbacks reach the current fragment even
        // when the provider returns an existing view model.
        AccountLinkViewModel viewModel = new ViewModelProvider(this, new ViewModelFactory<>(AccountLinkViewModel.class, () -> new AccountLinkViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()))).get(AccountLinkViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void facebookLogin() {
        // Passing this fragment makes the login start from it, so its result is delivered to this
        // fragment's onActivityResult.
        mViewModel.facebookLogin(this);
    }

    @Override
    public void openProtectAccountFragment() {
        replaceFragment(ProtectAccountFragment.newInstance(), ProtectAccountFragment.TAG);
    }

    @Override
    public void openUpdatePasswordFragment() {
        replaceFragment(UpdatePasswordFragment.newInstance(), UpdatePasswordFragment.TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because onResume may run before the view model is assigned.
        if (mViewModel != null) {
            mViewModel.updateUserBindingView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model's callback manager only exists after facebookLogin has run; a result
        // arriving earlier is ignored there.
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }
}
