/*
 * Backs the account info screen: it sets the title, exposes the stored user as live data for the
 * layout, and turns clicks into navigator calls, opening a web page, or a logout through the data
 * manager.
 */
package com.ralletix.sdk.ui.accountinfo;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class AccountInfoViewModel extends BaseViewModel<AccountInfoNavigator> {
    public MutableLiveData<User> userBinding = new MutableLiveData<>();

    public AccountInfoViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_account_info));
        // Loaded here so the layout has a user on first bind; the fragment reloads it again on
        // each resume.
        updateUserBindingView();
    }

    public void updateUserBindingView() {
        userBinding.setValue(getDataManager().getUser());
    }

    public void onRechargeClicked() {
        // Nothing opens when getWs returns null or an empty string, since TextUtils.isEmpty treats
        // both as empty.
        if (!TextUtils.isEmpty(getDataManager().getPaymentConfig().getWs())) {
            openWebViewURL(getDataManager().getPaymentConfig().getWs());
        }
    }

    public void onEditProfileClicked() {
        getNavigator().openEditProfileFragment();
    }

    public void onLinkAccountClicked() {
        getNavigator().openAccountLinkFragment();
    }

    public void onLogoutClicked() {
        getDataManager().logout();
    }
}
