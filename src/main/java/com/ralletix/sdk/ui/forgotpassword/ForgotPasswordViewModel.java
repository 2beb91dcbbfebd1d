/*
 * Sets the forgot-password title and forwards the two recovery-choice clicks to the navigator,
 * which the fragment must set before any click arrives.
 */
package com.ralletix.sdk.ui.forgotpassword;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class ForgotPasswordViewModel extends BaseViewModel<ForgotPasswordNavigator> {

    public ForgotPasswordViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_forgot_password));
    }

    /**
     * Bound to the layout through BR.viewModel, so it runs on the UI thread from a click.
     */
    public void onForgotByEmailClicked() {
        getNavigator().openForgotPasswordEmailInputFragment();
    }

    public void onForgotByMobileClicked() {
        getNavigator().openForgotPasswordMobileInputFragment();
    }
}
