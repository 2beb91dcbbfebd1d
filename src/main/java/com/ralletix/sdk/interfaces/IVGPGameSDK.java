/*
 * Declares the game-facing SDK contract: init with an Activity and a VGPSDKCallback, then login,
 * sign-in query, logout, purchase, account deletion, game-version setting, teardown and user-info
 * lookup.
 */
package com.ralletix.sdk.interfaces;

import android.app.Activity;

import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.UserInfo;
import com.ralletix.sdk.data.model.VGPPayModel;

public interface IVGPGameSDK {
    void init(Activity activity, VGPSDKCallback callback);
    void onPaymentFinished();
    void showLogin();
    void onLoginSuccess(User user);
    boolean isSignedIn();
    void logout();
    void purchase(VGPPayModel model);
    void deleteAccount();
    void setGameVersion(String gameVersion);
    void destroySDK();
    UserInfo getUserInfo();
}
