/*
 * Sends a small set of game events to Adjust as token-based events, building one AdjustEvent per
 * call and handing it to Adjust.trackEvent. Only character creation, sign-up, purchase, level-up
 * and SDK start build events. Purchase and level-up first check a gate: a remote payment-config
 * flag and a token map, respectively. When the gate fails they skip without any event. Event
 * tokens come from Constants, so which Adjust event each call feeds is decided there.
 */
package com.ralletix.sdk.tracking;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.utils.Constants;

public class AdjustLoggerImpl extends AVGPTracking {

    /**
     * The context is only handed to the base class; Adjust itself is reached through its static
     * API.
     */
    public AdjustLoggerImpl(Context context) {
        super(context);
    }

    @Override
    public void logEvent(String eventName, Bundle params) {

    }

    @Override
    public void logCreatedCharacter() {
        AdjustEvent event = new AdjustEvent(Constants.ADJUST_CHARACTER_CREATED);
        Adjust.trackEvent(event);
    }

    @Override
    public void logSignUpSuccess(String method) {
        // The sign-up method argument is not attached; every sign-up maps to the same registration
        // token.
        AdjustEvent event = new AdjustEvent(Constants.ADJUST_REGISTRATION);
        Adjust.trackEvent(event);
    }

    @Override
    public void logPurchase(int money, String item_id) {
        // The flag is a boxed Boolean from the payment config. Boolean.TRUE.equals treats null the
        // same as false, so purchases are tracked only when the flag is explicitly true.
        Boolean isOnAdjust = AppDataManager.getInstance().getPaymentConfig().getAdjust_int();
        if (Boolean.TRUE.equals(isOnAdjust)) {
            AdjustEvent event = new AdjustEvent(Constants.ADJUST_PURCHASE_TOKEN);
            // The int amount widens to a double revenue in VND, e.g. money 50000 becomes revenue
            // 50000.0 VND; item_id is not sent.
            event.setRevenue(money, "VND");
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void logUserHadPurchase() {

    }

    @Override
    public void setUserProperty(String key, String value) {

    }

    @Override
    public void logLevelUp(long level) {
        // Only levels that have a token in ADJUST_LEVEL_UP are tracked, e.g. if level 7 has no
        // entry the method returns before any event is built.
        if (!Constants.ADJUST_LEVEL_UP.containsKey(level)) {
            return;
        }

        AdjustEvent event = new AdjustEvent(Constants.ADJUST_LEVEL_UP.get(level));
        Adjust.trackEvent(event);
    }

    @Override
    public void logUnlockAchievement(int level) {

    }

    @Override
    public void logStartTutorial() {

    }

    @Override
    public void logEndTutorial() {

    }

    @Override
    public void logDownloadResourcePercent(int percent) {

    }

    @Override
    public void logStartDownloadResource() {

    }

    @Override
    public void logStartExtractResource() {

    }

    @Override
    public void logExtractResourceSuccess() {

    }

    @Override
    public void logExtractResourceFail() {

    }

    @Override
    public void logLoginButtonClick(String button) {

    }

    @Override
    public void logRegisterButtonClick() {

    }

    @Override
    public void logDownloadResourceSuccess() {

    }

    @Override
    public void logDownloadResourceFail() {

    }

    @Override
    public void logOpenLoginScreen() {

    }

    @Override
    public void logOpenPaymentScreen() {

    }

    @Override
    public void logLoginSuccess(String method) {

    }

    @Override
    public void logSDKStart() {
        AdjustEvent adjustEvent = new AdjustEvent(Constants.ADJUST_LAUNCH_APP);
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void logSDKLoadSuccess() {

    }

    @Override
    public void logSDKLoadBegin() {

    }

    @Override
    public void logSDKLoadFailed() {

    }

    @Override
    public void logStartCheckGameVersionClient() {

    }

    @Override
    public void logCheckGameVersionClientFail() {

    }

    @Override
    public void logCheckGameVersionClientSuccess() {

    }

    @Override
    public void logStartGetServerConfig() {

    }

    @Override
    public void logGetServerConfigFail() {

    }

    @Override
    public void logGetServerConfigSuccess() {

    }

    @Override
    public void logStartGetGameServerList() {

    }

    @Override
    public void logGetGameServerListFail() {

    }

    @Override
    public void logGetGameServerListSuccess() {

    }

    @Override
    public void logJoinServer(String server_id, String character_id) {

    }
}
