/*
 * Sends the SDK's tracking calls to AppsFlyer as in-app events, implementing the methods
 * AVGPTracking declares. Each method picks an event name and a value map and passes both to
 * AppsFlyerLib.trackEvent with the context held by the base class; most attach the base class's
 * common parameter map. Several calls send two events, a standard one and a copy whose name
 * carries a suffix such as the level or sign-in method. Resource download and extract events
 * switch to a first-time name while the static AVGPTracking flags are set, and this class only
 * reads those flags.
 */
package com.ralletix.sdk.tracking;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.ralletix.sdk.commons.SDKData;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLoggerImpl extends AVGPTracking {

    /**
     * The context goes to the base class and is read back through getContext for every event.
     */
    public AppsFlyerLoggerImpl(Context context) {
        super(context);
    }

    @Override
    public void logEvent(String event, Bundle params) {
        Map<String, Object> eventValue = new HashMap<>();

        // A null bundle sends the event with an empty map. Each value is sent as a string; a key
        // whose value is null is left out.
        if (params != null) {
            // For example, a bundle holding gold=5 and tag=null is sent as {gold="5"}.
            for (String key : params.keySet()) {
                if (params.get(key) != null) {
                    eventValue.put(key, params.get(key).toString());
                }
            }
        }
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), event, eventValue);
    }

    @Override
    public void logUnlockAchievement(int achievementId) {
        Map<String, Object> eventValue = new HashMap<>();
        // The id goes into the standard achievement event as an int, then a second event with no
        // values is named after it: id 7 gives af_achievement_unlocked_7.
        eventValue.put(AFInAppEventParameterName.ACHIEVEMENT_ID, achievementId);
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), AFInAppEventType.ACHIEVEMENT_UNLOCKED, eventValue);
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "af_achievement_unlocked_" + achievementId, null);
    }

    @Override
    public void logLevelUp(long level) {
        Map<String, Object> eventValues = new HashMap<>();
        // Same pattern as achievements: level 12 sends LEVEL_ACHIEVED with level=12, then
        // LEVEL_ACHIEVED plus "_12" with no values.
        eventValues.put(AFInAppEventParameterName.LEVEL, level);
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), AFInAppEventType.LEVEL_ACHIEVED, eventValues);
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), AFInAppEventType.LEVEL_ACHIEVED + "_" + level, null);
    }

    @Override
    public void logPurchase(int price) {
        // Sent only when the payment config's appsflyer_int flag is Boolean.TRUE; false or null
        // sends nothing. That config is the one SDKSettingService.getPaymentConfig stores on
        // SDKData.
        if (Boolean.TRUE.equals(SDKData.getInstance().getPaymentConfig().getAppsflyer_int())) {
            Map<String, Object> eventValue = new HashMap<>();
            // The int price is the revenue, always tagged with currency VND: 20000 sends revenue
            // 20000 and currency VND.
            eventValue.put(AFInAppEventParameterName.REVENUE, price);
            eventValue.put(AFInAppEventParameterName.CURRENCY, "VND");
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), AFInAppEventType.PURCHASE, eventValue);
        }
    }

    @Override
    public void logCreatedCharacter() {
        HashMap<String, Object> eventValue = new HashMap<>();
        // The standard registration event goes with an empty map, then vt_character_created with
        // the common parameters.
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), AFInAppEventType.COMPLETE_REGISTRATION, eventValue);
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_character_created", this.getCommonParamHashMap());
    }

    @Override
    public void logDownloadResourcePercent(int percent) {
        // The percent is appended to the name, so 50 gives vt_resource_download_50, and each
        // distinct percent is its own event name.
        String event = String.format("%s_%s", "vt_resource_download", percent);
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), event, this.getCommonParamHashMap());
    }

    @Override
    public void logSignUpSuccess(String method) {
        HashMap<String, Object> eventValue = new HashMap<>();
        // The suffixed event goes first here: method "email" sends signup_success_email, then
        // signup_success, both with the same empty map and no common parameters.
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), String.format("%s_%s", "signup_success", method), eventValue);
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "signup_success", eventValue);
    }

    @Override
    public void logStartTutorial() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_tutorial_begin", this.getCommonParamHashMap());
    }

    @Override
    public void logEndTutorial() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_tutorial_end", this.getCommonParamHashMap());
    }

    @Override
    public void logStartDownloadResource() {
        // The flag is read, not changed, so the first-time name is used for as long as it stays
        // true.
        if (AVGPTracking.IS_FIRST_TIME_RESOURCE_DOWNLOAD) {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_first_time_resource_download_begin", this.getCommonParamHashMap());
        } else {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_resource_download_begin", this.getCommonParamHashMap());
        }
    }

    @Override
    public void logStartExtractResource() {
        // Extract events use their own flag, separate from the download flag.
        if (AVGPTracking.IS_FIRST_TIME_RESOURCE_EXTRACT) {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_first_time_resource_extract_begin", this.getCommonParamHashMap());
        } else {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_resource_extract_begin", this.getCommonParamHashMap());
        }
    }

    @Override
    public void logExtractResourceSuccess() {
        // Success and failure read the flag when they are called, so they match the begin event
        // only if it has not changed in between.
        if (AVGPTracking.IS_FIRST_TIME_RESOURCE_EXTRACT) {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_first_time_resource_extract_success", this.getCommonParamHashMap());
        } else {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_resource_extract_success", this.getCommonParamHashMap());
        }
    }

    @Override
    public void logExtractResourceFail() {
        if (AVGPTracking.IS_FIRST_TIME_RESOURCE_EXTRACT) {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_first_time_resource_extract_failed", this.getCommonParamHashMap());
        } else {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_resource_extract_failed", this.getCommonParamHashMap());
        }
    }

    @Override
    public void logLoginButtonClick(String event) {
        // The event name is the caller's string as given, sent with the common parameters.
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), event, this.getCommonParamHashMap());
    }

    @Override
    public void logRegisterButtonClick() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_button_register_click", this.getCommonParamHashMap());
    }

    @Override
    public void logDownloadResourceSuccess() {
        // Same first-time rule as logStartDownloadResource.
        if (AVGPTracking.IS_FIRST_TIME_RESOURCE_DOWNLOAD) {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_first_time_resource_download_success", this.getCommonParamHashMap());
        } else {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_resource_download_success", this.getCommonParamHashMap());
        }
    }

    @Override
    public void logDownloadResourceFail() {
        if (AVGPTracking.IS_FIRST_TIME_RESOURCE_DOWNLOAD) {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_first_time_resource_download_failed", this.getCommonParamHashMap());
        } else {
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_resource_download_failed", this.getCommonParamHashMap());
        }
    }

    @Override
    public void logOpenLoginScreen() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_form_login_open", this.getCommonParamHashMap());
    }

    @Override
    public void logOpenPaymentScreen() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_form_payment_open", this.getCommonParamHashMap());
    }

    @Override
    public void logLoginSuccess(String method) {
        // Unlike sign-up, the plain login_success event goes before the suffixed one, and both
        // carry the common parameters; method "email" adds login_success_email.
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "login_success", this.getCommonParamHashMap());
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), String.format("%s_%s", "login_success", method), this.getCommonParamHashMap());
    }

    /**
     * Does nothing for AppsFlyer; the call is accepted and dropped.
     */
    @Override
    public void setUserProperty(String propertyType, String propertyValue) {

    }

    /**
     * Also a no-op in this tracker.
     */
    @Override
    public void logUserHadPurchase() {

    }

    @Override
    public void logSDKLoadSuccess() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_sdk_load_success", this.getCommonParamHashMap());
    }

    /**
     * Version-check events form a begin, failed and success trio under
     * vt_game_version_client_check, each with the common parameters.
     */
    @Override
    public void logStartCheckGameVersionClient() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_game_version_client_check_begin", this.getCommonParamHashMap());
    }

    @Override
    public void logCheckGameVersionClientFail() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_game_version_client_check_failed", this.getCommonParamHashMap());
    }

    @Override
    public void logCheckGameVersionClientSuccess() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_game_version_client_check_success", this.getCommonParamHashMap());
    }

    /**
     * Server config events follow the same begin, failed and success naming under
     * vt_game_server_config.
     */
    @Override
    public void logStartGetServerConfig() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_game_server_config_begin", this.getCommonParamHashMap());
    }

    @Override
    public void logGetServerConfigFail() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_game_server_config_failed", this.getCommonParamHashMap());
    }

    @Override
    public void logGetServerConfigSuccess() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_game_server_config_success", this.getCommonParamHashMap());
    }

    /**
     * Server list events follow the same trio under vt_game_server_list; nothing here checks that
     * a begin event came before an outcome.
     */
    @Override
    public void logStartGetGameServerList() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_game_server_list_begin", this.getCommonParamHashMap());
    }

    @Override
    public void logGetGameServerListFail() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_game_server_list_failed", this.getCommonParamHashMap());
    }

    @Override
    public void logGetGameServerListSuccess() {
        AppsFlyerLib.getInstance().trackEvent(this.getContext(), "vt_game_server_list_success", this.getCommonParamHashMap());
    }
}
