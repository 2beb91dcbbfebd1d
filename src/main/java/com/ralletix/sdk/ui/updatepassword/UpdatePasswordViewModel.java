/*
 * Checks the update-password form and sends it, with the fragment acting as navigator. The bound
 * button calls onUpdatePasswordClicked, and the fragment answers by reading the fields and calling
 * validateForm, then updatePassword. The request runs on the io scheduler and is observed on the
 * ui scheduler, and the loading flag stays set until it ends. A response code other than 200 is
 * reported with the server's message.
 */
package com.ralletix.sdk.ui.updatepassword;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

/**
 * Checks the form and sends the password change for the current user token.
 */
public class UpdatePasswordViewModel extends BaseViewModel<UpdatePasswordNavigator> {

    public UpdatePasswordViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_update_password));
    }

    public void onUpdatePasswordClicked() {
        getNavigator().updatePassword();
    }

    /**
     * Both passwords must be given and the new one must equal its confirmation.
     */
    void validateForm(String currentPassword, String password, String confirmPassword) throws Throwable {
        // Only emptiness is tested. ("", "abc", "abc") throws the first message. An empty
        // confirmation with a non-empty password fails the equality test below instead.
        if (currentPassword.isEmpty() || password.isEmpty())
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_password_field_too_short));

        if (!password.equals(confirmPassword))
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_confirm_password_not_match));
    }

    void updatePassword(String currentPassword, String password) {
        setIsLoading(true);
        // The request carries the stored user's token, the current and new passwords, and this
        // device's id; the subscription is kept in the view model's composite disposable.
        getCompositeDisposable().add(getDataManager()
                .updatePassword(getDataManager().getUser().getUser_token(), currentPassword, password, DeviceUtils.getDeviceId(getDataManager().getContext()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    // doOnSuccess runs before the subscriber's success handler, so the navigator
                    // hears the outcome before loading is cleared; only code 200 counts as
                    // success.
                    if (response.getCode() == 200) {
                        getNavigator().updatePasswordSuccess();
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false),
                        throwable -> {
                            // Transport or parsing failures arrive here rather than in
                            // doOnSuccess, and they too clear loading first.
                            setIsLoading(false);
                            getNavigator().handleError(throwable);
                        }));
    }
}
