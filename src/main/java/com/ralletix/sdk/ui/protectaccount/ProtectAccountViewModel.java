/*
 * Handles the protect-account form: it checks the input, sends the protect request with the stored
 * user token, and on code 200 fetches the user info with that token and stores it. flatMap chains
 * the two requests, so the second runs only after the first returns 200. Both requests are
 * subscribed on the io scheduler and handled on the ui scheduler, with the loading flag set before
 * and cleared in either outcome.
 */
package com.ralletix.sdk.ui.protectaccount;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class ProtectAccountViewModel extends BaseViewModel<ProtectAccountNavigator> {
    
    public ProtectAccountViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_protect_account));
    }

    void validateForm(String username, String password, String confirmPassword) throws Throwable {
        // Unlike the login form there is no minimum length, and any non-space character is enough.
        // The confirmation must match exactly, so "abc" against "abc " is rejected.
        if (username.trim().length() == 0)
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_username_field_too_short));

        if (password.length() == 0)
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_password_field_too_short));

        if (!password.equals(confirmPassword))
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_confirm_password_not_match));
    }

    public void onSubmitButtonClicked() {
        getNavigator().createUsernameAndPassword();
    }

    public void createUsernameAndPassword(String username, String password) {
        setIsLoading(true);
        getCompositeDisposable()
                .add(getDataManager()
                        .protectAccount(getDataManager().getUserAuthInfo().getUser_token(), password, username)
                        .flatMap(response -> {
                            if (response.getCode() == 200) {
                                String userToken = getDataManager().getUserAuthInfo().getUser_token();
                                return getDataManager().getUserInfo(userToken);
                            } else {
                                // The thrown Throwable ends the chain as an error, so getUserInfo
                                // is skipped and the server's message reaches handleError.
                                throw new Throwable(response.getMessage());
                            }
                        })
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                                    setIsLoading(false);
                                    // The stored user is replaced with the freshly fetched one
                                    // before the success dialog is shown.
                                    getDataManager().updateUserInfo(response.getUser());
                                    getNavigator().protectAccountSuccess();
                                },
                                throwable -> {
                                    setIsLoading(false);
                                    getNavigator().handleError(throwable);
                                })
                );
    }
}
