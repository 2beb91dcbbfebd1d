/*
 * Declares the listener passed to IVGPGameSDK.init, with logout, login-success (carrying UserInfo)
 * and deprecated payment-finished methods.
 */
package com.ralletix.sdk.interfaces;

import com.ralletix.sdk.data.model.UserInfo;

public interface VGPSDKCallback {
    void onUserLogout();
    void onUserLoginSuccess(UserInfo userInfo);
    @Deprecated
    void onPaymentFinished();
}
