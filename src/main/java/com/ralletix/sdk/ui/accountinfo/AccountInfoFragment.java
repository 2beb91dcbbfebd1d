/*
 * Hosts the account info screen: it builds its view model through a factory, binds it to the
 * layout's viewModel variable, and acts as that view model's navigator so button handlers can swap
 * in the edit-profile or account-link screen. On every resume it asks the view model to reload the
 * stored user, so changes made on a screen opened from here show once the user comes back.
 */
package com.ralletix.sdk.ui.accountinfo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountInfoBinding;
import com.ralletix.sdk.ui.accountlink.AccountLinkFragment;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.editprofile.EditProfileFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class AccountInfoFragment extends BaseFragment<ComVgpFragmentAccountInfoBinding, AccountInfoViewModel>
        implements AccountInfoNavigator {

    public static final String TAG = "AccountInfoFragment";

    public static AccountInfoFragment newInstance() {
        Bundle args = new Bundle();
        AccountInfoFragment fragment = new AccountInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_account_info;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public AccountInfoViewModel getViewModel() {
        // The provider keeps one view model per fragment scope, so the factory lambda only runs
        // when none exists yet; the navigator is still set on every call so it points at this
        // fragment instance.
        AccountInfoViewModel viewModel = new ViewModelProvider(this, new ViewModelFactory<>(AccountInfoViewModel.class, () -> new AccountInfoViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()))).get(AccountInfoViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void openEditProfileFragment() {
        replaceFragment(EditProfileFragment.newInstance(), EditProfileFragment.TAG);
    }

    @Override
    public void openAccountLinkFragment() {
        replaceFragment(AccountLinkFragment.newInstance(), AccountLinkFragment.TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.updateUserBindingView();
    }
}
