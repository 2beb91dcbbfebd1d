/*
 * Public entry point that fans tracking calls out to four back ends: the in-house log server,
 * Adjust, Facebook and Firebase. The constructor builds one logger per back end and links them in
 * the order Firebase, Facebook, Adjust, log server. Every forwarding method calls into the
 * Firebase logger at the head of that chain. Each public method first writes a local debug line
 * through Utils.log; deprecated methods stop there and never reach the chain. A shared, lazily
 * created instance is reachable through getInstance.
 */
package com.ralletix.sdk.tracking;

import android.app.Application;
import android.os.Bundle;

import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.utils.Utils;

public class VGPTracking {

    /**
     * Head of the linked loggers, set once in the constructor; every forwarded call enters at the
     * Firebase logger.
     */
    private final AVGPTracking loggerChain;

    public static VGPTracking instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards. Construction
     * reads the context from AppDataManager at that first call.
     */
    public static VGPTracking getInstance() {
        if (instance != null) {
            return instance;
        }
        return instance = new VGPTracking();
    }

    public VGPTracking() {
        // All four loggers receive this same Application context.
        Application context = AppDataManager.getInstance().getContext();

        AVGPTracking vgpLogger = new VGPLoggerImpl(context);
        AVGPTracking adjustLogger = new AdjustLoggerImpl(context);
        AVGPTracking facebookLogger = new FacebookLoggerImpl(context);
        AVGPTracking firebaseLogger = new FirebaseLoggerImpl(context);

        // Set the chain of responsibility
        adjustLogger.setNextLogger(vgpLogger);
        // Together with the line above, these calls link firebase to facebook to adjust to vgp.
        // vgpLogger gets no successor here, so it is the last link.
        facebookLogger.setNextLogger(adjustLogger);
        firebaseLogger.setNextLogger(facebookLogger);

        // Chained responsibility
        loggerChain = firebaseLogger;
    }

    public void logEvent(String eventName, Bundle params) {
        loggerChain.event(eventName, params);
    }

    public void logSingleEvent(String eventName) {
        // Passes a null bundle to the chain's event call for events with no parameters.
        logEvent(eventName, null);
    }

    public void logPurchase(int money, String item_id) {
        Utils.log("" + money, item_id);

        loggerChain.purchase(money, item_id);
        // Every purchase also runs the had-purchase path, which writes its own Utils.log line and
        // calls userHadPurchase on the chain. Calling logUserHadPurchase again after logPurchase
        // repeats that step.
        logUserHadPurchase();
    }

    public void logUserHadPurchase() {
        Utils.log();
        loggerChain.userHadPurchase();
    }

    public void logCreatedCharacter() {
        Utils.log();
        loggerChain.createdCharacter();
    }

    public void logSignUpSuccess(String method) {
        Utils.log(method);

        loggerChain.signUpSuccess(method);
    }

    public void logLevelUp(long level) {
        Utils.log("" + level);

        loggerChain.levelUp(level);
    }

    /**
     * Deprecated methods like this one only write the local Utils.log line; nothing is passed to
     * the logger chain.
     */
    @Deprecated
    public void logUnlockAchievement(int level) {
        Utils.log("" + level);
    }

    public void logDownloadResourceSuccess() {
        Utils.log();
        loggerChain.downloadResourceSuccess();
    }

    @Deprecated
    public void logStartTutorial() {
        Utils.log();
    }

    @Deprecated
    public void logEndTutorial() {
        Utils.log();
    }

    @Deprecated
    public void logDownloadResourcePercent(int percent) {
        Utils.log("" + percent);
    }

    public void logStartDownloadResource() {
        Utils.log();
        loggerChain.startDownloadResource();
    }

    public void logStartExtractResource() {
        Utils.log();
        loggerChain.startExtractResource();
    }

    public void logExtractResourceSuccess() {
        Utils.log();
        loggerChain.extractResourceSuccess();
    }

    @Deprecated
    public void logExtractResourceFail() {
        Utils.log();
    }

    public void logLoginButtonClick(String button) {
        Utils.log(button);

        loggerChain.loginButtonClick(button);
    }

    @Deprecated
    public void logRegisterButtonClick() {
        Utils.log();
    }

    @Deprecated
    public void logDownloadResourceFail() {
        Utils.log();
    }

    public void logOpenLoginScreen() {
        Utils.log();
        loggerChain.openLoginScreen();
    }

    @Deprecated
    public void logOpenPaymentScreen() {
        Utils.log();
    }

    public void logLoginSuccess(String method) {
        Utils.log(method);

        loggerChain.loginSuccess(method);
    }

    public void logSDKStart() {
        Utils.log();
        loggerChain.sdkStart();
    }

    public void logSDKLoadSuccess() {
        Utils.log();
        loggerChain.sdkLoadSuccess();
    }

    public void logSDKLoadBegin() {
        Utils.log();
        loggerChain.sdkLoadBegin();
    }

    @Deprecated
    public void logSDKLoadFailed() {
        Utils.log();
    }

    public void logStartCheckGameVersionClient() {
        Utils.log();
        loggerChain.startCheckGameVersionClient();
    }

    @Deprecated
    public void logCheckGameVersionClientFail() {
        Utils.log();
    }

    public void logCheckGameVersionClientSuccess() {
        Utils.log();
        loggerChain.checkGameVersionClientSuccess();
    }

    @Deprecated
    public void logStartGetServerConfig() {
        Utils.log();
    }

    @Deprecated
    public void logGetServerConfigFail() {
        Utils.log();
    }

    @Deprecated
    public void logGetServerConfigSuccess() {
        Utils.log();
    }

    public void logStartGetGameServerList() {
        Utils.log();
        loggerChain.startGetGameServerList();
    }

    @Deprecated
    public void logGetGameServerListFail() {
        Utils.log();
    }

    public void logGetGameServerListSuccess() {
        Utils.log();
        loggerChain.getGameServerListSuccess();
    }

    public void logJoinServer(String server_id, String character_id) {
        // Both ids are prefixed with labels only for the local log line; the chain receives them
        // unchanged.
        Utils.log("server_id : " +server_id, "character_id : " + character_id);

        loggerChain.joinServer(server_id, character_id);
    }
}
