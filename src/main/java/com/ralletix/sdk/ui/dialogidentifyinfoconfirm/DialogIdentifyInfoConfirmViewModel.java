/*
 * Holds the cached user and decides what cancelling does. The constructor snapshots the user from
 * the data manager and publishes it through userBinding. Confirm always hands off to the update
 * screen. Cancel either logs the user out and closes the activity, or marks the requirement as
 * skipped and saves that change.
 */
package com.ralletix.sdk.ui.dialogidentifyinfoconfirm;

import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class DialogIdentifyInfoConfirmViewModel extends BaseViewModel<DialogIdentifyInfoConfirmNavigator> {

    /**
     * This is read once at construction. onCancelClicked changes this same object and writes it
     * back, so updates the data manager makes later are not seen here.
     */
    private final User user;
    public MutableLiveData<User> userBinding;

    public DialogIdentifyInfoConfirmViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.user = getDataManager().getUser();
        userBinding = new MutableLiveData<>();
        userBinding.setValue(user);
    }

    public void onConfirmClicked() {
        getNavigator().openUpdateIdentifyInfoFragment();
    }

    public void onCancelClicked() {
        // A required identity update can be skipped once; otherwise cancelling logs the user out
        if (!user.isRequire_identify_info() || user.isSkip_require_identify_info()) {
            getDataManager().updateUserLoginInfo(null, DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
            getNavigator().finishActivity();
        } else {
            user.setSkip_require_identify_info(true);
            getDataManager().updateUserInfo(user);
            // setValue notifies observers even though the reference is the same, so the binding
            // shows the new skip flag.
            userBinding.setValue(user);
            // Under-age users get no login-success call here, and nothing else happens in this
            // branch.
            if(!user.isIs_under_age()) getDataManager().onLoginSuccess();
        }
    }
}
