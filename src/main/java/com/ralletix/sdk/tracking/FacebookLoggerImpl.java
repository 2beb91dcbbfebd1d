/*
 * Forwards game and SDK lifecycle events to Facebook App Events through one AppEventsLogger built
 * from the context. Registration, level and achievement calls use the fb_mobile_* standard event
 * names with fb_* parameters. The loading, download, login-screen and server-list steps post vt_*
 * custom names with the base class's common parameter bundle. Purchases are posted only when the
 * payment config enables Facebook. Join-server, user-property and had-purchase calls have empty
 * bodies, so they post nothing here.
 */
package com.ralletix.sdk.tracking;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.ralletix.sdk.data.AppDataManager;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookLoggerImpl extends AVGPTracking {

    /**
     * Created once in the constructor and reused by every method, so all events share one logger
     * tied to the given context.
     */
    private final AppEventsLogger logger;

    public FacebookLoggerImpl(Context context) {
        super(context);
        logger = AppEventsLogger.newLogger(context);
    }

    @Override
    public void logPurchase(int money, String item_id) {
        // Only Boolean.TRUE.equals passes, so null and false both skip the purchase, e.g. a config
        // with no Facebook flag set logs nothing.
        Boolean isOnFacebook = AppDataManager.getInstance().getPaymentConfig().getFacebook_int();
        if (Boolean.TRUE.equals(isOnFacebook)) {
            Bundle params = new Bundle();
            // BigDecimal.valueOf takes the int widened to long, so the amount stays exact, e.g.
            // 20000 becomes 20000 VND. The empty bundle means item_id is not reported.
            logger.logPurchase(BigDecimal.valueOf(money), Currency.getInstance("VND"), params);
        }
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        // Pass-through for arbitrary events: the caller's name and bundle go to Facebook
        // unchanged, including a null bundle.
        logger.logEvent(eventName, params);
    }

    @Override
    public void logCreatedCharacter() {
        Bundle params = new Bundle();
        // The registration method is fixed to "vgp" rather than taken from any argument.
        params.putString("fb_registration_method", "vgp");
        logger.logEvent("fb_mobile_complete_registration", params);
    }

    @Override
    public void logSignUpSuccess(String method) {
        Bundle params = new Bundle();
        // The method argument is not attached; the bundle stays empty.
        logger.logEvent("signup_success", params);
    }

    @Override
    public void logUserHadPurchase() {

    }

    @Override
    public void setUserProperty(String key, String value) {

    }

    @Override
    public void logLevelUp(long level) {
        Bundle params = new Bundle();
        // The level is sent as a string, e.g. level 12 becomes fb_level "12".
        params.putString("fb_level", level + "");
        logger.logEvent("fb_mobile_level_achieved", params);
    }

    @Override
    public void logUnlockAchievement(int level) {
        Bundle paramsAchievement = new Bundle();
        // Two events are posted per unlock. The first is a generic event whose description reads
        // e.g. "Vip 3" for level 3. The second is a per-level event named e.g.
        // fb_mobile_achievement_unlocked_3 with no parameters, so each level is counted as its own
        // event.
        paramsAchievement.putString("fb_description", "Vip " + level);
        logger.logEvent("fb_mobile_achievement_unlocked", paramsAchievement);

        logger.logEvent("fb_mobile_achievement_unlocked" + "_" + level,
                null);
    }

    @Override
    public void logStartTutorial() {
        logger.logEvent("vt_tutorial_begin", getCommonParamBundle());
    }

    @Override
    public void logEndTutorial() {
        logger.logEvent("vt_tutorial_end", getCommonParamBundle());
    }

    @Override
    public void logDownloadResourcePercent(int percent) {
        // The percent is appended to the event name instead of sent as a parameter, e.g. 40 yields
        // vt_resource_download_40, so each distinct percent becomes a separate event name.
        logger.logEvent(String.format("%s_%s", "vt_resource_download", percent),
                getCommonParamBundle());
    }

    @Override
    public void logStartDownloadResource() {
        logger.logEvent("vt_resource_download_begin", getCommonParamBundle());
    }

    @Override
    public void logStartExtractResource() {
        logger.logEvent("vt_resource_extract_begin", getCommonParamBundle());
    }

    @Override
    public void logExtractResourceSuccess() {
        logger.logEvent("vt_resource_extract_success", getCommonParamBundle());
    }

    @Override
    public void logExtractResourceFail() {
        logger.logEvent("vt_resource_extract_failed", getCommonParamBundle());
    }

    @Override
    public void logLoginButtonClick(String button) {
        // The button string itself is the event name, so callers must pass a name Facebook accepts
        // as an event name.
        logger.logEvent(button, getCommonParamBundle());
    }

    @Override
    public void logRegisterButtonClick() {
        logger.logEvent("vt_button_register_click", getCommonParamBundle());
    }

    @Override
    public void logDownloadResourceSuccess() {
        logger.logEvent("vt_resource_download_success", getCommonParamBundle());
    }

    @Override
    public void logDownloadResourceFail() {
        logger.logEvent("vt_resource_download_failed", getCommonParamBundle());
    }

    @Override
    public void logOpenLoginScreen() {
        logger.logEvent("vt_form_login_open", getCommonParamBundle());
    }

    @Override
    public void logOpenPaymentScreen() {
        logger.logEvent("vt_form_payment_open", getCommonParamBundle());
    }

    @Override
    public void logLoginSuccess(String method) {
        // The login method argument is not sent; only the common bundle goes with login_success.
        logger.logEvent("login_success", getCommonParamBundle());
    }

    @Override
    public void logSDKStart() {
        logger.logEvent("vt_sdk_start", getCommonParamBundle());
    }

    @Override
    public void logSDKLoadSuccess() {
        logger.logEvent("vt_sdk_load_success", getCommonParamBundle());
    }

    @Override
    public void logSDKLoadBegin() {
        logger.logEvent("vt_sdk_load_begin", getCommonParamBundle());
    }

    @Override
    public void logSDKLoadFailed() {
        logger.logEvent("vt_sdk_load_failed", getCommonParamBundle());
    }

    @Override
    public void logStartCheckGameVersionClient() {
        logger.logEvent("vt_game_version_client_check_begin", getCommonParamBundle());
    }

    @Override
    public void logCheckGameVersionClientFail() {
        logger.logEvent("vt_game_version_client_check_failed", getCommonParamBundle());
    }

    @Override
    public void logCheckGameVersionClientSuccess() {
        logger.logEvent("vt_game_version_client_check_success", getCommonParamBundle());
    }

    @Override
    public void logStartGetServerConfig() {
        logger.logEvent("vt_game_server_config_begin", getCommonParamBundle());
    }

    @Override
    public void logGetServerConfigFail() {
        logger.logEvent("vt_game_server_config_failed", getCommonParamBundle());
    }

    @Override
    public void logGetServerConfigSuccess() {
        logger.logEvent("vt_game_server_config_success", getCommonParamBundle());
    }

    @Override
    public void logStartGetGameServerList() {
        logger.logEvent("vt_game_server_list_begin", getCommonParamBundle());
    }

    @Override
    public void logGetGameServerListFail() {
        logger.logEvent("vt_game_server_list_failed", getCommonParamBundle());
    }

    @Override
    public void logGetGameServerListSuccess() {
        logger.logEvent("vt_game_server_list_success", getCommonParamBundle());
    }

    @Override
    public void logJoinServer(String server_id, String character_id) {

    }
}
