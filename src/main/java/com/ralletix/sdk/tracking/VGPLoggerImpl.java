/*
 * Sends a handful of lifecycle events to the SDK's own log server. Each one builds a
 * String-to-String map whose "event" key names the occurrence and passes it to LogServerImpl.log.
 * Only character creation, purchase, sign-up, login, SDK start and server join produce entries;
 * every other hook, including the generic logEvent, has an empty body. Joining a server also
 * writes the server and character ids into LogServerImpl.Params, shared static state that stays
 * set after the call.
 */
package com.ralletix.sdk.tracking;

import android.content.Context;
import android.os.Bundle;

import com.ralletix.sdk.data.remote.implement.LogServerImpl;

import java.util.HashMap;

public class VGPLoggerImpl extends AVGPTracking {
    /**
     * Values written under the "event" key; these constants are the only event names this logger
     * sends.
     */
    private static final String EVENT_SIGN_UP = "sign_up";
    private static final String EVENT_PURCHASE = "purchase";
    private static final String EVENT_CREATED_CHARACTER = "created_character";
    private static final String EVENT_START_APP = "start_app";
    private static final String EVENT_SIGN_IN= "sign_in";
    private static final String EVENT_JOIN_SERVER = "join_server";

    /**
     * The context is only forwarded to the base class; logging goes through static LogServerImpl
     * calls.
     */
    public VGPLoggerImpl(Context context) {
        super(context);
    }

    @Override
    public void logEvent(String eventName, Bundle params) {

    }

    @Override
    public void logCreatedCharacter() {
        HashMap<String, String> paramsLog = new HashMap<>();
        paramsLog.put("event", EVENT_CREATED_CHARACTER);
        LogServerImpl.log(paramsLog);
    }

    @Override
    public void logPurchase(int money, String item_id) {
        HashMap<String, String> paramsLog = new HashMap<>();
        paramsLog.put("event", EVENT_PURCHASE);
        // Item id and amount travel as strings, e.g. money 20000 and item "gem_100" give
        // purchase_value "20000" and purchase_item_id "gem_100". A null item_id is stored as a
        // null value, which HashMap permits.
        paramsLog.put("purchase_item_id", item_id);
        paramsLog.put("purchase_value", String.valueOf(money));
        LogServerImpl.log(paramsLog);
    }

    @Override
    public void logUserHadPurchase() {

    }

    @Override
    public void setUserProperty(String key, String value) {

    }

    @Override
    public void logSignUpSuccess(String method) {
        // The method argument is not included; the entry carries only the event name.
        HashMap<String, String> paramsLog = new HashMap<>();
        paramsLog.put("event", EVENT_SIGN_UP);
        LogServerImpl.log(paramsLog);
    }

    @Override
    public void logLevelUp(long level) {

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
        // A successful login is recorded under sign_in; the method argument is not sent.
        HashMap<String, String> paramsLog = new HashMap<>();
        paramsLog.put("event", EVENT_SIGN_IN);
        LogServerImpl.log(paramsLog);
    }

    @Override
    public void logSDKStart() {
        HashMap<String, String> paramsLog = new HashMap<>();
        paramsLog.put("event", EVENT_START_APP);
        LogServerImpl.log(paramsLog);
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
        // The ids are written to the static Params fields before the join_server entry is logged.
        // Nothing here clears them, so they remain set for later log calls. The map itself holds
        // only the event name.
        LogServerImpl.Params.character_id = character_id;
        LogServerImpl.Params.server_id = server_id;
        HashMap<String, String> paramsLog = new HashMap<>();
        paramsLog.put("event", EVENT_JOIN_SERVER);
        LogServerImpl.log(paramsLog);
    }
}
