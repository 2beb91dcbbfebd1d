/*
 * Backs the edit-profile screen. The constructor reads the server config, starts fetching fresh
 * user info and sets the title. fillUserInfo seeds the binding from the cached user and sets
 * showProtectAccount, which steers the email, mobile and profile submits to the protect-account
 * screen. Each request follows the same pattern: set loading, subscribe on io, observe on ui,
 * treat code 200 as success, and turn any other code into a Throwable for handleError. Loading is
 * cleared on success and on error, and every subscription joins the composite disposable.
 */
package com.ralletix.sdk.ui.editprofile;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.api.response.classes.ServerConfig;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.VGPTextUtils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class EditProfileViewModel extends BaseViewModel<EditProfileNavigator> {

    /**
     * This is set only by fillUserInfo. Until then it is false, so submits go straight to the
     * fragment.
     */
    public boolean showProtectAccount;
    public MutableLiveData<User> userBinding;
    public ServerConfig serverSetting;

    public EditProfileViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.userBinding = new MutableLiveData<>();

        // The config is read once. Later changes are not picked up by this instance.
        serverSetting = getDataManager().getServerConfig();

        // The fragment calls setNavigator only after the provider has built this instance. This
        // request's callbacks therefore rely on the navigator being set by the time the ui
        // scheduler delivers them.
        getUserInfo();

        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_edit_profile));
    }

    public void fillUserInfo() {
        userBinding.setValue(getDataManager().getUser());
        // Either flag enables it. For example, show_protect_dialog=false with
        // can_update_username=true gives true.
        showProtectAccount = getDataManager().getUser().getShow_protect_dialog() || getDataManager().getUser().getCan_update_username();
    }

    public void getUserInfo() {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().getUserInfo(getDataManager().getUser().getUser_token())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    // Non-200 codes still come back as a successful response. Wrapping the server
                    // message in a Throwable lets them share the error path.
                    if (response.getCode() == 200) {
                        User userInfo = response.getUser();
                        // The gender is applied before userBinding is updated, and becomes the
                        // spinner position.
                        getNavigator().setGender(userInfo.getGender());
                        userBinding.setValue(userInfo);
                        // Saving the fresh user means later getUser() calls, such as fillUserInfo
                        // and token lookups, see it.
                        getDataManager().updateUserInfo(userInfo);
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false),
                        throwable -> {
                            setIsLoading(false);
                            getNavigator().handleError(throwable);
                        }));
    }

    public void onUsernameSubmitClicked() {
        // Username submits always go to protect-account, whatever showProtectAccount holds.
        getNavigator().openProtectAccountFragment();
    }

    public void onEmailSubmitClicked() {
        if(showProtectAccount) getNavigator().openProtectAccountFragment();
        else getNavigator().regEmail();
    }

    public void onDatePickerClicked(View v) {
        getNavigator().showDatePickerDialog(v);
    }

    public void regEmail(String email) {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().regEmail(email, getDataManager().getUser().getUser_token())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    if (response.getCode() == 200) {
                        getNavigator().showInfoDialog(getDataManager().getResourceString(R.string.com_ralletix_email_have_been_sent));
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false),
                        throwable -> {
                            setIsLoading(false);
                            getNavigator().handleError(throwable);
                        }));
    }

    public void validateEmail(String email) throws Throwable {
        if (!VGPTextUtils.isEmailValid(email)) {
            // The plain Throwable's message is what the fragment passes to handleError.
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_email_invalid));
        }
    }

    public void onMobileSubmitClicked() {
        if(showProtectAccount) getNavigator().openProtectAccountFragment();
        else getNavigator().regMobile();
    }

    public void validateMobile(String mobile) throws Throwable {
        // isEmpty is true for null or zero length. A value of spaces passes.
        if (TextUtils.isEmpty(mobile)) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_mobile_number_invalid));
        }
    }

    public void regMobile(String mobile) {
        setIsLoading(true);
        // updatePhone takes the token first, unlike regEmail, which takes the email first.
        getCompositeDisposable().add(getDataManager().updatePhone(getDataManager().getUser().getUser_token(), mobile)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    if (response.getCode() == 200) {
                        // On success the user moves to phone verification. No success dialog is
                        // shown here.
                        getNavigator().openVerifiedPhoneFragment();
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false),
                        throwable -> {
                            setIsLoading(false);
                            getNavigator().handleError(throwable);
                        }));
    }

    public void onProfileSubmitClicked() {
        // With protection pending, the form is not read and nothing is sent.
        if(showProtectAccount) getNavigator().openProtectAccountFragment();
        else getNavigator().updateAccountInformation();
    }

    public void updateAccountInformation(String personalID, String fullName, String genderValue, String dateOfBirth, String placeOfIssues, String dateOfIssue, String address) {
        setIsLoading(true);
        // genderValue is the string from the gender values array, not the spinner index.
        getCompositeDisposable().add(getDataManager().updateUserInfo(getDataManager().getUser().getUser_token(), personalID, fullName, genderValue, dateOfBirth, placeOfIssues, dateOfIssue, address)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    if (response.getCode() == 200) {
                        // On success the user only sees a dialog. userBinding and the cached user
                        // are not refreshed here.
                        getNavigator().showInfoDialog(getDataManager().getResourceString(R.string.com_ralletix_update_success));
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false),
                        throwable -> {
                            setIsLoading(false);
                            getNavigator().handleError(throwable);
                        }));
    }
}
