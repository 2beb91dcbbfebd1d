/*
 * Shared helpers for the SDK: debug logging tagged with the caller, the startup chain that loads
 * server info, SDK settings and payment settings into AppDataManager and Constants, localized
 * strings, network and foreground checks, error dialogs, hashing and the clipboard.
 * initServerSetting runs three requests one after another, each only if the one before answered
 * code 200, and reports through callbacks on the main thread; getPaymentConfigSetting repeats the
 * last step alone.
 */
package com.ralletix.sdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.MD5Utils;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.api.response.APIResponse;
import com.ralletix.sdk.data.model.api.response.ServerInfoResponse;
import com.ralletix.sdk.interfaces.SingleActionCallback;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.vgpsdkactivity.VGPSDKActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class Utils {
    public static final String VGP_LOG_TAG = "VGPSDK";

    /**
     * Logs the calling method with the messages; null messages are written as "null".
     */
    public static void log(String... messages) {
        // Index 0 is getStackTrace itself and 1 is log, so 2 is the method that called log; this
        // holds only while log is called directly.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
        StringBuilder line = new StringBuilder(caller.getClassName()).append('.').append(caller.getMethodName());
        // A call with no arguments gives an empty array and logs only the caller.
        if (messages != null) {
            for (String message : messages) {
                line.append(' ').append(message);
            }
        }
        Log.d(VGP_LOG_TAG, line.toString());
    }

    public static void startVGPActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, VGPSDKActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Server info (where the API of this game is) → API_URL, then the SDK settings and the payment
     * settings. ok runs on the main thread once all three answered 200, fail on any other outcome.
     */
    public static void initServerSetting(SingleActionCallback ok, SingleActionCallback fail) {
        AppDataManager dataManager = AppDataManager.getInstance();
        // The begin event is logged before any request and the success event only after all three
        // steps pass, so a failed start shows a begin with no success.
        VGPTracking.getInstance().logSDKLoadBegin();
        dataManager.getServerInfo(Constants.SERVER_SETTING_URL)
                .flatMap(info -> {
                    if (!isOk(info)) {
                        // A non-200 answer becomes an error, which skips the later steps and goes
                        // to the error handler, so fail runs once.
                        return Single.error(new Throwable(info.getMessage()));
                    }
                    ServerInfoResponse.Data data = info.getData();
                    Constants.API_URL = String.format("%s://%s:%s/%s/%s/",
                            data.getProtocol(), data.getDomain(), data.getPort(), Constants.GAME_ID, 6);
                    return dataManager.getServerSetting();
                })
                .flatMap(setting -> {
                    if (!isOk(setting)) {
                        return Single.error(new Throwable(setting.getMessage()));
                    }
                    // The SDK settings are stored before the payment request goes out, so they
                    // stay stored even if the payment step fails.
                    dataManager.setServerConfig(setting.getConfig());
                    return dataManager.getPaymentSetting(dataManager.getContext().getPackageName());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payment -> {
                    if (!isOk(payment)) {
                        log(payment.getMessage());
                        fail.done();
                        return;
                    }
                    dataManager.setPaymentConfig(payment.getConfig());
                    // Set only here, after every step passed; any failure leaves the flag as it
                    // was.
                    Constants.IS_SERVER_CONFIG_INITIALIZED = true;
                    VGPTracking.getInstance().logSDKLoadSuccess();
                    ok.done();
                }, throwable -> {
                    log(throwable.toString());
                    fail.done();
                });
    }

    /**
     * Refreshes only the payment settings, with no callbacks: a non-200 answer or an error is
     * logged and the stored settings are kept.
     */
    public static void getPaymentConfigSetting() {
        AppDataManager dataManager = AppDataManager.getInstance();
        dataManager.getPaymentSetting(dataManager.getContext().getPackageName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payment -> {
                    if (isOk(payment)) {
                        dataManager.setPaymentConfig(payment.getConfig());
                    } else {
                        log(payment.getMessage());
                    }
                }, throwable -> log(throwable.toString()));
    }

    private static boolean isOk(APIResponse response) {
        // A missing code counts as failure; the null check comes first so the Integer is never
        // unboxed while null.
        return response.getCode() != null && response.getCode() == 200;
    }

    /**
     * A string in the SDK's language (Constants.LANG), whatever the device's language.
     */
    public static String getStringByLocal(Context context, int resId, Object... args) {
        // A copy, so the app's own configuration is left alone; with LANG null or empty the copy
        // keeps the device locale, and with LANG "vi" the string comes from Vietnamese resources
        // where they exist.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        if (!TextUtils.isEmpty(Constants.LANG)) {
            configuration.setLocale(new Locale(Constants.LANG));
        }
        return context.createConfigurationContext(configuration).getResources().getString(resId, args);
    }

    public static boolean isNetworkConnected(Context context) {
        return DeviceUtil.isNetWorkConnected(context);
    }

    /**
     * True while this app's process is in the foreground.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == Process.myPid()) {
                // Only foreground importance counts; a process that is merely visible or in the
                // background gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void handleError(Activity activity, Throwable throwable) {
        handleError(activity, throwable, null);
    }

    /**
     * The error's message in a dialog; the callback runs when the dialog closes.
     */
    public static void handleError(Activity activity, Throwable throwable, SingleActionCallback callback) {
        // A null throwable gives a null message, which log writes as "null".
        String message = throwable == null ? null : throwable.getMessage();
        log(message);
        // With no activity able to show the dialog the callback runs at once, so the caller's flow
        // still goes on.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.done();
            }
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // Runs on any dismissal, not only the OK tap, so the callback runs once however the dialog
        // closes.
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.done();
            }
        });
        dialog.show();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) {
        return MD5Utils.md5(text);
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text doubles as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
