/*
 * Reports game and SDK lifecycle events to Firebase Analytics through one FirebaseAnalytics
 * instance obtained from the context. Registration, purchase, level and achievement calls use
 * recommended names and parameters such as sign_up, purchase with value and currency, and
 * level_up. Loading, download, login-screen and server-list steps post vt_* names with the base
 * class's common parameter bundle. Besides events it sets user properties, including a fixed
 * marker for paying users. Purchases are reported only when the payment config enables Firebase,
 * and join-server posts nothing.
 */
package com.ralletix.sdk.tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralletix.sdk.data.AppDataManager;

public class FirebaseLoggerImpl extends AVGPTracking {

    /**
     * Fetched once in the constructor through FirebaseAnalytics.getInstance and reused by every
     * method.
     */
    private final FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseLoggerImpl(Context context) {
        super(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        // Pass-through for arbitrary events; name and bundle reach Firebase unchanged.
        mFirebaseAnalytics.logEvent(eventName, params);
    }

    @Override
    public void logUserHadPurchase() {
        // Marks the user as a payer with a user property rather than an event, so the value stays
        // attached to the user instead of counting as a one-off occurrence. Repeated calls rewrite
        // "PU" with the same value.
        mFirebaseAnalytics.setUserProperty("PU", "Android");
    }

    @Override
    public void setUserProperty(String key, String value) {
        // Key and value go straight to Firebase, which applies its own limits on property names
        // and values.
        mFirebaseAnalytics.setUserProperty(key, value);
    }

    @Override
    public void logCreatedCharacter() {
        Bundle bundle = new Bundle();
        // The sign-up method is fixed to "vgp" regardless of caller input.
        bundle.putString("method", "vgp");
        mFirebaseAnalytics.logEvent("sign_up", bundle);
    }

    @Override
    public void logSignUpSuccess(String method) {
        Bundle bundle = new Bundle();
        // The method argument is dropped; signup_success carries an empty bundle.
        mFirebaseAnalytics.logEvent("signup_success", bundle);
    }

    @Override
    public void logPurchase(int money, String item_id) {
        // Boolean.TRUE.equals makes a null flag behave like false, so a config that never set the
        // Firebase flag reports no purchase.
        Boolean isOnFirebase = AppDataManager.getInstance().getPaymentConfig().getFirebase_int();
        if (Boolean.TRUE.equals(isOnFirebase)) {
            Bundle params = new Bundle();
            // The amount is stored as a double and paired with the VND currency code, e.g. money
            // 20000 becomes value 20000.0 with currency "VND"; item_id is not sent.
            params.putDouble("value", money);
            params.putString("currency", "VND");
            mFirebaseAnalytics.logEvent("purchase", params);
        }
    }

    @Override
    public void logLevelUp(long level) {
        Bundle bundle = new Bundle();
        // The level stays numeric as a long parameter, unlike the string form the Facebook logger
        // uses.
        bundle.putLong("level", level);
        mFirebaseAnalytics.logEvent("level_up", bundle);
    }

    @Override
    public void logUnlockAchievement(int level) {
        Bundle bundle = new Bundle();
        // Sends a generic unlock_achievement with an achievement_id such as "Vip 5". It then sends
        // a parameterless per-level event, e.g. unlock_achievement_5, so each level shows as its
        // own event.
        bundle.putString("achievement_id", "Vip " + level);
        mFirebaseAnalytics.logEvent("unlock_achievement", bundle);

        mFirebaseAnalytics.logEvent("unlock_achievement" + "_" + level,
                null);
    }

    @Override
    public void logStartTutorial() {
        mFirebaseAnalytics.logEvent("vt_tutorial_begin", getCommonParamBundle());
    }

    @Override
    public void logEndTutorial() {
        mFirebaseAnalytics.logEvent("vt_tutorial_end", getCommonParamBundle());
    }

    @Override
    public void logDownloadResourcePercent(int percent) {
        // The percent becomes part of the event name, e.g. 75 produces vt_resource_download_75,
        // giving one distinct event per reported percent.
        mFirebaseAnalytics.logEvent(String.format("%s_%s", "vt_resource_download", percent),
                getCommonParamBundle());
    }

    @Override
    public void logStartDownloadResource() {
        mFirebaseAnalytics.logEvent("vt_resource_download_begin", getCommonParamBundle());
    }

    @Override
    public void logStartExtractResource() {
        mFirebaseAnalytics.logEvent("vt_resource_extract_begin", getCommonParamBundle());
    }

    @Override
    public void logExtractResourceSuccess() {
        mFirebaseAnalytics.logEvent("vt_resource_extract_success", getCommonParamBundle());
    }

    @Override
    public void logExtractResourceFail() {
        mFirebaseAnalytics.logEvent("vt_resource_extract_failed", getCommonParamBundle());
    }

    @Override
    public void logLoginButtonClick(String button) {
        // The button string is used as the event name itself, so it must already be a name
        // Firebase accepts.
        mFirebaseAnalytics.logEvent(button, getCommonParamBundle());
    }

    @Override
    public void logRegisterButtonClick() {
        mFirebaseAnalytics.logEvent("vt_button_register_click", getCommonParamBundle());
    }

    @Override
    public void logDownloadResourceSuccess() {
        mFirebaseAnalytics.logEvent("vt_resource_download_success", getCommonParamBundle());
    }

    @Override
    public void logDownloadResourceFail() {
        mFirebaseAnalytics.logEvent("vt_resource_download_failed", getCommonParamBundle());
    }

    @Override
    public void logOpenLoginScreen() {
        mFirebaseAnalytics.logEvent("vt_form_login_open", getCommonParamBundle());
    }

    @Override
    public void logOpenPaymentScreen() {
        mFirebaseAnalytics.logEvent("vt_form_payment_open", getCommonParamBundle());
    }

    @Override
    public void logLoginSuccess(String method) {
        // The login method is ignored; only the common bundle is attached.
        mFirebaseAnalytics.logEvent("login_success", getCommonParamBundle());
    }

    @Override
    public void logSDKStart() {
        mFirebaseAnalytics.logEvent("vt_sdk_start", getCommonParamBundle());
    }

    @Override
    public void logSDKLoadSuccess() {
        mFirebaseAnalytics.logEvent("vt_sdk_load_success", getCommonParamBundle());
    }

    @Override
    public void logSDKLoadBegin() {
        mFirebaseAnalytics.logEvent("vt_sdk_load_begin", getCommonParamBundle());
    }

    @Override
    public void logSDKLoadFailed() {
        mFirebaseAnalytics.logEvent("vt_sdk_load_failed", getCommonParamBundle());
    }

    @Override
    public void logStartCheckGameVersionClient() {
        mFirebaseAnalytics.logEvent("vt_game_version_client_check_begin", getCommonParamBundle());
    }

    @Override
    public void logCheckGameVersionClientFail() {
        mFirebaseAnalytics.logEvent("vt_game_version_client_check_failed", getCommonParamBundle());
    }

    @Override
    public void logCheckGameVersionClientSuccess() {
        mFirebaseAnalytics.logEvent("vt_game_version_client_check_success", getCommonParamBundle());
    }

    @Override
    public void logStartGetServerConfig() {
        mFirebaseAnalytics.logEvent("vt_game_server_config_begin", getCommonParamBundle());
    }

    @Override
    public void logGetServerConfigFail() {
        mFirebaseAnalytics.logEvent("vt_game_server_config_failed", getCommonParamBundle());
    }

    @Override
    public void logGetServerConfigSuccess() {
        mFirebaseAnalytics.logEvent("vt_game_server_config_success", getCommonParamBundle());
    }

    @Override
    public void logStartGetGameServerList() {
        mFirebaseAnalytics.logEvent("vt_game_server_list_begin", getCommonParamBundle());
    }

    @Override
    public void logGetGameServerListFail() {
        mFirebaseAnalytics.logEvent("vt_game_server_list_failed", getCommonParamBundle());
    }

    @Override
    public void logGetGameServerListSuccess() {
        mFirebaseAnalytics.logEvent("vt_game_server_list_success", getCommonParamBundle());
    }

    @Override
    public void logJoinServer(String server_id, String character_id) {

    }
}
