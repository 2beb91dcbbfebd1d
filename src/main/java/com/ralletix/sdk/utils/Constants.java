package com.ralletix.sdk.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's settings, filled at app start by provider.VGPInitProvider.
 */
public class Constants {
    public static String GAME_ID;
    public static String APP_TOKEN;
    public static String LANG;
    public static String SERVER_SETTING_HOST;
    public static String SERVER_SETTING_URL;
    /** Base of the account and payment API; set from the server info. */
    public static String API_URL;
    /**
     * Turned true only in Utils.initServerSetting, after the server info, SDK settings and payment
     * settings all answered 200. Nothing here sets it back to false.
     */
    public static boolean IS_SERVER_CONFIG_INITIALIZED = false;

    public static String APPSFLYER_ID;
    public static String MEDIA_SOURCE;
    public static String CAMPAIGN;

    public static String ADJUST_CHARACTER_CREATED;
    public static String ADJUST_REGISTRATION;
    public static String ADJUST_PURCHASE_TOKEN;
    public static String ADJUST_LAUNCH_APP;
    /** Level → Adjust event token. */
    public static Map<Long, String> ADJUST_LEVEL_UP = new HashMap<>();

    public static boolean CLIPPING_ENABLED = true;

    /**
     * Renaming this file leaves data stored under the old name behind.
     */
    public static final String DATABASE = "com_ralletix_sdk.db";
    public static final String ADJUST = "Adjust";
    /** Preference keys. */
    public static final String FIREBASE_TOKEN = "com_ralletix_firebase_token";
    public static final String MEDIA_SOURCE_KEY = "com_ralletix_media_source";
    public static final String CAMPAIGN_KEY = "com_ralletix_campaign";
    public static final String APP_START_TIME_KEY = "com_ralletix_app_start_time";
}
