/*
 * Defines a chain of analytics trackers for game and SDK lifecycle events. Each public method
 * first calls the matching abstract log hook on this tracker, then forwards the same call with the
 * same arguments to nextLogger. A chain built with setNextLogger therefore delivers every event to
 * each tracker in link order. Concrete subclasses implement the hooks, and the string constants
 * supply event names and sign-up method values. setUserProperty and the common-parameter helpers
 * are not chained and act on one tracker only.
 */
package com.ralletix.sdk.tracking;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AVGPTracking {

    /**
     * Sign-up method values; this class never reads them itself.
     */
    public static final String SIGNUP_QUICKPLAY = "quickplay";
    public static final String SIGNUP_FACEBOOK = "facebook";
    public static final String SIGNUP_VGP = "vgp";
    /**
     * Event-name constants. None of them is referenced within this class, and all except
     * LOGIN_SUCCESS and SIGNUP_SUCCESS carry the "vt_" prefix.
     */
    public static final String BUTTON_QUICK_LOGIN_CLICKED_EVENT = "vt_button_quick_login_click";
    public static final String BUTTON_FACEBOOK_LOGIN_CLICKED_EVENT = "vt_button_facebook_login_click";
    public static final String BUTTON_VGP_LOGIN_CLICKED_EVENT = "vt_button_vgp_login_click";
    public static final String BUTTON_REGISTER_CLICKED_EVENT = "vt_button_register_click";
    public static final String FORM_PAYMENT_OPEN_EVENT = "vt_form_payment_open";
    public static final String FORM_LOGIN_OPEN_EVENT = "vt_form_login_open";
    public static final String SDK_LOAD_BEGIN = "vt_sdk_load_begin";
    public static final String SDK_LOAD_SUCCESS = "vt_sdk_load_success";
    public static final String SDK_LOAD_FAILURE = "vt_sdk_load_failed";
    public static final String SDK_START = "vt_sdk_start";
    public static final String TUTORIAL_BEGIN_EVENT = "vt_tutorial_begin";
    public static final String TUTORIAL_END_EVENT = "vt_tutorial_end";
    public static final String RESOURCE_DOWNLOAD_BEGIN_EVENT = "vt_resource_download_begin";
    public static final String RESOURCE_DOWNLOAD_EVENT = "vt_resource_download";
    public static final String RESOURCE_DOWNLOAD_SUCCESS_EVENT = "vt_resource_download_success";
    public static final String RESOURCE_DOWNLOAD_FAIL_EVENT = "vt_resource_download_failed";
    public static final String RESOURCE_EXTRACT_BEGIN_EVENT = "vt_resource_extract_begin";
    public static final String RESOURCE_EXTRACT_SUCCESS_EVENT = "vt_resource_extract_success";
    public static final String RESOURCE_EXTRACT_FAIL_EVENT = "vt_resource_extract_failed";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String SIGNUP_SUCCESS = "signup_success";
    public static final String GAME_VERSION_CLIENT_CHECK_BEGIN_EVENT = "vt_game_version_client_check_begin";
    public static final String GAME_VERSION_CLIENT_CHECK_SUCCESS_EVENT = "vt_game_version_client_check_success";
    public static final String GAME_VERSION_CLIENT_CHECK_FAIL_EVENT = "vt_game_version_client_check_failed";
    public static final String GAME_SERVER_CONFIG_BEGIN_EVENT = "vt_game_server_config_begin";
    public static final String GAME_SERVER_CONFIG_SUCCESS_EVENT = "vt_game_server_config_success";
    public static final String GAME_SERVER_CONFIG_FAIL_EVENT = "vt_game_server_config_failed";
    public static final String GAME_SERVER_LIST_BEGIN_EVENT = "vt_game_server_list_begin";
    public static final String GAME_SERVER_LIST_SUCCESS_EVENT = "vt_game_server_list_success";
    public static final String GAME_SERVER_LIST_FAIL_EVENT = "vt_game_server_list_failed";

    /**
     * Next tracker in the chain, or null at its end. A cycle such as A to B to A would make every
     * forwarding method recurse until StackOverflowError.
     */
    protected AVGPTracking nextLogger;
    /**
     * Static, so one value is shared by every tracker; nothing in this class reads or writes it.
     */
    public static long LAUNCH_TIME;

    /**
     * Set once at construction and exposed to subclasses through getContext.
     */
    private final Context context;

    public AVGPTracking(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces any previous link; passing null cuts the chain after this tracker.
     */
    public void setNextLogger(AVGPTracking nextLogger) {
        this.nextLogger = nextLogger;
    }

    /**
     * With a chain A to B to C, event("x", b) runs A.logEvent, then B.event, which runs B.logEvent
     * and then C.event. The same Bundle object goes to every link, so a hook that edits it changes
     * what later trackers see. An exception thrown by a hook stops forwarding to the rest of the
     * chain.
     */
    public void event(String eventName, Bundle bundle) {
        logEvent(eventName, bundle);
        if (nextLogger != null) {
            nextLogger.event(eventName, bundle);
        }
    }

    /**
     * Carries no character id; only joinServer passes an id.
     */
    public void createdCharacter() {
        logCreatedCharacter();
        if (nextLogger != null) {
            nextLogger.createdCharacter();
        }
    }

    /**
     * The level is passed down the chain unchanged, with no range check here.
     */
    public void levelUp(long level) {
        logLevelUp(level);
        if (nextLogger != null) {
            nextLogger.levelUp(level);
        }
    }

    public void unlockAchievement(int id) {
        logUnlockAchievement(id);
        if (nextLogger != null) {
            nextLogger.unlockAchievement(id);
        }
    }

    /**
     * Takes no arguments, unlike purchase, so each hook gets no amount or item id.
     */
    public void userHadPurchase() {
        logUserHadPurchase();
        if (nextLogger != null) {
            nextLogger.userHadPurchase();
        }
    }

    /**
     * The money value and item_id reach every tracker exactly as given; this class does no check,
     * so even a null item_id is forwarded.
     */
    public void purchase(int money, String item_id) {
        logPurchase(money, item_id);
        if (nextLogger != null) {
            nextLogger.purchase(money, item_id);
        }
    }

    /**
     * signUpMethod is forwarded untouched; the SIGNUP_ constants are not enforced.
     */
    public void signUpSuccess(String signUpMethod) {
        logSignUpSuccess(signUpMethod);
        if (nextLogger != null) {
            nextLogger.signUpSuccess(signUpMethod);
        }
    }

    public void startTutorial() {
        logStartTutorial();
        if (nextLogger != null) {
            nextLogger.startTutorial();
        }
    }

    public void endTutorial() {
        logEndTutorial();
        if (nextLogger != null) {
            nextLogger.endTutorial();
        }
    }


    /**
     * The percent is forwarded without clamping, so values below 0 or above 100 reach every hook
     * unchanged.
     */
    public void downloadResourcePercent(int percent) {
        logDownloadResourcePercent(percent);
        if (nextLogger != null) {
            nextLogger.downloadResourcePercent(percent);
        }
    }

    public void startDownloadResource() {
        logStartDownloadResource();
        if (nextLogger != null) {
            nextLogger.startDownloadResource();
        }
    }

    public void startExtractResource() {
        logStartExtractResource();
        if (nextLogger != null) {
            nextLogger.startExtractResource();
        }
    }

    /**
     * loginMethod is forwarded as given, with no check against the SIGNUP_ constants.
     */
    public void loginButtonClick(String loginMethod) {
        logLoginButtonClick(loginMethod);
        if (nextLogger != null) {
            nextLogger.loginButtonClick(loginMethod);
        }
    }

    public void registerButtonClick() {
        logRegisterButtonClick();
        if (nextLogger != null) {
            nextLogger.registerButtonClick();
        }
    }

    public void downloadResourceSuccess() {
        logDownloadResourceSuccess();
        if (nextLogger != null) {
            nextLogger.downloadResourceSuccess();
        }
    }

    public void extractResourceSuccess() {
        logExtractResourceSuccess();
        if (nextLogger != null) {
            nextLogger.extractResourceSuccess();
        }
    }

    public void extractResourceFail() {
        logExtractResourceFail();
        if (nextLogger != null) {
            nextLogger.extractResourceFail();
        }
    }

    public void downloadResourceFail() {
        logDownloadResourceFail();
        if (nextLogger != null) {
            nextLogger.downloadResourceFail();
        }
    }

    public void openLoginScreen() {
        logOpenLoginScreen();
        if (nextLogger != null) {
            nextLogger.openLoginScreen();
        }
    }

    public void openPaymentScreen() {
        logOpenPaymentScreen();
        if (nextLogger != null) {
            nextLogger.openPaymentScreen();
        }
    }

    /**
     * Forwards loginMethod to logLoginSuccess, whose parameter is named method; the value is the
     * same.
     */
    public void loginSuccess(String loginMethod) {
        logLoginSuccess(loginMethod);
        if (nextLogger != null) {
            nextLogger.loginSuccess(loginMethod);
        }
    }

    /**
     * sdkLoadBegin, sdkLoadSuccess, sdkLoadFailed and sdkStart each map to their own hook. Nothing
     * here enforces an order such as begin before success or failure.
     */
    public void sdkLoadSuccess() {
        logSDKLoadSuccess();
        if (nextLogger != null) {
            nextLogger.sdkLoadSuccess();
        }
    }

    public void sdkLoadBegin() {
        logSDKLoadBegin();
        if (nextLogger != null) {
            nextLogger.sdkLoadBegin();
        }
    }

    public void sdkStart() {
        logSDKStart();
        if (nextLogger != null) {
            nextLogger.sdkStart();
        }
    }

    public void sdkLoadFailed() {
        logSDKLoadFailed();
        if (nextLogger != null) {
            nextLogger.sdkLoadFailed();
        }
    }

    /**
     * Begin, fail and success for the version check are separate calls. Nothing here ties them
     * together, so a caller may report more than one outcome.
     */
    public void startCheckGameVersionClient() {
        logStartCheckGameVersionClient();
        if (nextLogger != null) {
            nextLogger.startCheckGameVersionClient();
        }
    }

    public void checkGameVersionClientFail() {
        logCheckGameVersionClientFail();
        if (nextLogger != null) {
            nextLogger.checkGameVersionClientFail();
        }
    }

    public void checkGameVersionClientSuccess() {
        logCheckGameVersionClientSuccess();
        if (nextLogger != null) {
            nextLogger.checkGameVersionClientSuccess();
        }
    }

    public void startGetServerConfig() {
        logStartGetServerConfig();
        if (nextLogger != null) {
            nextLogger.startGetServerConfig();
        }
    }

    public void getServerConfigFail() {
        logGetServerConfigFail();
        if (nextLogger != null) {
            nextLogger.getServerConfigFail();
        }
    }

    public void getServerConfigSuccess() {
        logGetServerConfigSuccess();
        if (nextLogger != null) {
            nextLogger.getServerConfigSuccess();
        }
    }

    public void startGetGameServerList() {
        logStartGetGameServerList();
        if (nextLogger != null) {
            nextLogger.startGetGameServerList();
        }
    }

    public void getGameServerListFail() {
        logGetGameServerListFail();
        if (nextLogger != null) {
            nextLogger.getGameServerListFail();
        }
    }

    public void getGameServerListSuccess() {
        logGetGameServerListSuccess();
        if (nextLogger != null) {
            nextLogger.getGameServerListSuccess();
        }
    }

    /**
     * Both ids are forwarded in the same order to logJoinServer on every tracker.
     */
    public void joinServer(String server_id, String character_id) {
        logJoinServer(server_id, character_id);
        if (nextLogger != null) {
            nextLogger.joinServer(server_id, character_id);
        }
    }

    /**
     * Each abstract hook below except setUserProperty is called by exactly one forwarding method
     * above. A hook should record the event for this tracker only, because a hook that also called
     * nextLogger would make later trackers see the event twice.
     */
    public abstract void logUnlockAchievement(int id);

    public abstract void logEndTutorial();

    public abstract void logSDKLoadFailed();

    public abstract void logSDKLoadSuccess();

    public abstract void logEvent(String eventName, Bundle bundle);

    public abstract void logPurchase(int money, String item_id);

    public abstract void logLoginButtonClick(String loginMethod);

    public abstract void logLevelUp(long level);

    public abstract void logUserHadPurchase();

    public abstract void logSignUpSuccess(String signUpMethod);

    public abstract void logCreatedCharacter();

    public abstract void logStartTutorial();

    public abstract void logSDKLoadBegin();

    public abstract void logSDKStart();

    public abstract void logRegisterButtonClick();

    public abstract void logStartDownloadResource();

    public abstract void logStartExtractResource();

    public abstract void logDownloadResourcePercent(int percent);

    public abstract void logDownloadResourceSuccess();

    public abstract void logExtractResourceSuccess();

    public abstract void logExtractResourceFail();

    public abstract void logDownloadResourceFail();

    public abstract void logOpenLoginScreen();

    public abstract void logOpenPaymentScreen();

    public abstract void logLoginSuccess(String method);

    public abstract void logStartCheckGameVersionClient();

    public abstract void logCheckGameVersionClientFail();

    public abstract void logCheckGameVersionClientSuccess();

    public abstract void logStartGetServerConfig();

    public abstract void logGetServerConfigFail();

    public abstract void logGetServerConfigSuccess();

    public abstract void logStartGetGameServerList();

    public abstract void logGetGameServerListFail();

    public abstract void logGetGameServerListSuccess();

    public abstract void logJoinServer(String server_id, String character_id);

    /**
     * Not chained: no forwarding method calls it, so a caller must set a property on each tracker
     * separately.
     */
    public abstract void setUserProperty(String name, String value);

    /**
     * By default returns a new empty HashMap on each call. A subclass can override it to supply
     * shared parameters, and callers may change the returned map without affecting later calls.
     */
    public Map<String, Object> getCommonParamHashMap() {
        return new HashMap<>();
    }

    /**
     * Same default as the map version, but returns a new empty Bundle.
     */
    public Bundle getCommonParamBundle() {
        return new Bundle();
    }

}
