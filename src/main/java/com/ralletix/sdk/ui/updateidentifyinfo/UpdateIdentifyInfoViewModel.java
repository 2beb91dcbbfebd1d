/*
 * Backs the identity-info form. At construction it copies the server config and the stored user
 * into public fields the layout can bind to. A submit click goes through the navigator, which
 * collects the fields and calls updateAccountInformation. That method sends them with the stored
 * user's token on the io scheduler and handles the reply on the ui scheduler. A 200 reply stores
 * and publishes the returned user, and handleDialog then either shows the under-age dialog or
 * signals login success.
 */
package com.ralletix.sdk.ui.updateidentifyinfo;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.api.response.classes.ServerConfig;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class UpdateIdentifyInfoViewModel extends BaseViewModel<UpdateIdentifyInfoNavigator> {
    
    /**
     * Exposed for data binding and replaced with the server's user after a successful update, so
     * the form reflects the saved data.
     */
    public MutableLiveData<User> userBinding = new MutableLiveData<>();
    public ServerConfig serverSetting;
    
    public UpdateIdentifyInfoViewModel(DataManager dataManager,
            SchedulerProvider schedulerProvider) {
        super( dataManager,schedulerProvider );
        // Read once, so later changes to the stored config do not reach this instance.
        serverSetting = getDataManager().getServerConfig();
        userBinding.setValue(
                getDataManager().getUser()
        );
    }
    
    /**
     * Called after a successful update, when userBinding has just been set to the returned user.
     * An under-age flag keeps the user on this screen; otherwise login completes.
     */
    public void handleDialog() {
        if (userBinding.getValue().isIs_under_age()) {
            getNavigator().showUnderAgeDialog();
        } else {
            getDataManager().onLoginSuccess();
        }
    }
    
    /**
     * Passes on the tapped view so the picker result is written back into that same field.
     */
    public void onDatePickerClicked(View v) {
        getNavigator().showDatePickerDialog(v);
    }
    
    public void onSubmitClicked() {
        getNavigator().updateAccountInformation();
    }
    
    public void updateAccountInformation(
            String personalID, String fullName, String genderValue,
            String dateOfBirth, String placeOfIssues, String dateOfIssue, String address
    ) {
        setIsLoading(true);
        // The token comes from the user stored in the DataManager at call time, not from
        // userBinding.
        getCompositeDisposable().add(
                getDataManager().updateUserInfo(
                        getDataManager().getUser().getUser_token(),
                        personalID,
                        fullName,
                        genderValue,
                        dateOfBirth,
                        placeOfIssues,
                        dateOfIssue,
                        address
                ).subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnSuccess(
                                loginResponse -> {
                                    // A non-200 code still completes the stream successfully, so
                                    // the server's message is wrapped as an error here.
                                    if (loginResponse.getCode() == 200) {
                                        User resultUser = loginResponse.getUser();
                                        // The user is saved first and then published to the
                                        // binding, because handleDialog reads the new value.
                                        getDataManager().updateUserInfo(resultUser);
                                        userBinding.setValue(resultUser);
                                        handleDialog();
                                    } else {
                                        getNavigator().handleError(
                                                new Throwable(loginResponse.getMessage()));
                                    }
                                }
                        ).subscribe(
                                loginResponse -> {
                                    setIsLoading(false);
                                },
                                throwable -> {
                                    // Request errors, and anything thrown inside doOnSuccess,
                                    // arrive here; loading is cleared on both paths.
                                    setIsLoading(false);
                                    getNavigator().handleError(throwable);
                                }
                        )
        );
    }
    
}
