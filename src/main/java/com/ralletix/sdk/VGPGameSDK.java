/*
 * Process-wide entry point a game uses to open the SDK's login, payment and account-deletion
 * screens, and to receive login, logout and payment results that it passes on to the game's
 * callback. init must run first, because it stores the host activity and callback that later calls
 * use. showLogin waits until the server and payment configs are loaded; if they are missing, it
 * starts the load and calls itself again when the load succeeds. Signed-in state needs both the
 * in-memory userInfo and the logged-in mode stored through AppDataManager, and logout clears both.
 */
package com.ralletix.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.UserInfo;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.data.model.api.response.classes.Ads;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.interfaces.IVGPGameSDK;
import com.ralletix.sdk.interfaces.VGPSDKCallback;
import com.ralletix.sdk.partner.helper.FacebookShare;
import com.ralletix.sdk.ui.custom.FloatingButton;
import com.ralletix.sdk.ui.vgpsdkactivity.VGPSDKActivity;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ProgressDialogUtils;
import com.ralletix.sdk.utils.Utils;

import java.util.List;

public class VGPGameSDK implements IVGPGameSDK {

    /**
     * Shared reference to the SDK's own screen; onLoginSuccess and logout finish it whenever it is
     * non-null.
     */
    @SuppressLint("StaticFieldLeak")
    public static VGPSDKActivity baseActivity;
    public Activity activity;
    @SuppressLint("StaticFieldLeak")
    private static FloatingButton floatingButton;
    private VGPSDKCallback vgpsdkCallback;
    private static VGPGameSDK defaultInstance;
    private UserInfo userInfo;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static IVGPGameSDK getInstance() {
        if (defaultInstance == null) {
            synchronized (VGPGameSDK.class) {
                if (defaultInstance == null) defaultInstance = new VGPGameSDK();
            }
        }
        return defaultInstance;
    }

    @Override
    public void init(Activity activity, VGPSDKCallback callback) {
        this.activity = activity;
        vgpsdkCallback = callback;
        FacebookShare.init(activity);
    }

    @Override
    public void showLogin() {
        // Before init there is no activity, so showLogin returns without doing anything.
        if (activity == null) {
            return;
        }
        // When configs are missing, isServerInitialized has already started a load that re-enters
        // showLogin on success, so this return only ends the first attempt.
        if (!isServerInitialized()) {
            return;
        }
        if (floatingButton == null) {
            floatingButton = new FloatingButton(activity);
        }
        Bundle bundle = new Bundle();
        bundle.putString("base_activity_show_key", "sign_in_flag");
        Utils.startVGPActivity(activity, bundle);
    }

    /**
     * Reports readiness at once and, when not ready, starts the load as a side effect; a failed
     * load only dismisses the progress dialog, with no retry.
     */
    private boolean isServerInitialized() {
        // All three must hold; getPaymentConfig itself starts a payment-config fetch when its
        // field is null.
        boolean isInitialized = Constants.IS_SERVER_CONFIG_INITIALIZED && AppDataManager.getInstance().getServerConfig() != null && AppDataManager.getInstance().getPaymentConfig() != null;
        if (!isInitialized) {
            ProgressDialogUtils.show(activity);
            Utils.initServerSetting(() -> {
                ProgressDialogUtils.dismiss();
                showLogin();
            }, ProgressDialogUtils::dismiss);
        }
        return isInitialized;
    }

    @Override
    public void destroySDK() {
        // Resetting to null makes a repeated destroySDK harmless and lets the next showLogin build
        // a new button.
        if (floatingButton != null) {
            floatingButton.destroy();
            floatingButton = null;
        }
    }

    /**
     * Mở dialog thanh toán
     */
    @Override
    public void purchase(VGPPayModel vgpPayModel) {
        Utils.log(vgpPayModel.toString());
        Bundle bundle = new Bundle();
        bundle.putString("base_activity_show_key", "show_payment_flag");
        // The pay model crosses into the SDK activity as a Serializable extra under this key.
        bundle.putSerializable("sdk_pay_model_key", vgpPayModel);
        Utils.startVGPActivity(activity, bundle);
    }

    @Override
    public void onLoginSuccess(User user) {
        // This cached value is what isSignedIn and getUserInfo report until logout clears it.
        userInfo = new UserInfo(user);
        vgpsdkCallback.onUserLoginSuccess(new UserInfo(user));
        showAdsOnLogin();
        if (baseActivity != null) {
            baseActivity.finish();
        }
    }

    @Override
    public void logout() {
        // Storing a null user with the logged-out mode makes AppDataManager.getUser take its
        // logged-out branch afterwards instead of calling logout again.
        AppDataManager.getInstance()
                .updateUserLoginInfo(null, DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
        LogServerImpl.Params.clearUserInfo();
        userInfo = null;
        if (baseActivity != null) {
            baseActivity.finish();
        }
        // The callback is null-checked here because logout can also be reached from AppDataManager
        // and the HTTP interceptor, possibly before init.
        if (vgpsdkCallback != null) vgpsdkCallback.onUserLogout();
    }

    @Override
    public void onPaymentFinished() {
        vgpsdkCallback.onPaymentFinished();
    }

    private void showAdsOnLogin() {
        // Requires the server config to be loaded; each ad gets its own dialog, carrying the
        // current user's id.
        List<Ads> ads = AppDataManager.getInstance().getServerConfig().getAds();
        if (ads != null) {
            for (Ads ad : ads) {
                Utils.log(ad.getImage_url());
                DialogUtils.showAdsDialog(activity, ad.getImage_url(), ad.getUrl(),
                        AppDataManager.getInstance().getUser().getId());
            }
        }
    }

    @Override
    public void deleteAccount() {
        Utils.log();
        Bundle bundle = new Bundle();
        bundle.putString("base_activity_show_key",
                "show_delete_account");
        Utils.startVGPActivity(activity, bundle);
    }

    @Override
    public void setGameVersion(String gameVersion) {
        Utils.log(gameVersion);
        // Stored in a static field of LogServerImpl.Params, so it applies to all later log calls.
        LogServerImpl.Params.game_version = gameVersion;
    }

    @Override
    public boolean isSignedIn() {
        // Both conditions are needed: after a process restart userInfo is null, so this returns
        // false even when preferences still hold a logged-in mode.
        return userInfo != null && AppDataManager.getInstance().getCurrentUserLoggedInMode()
                != DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType();
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }
}
