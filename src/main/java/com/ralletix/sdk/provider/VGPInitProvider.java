/*
 * Bootstraps the SDK from a ContentProvider, whose onCreate runs when Android creates the provider
 * at process start. onCreate reads the game's resource strings into static Constants, fills the
 * shared parameters sent with log-server events, configures Adjust, starts the server-setting
 * request, registers AppsFlyer with a listener that keeps media source and campaign current,
 * records the start time and creates a notification channel. The provider serves no data: its
 * query, getType and insert return null, and delete and update return 0.
 */
package com.ralletix.sdk.provider;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.cynevel.sdk.utils.ServerUrl;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.tracking.AVGPTracking;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.Utils;

import java.util.Map;

public final class VGPInitProvider extends ContentProvider {
    /**
     * Set in onCreate and read by createNotificationChannel, so that method must not run before it
     * is assigned.
     */
    private Context context;

    @Override
    public boolean onCreate() {
        Log.d(Utils.VGP_LOG_TAG, "VGPSDK VERSION: 1.1.2");

        // AppDataManager must be initialised before anything that reads its context or
        // preferences, including the network callbacks started below.
        AppDataManager.getInstance().init((Application) getContext().getApplicationContext());

        this.context = getContext();

        // Get Game ID
        Constants.GAME_ID = context.getResources().getString(R.string.game_id);
        Constants.APP_TOKEN = context.getResources().getString(R.string.app_token);
        Constants.LANG = context.getResources().getString(R.string.vgp_sdk_language);
        Constants.SERVER_SETTING_HOST = ServerUrl.of(context.getResources().getString(R.string.vgp_sdk_server_setting_domain));
        Constants.APPSFLYER_ID = AppsFlyerLib.getInstance().getAppsFlyerUID(context);

        // Built from the host, the game id and a fixed 6; for example host H and game id 12 give
        // "H/12/6/config". The API address below starts out as the host plus a trailing slash.
        Constants.SERVER_SETTING_URL = String.format("%s/%s/%s/config",
                Constants.SERVER_SETTING_HOST,
                Constants.GAME_ID,
                6
        );
        Constants.API_URL = Constants.SERVER_SETTING_HOST + "/";

        AVGPTracking.LAUNCH_TIME = System.currentTimeMillis();
        // Media source and campaign start from the values the AppsFlyer listener below stored in
        // an earlier session, and are read before the log parameters copy them.
        Constants.MEDIA_SOURCE = AppDataManager.getInstance().getString(Constants.MEDIA_SOURCE_KEY);
        Constants.CAMPAIGN = AppDataManager.getInstance().getString(Constants.CAMPAIGN_KEY);

        String firebaseToken = AppDataManager.getInstance().getString(Constants.FIREBASE_TOKEN);

        // The stored Firebase token is only read and logged here.
        Utils.log(Constants.FIREBASE_TOKEN, firebaseToken);

        // Every event sent to the log server carries these.
        LogServerImpl.LOG_URL = ServerUrl.of(LogServerImpl.LOG_URL);
        LogServerImpl.Params.game_id = Constants.GAME_ID;
        // The device id comes from DeviceUtils; OS version and model come straight from Build.
        LogServerImpl.Params.device_id = DeviceUtils.getDeviceId(context);
        LogServerImpl.Params.os_version = Build.VERSION.RELEASE;
        LogServerImpl.Params.device = Build.MODEL;
        LogServerImpl.Params.media_source = Constants.MEDIA_SOURCE;
        LogServerImpl.Params.campaign_name = Constants.CAMPAIGN;

        // Adjust event tokens are read from string resources; the level-up tokens come from a
        // resource array that AppDataManager parses.
        Constants.ADJUST_CHARACTER_CREATED = context.getString(R.string.adjust_character_created);
        Constants.ADJUST_REGISTRATION = context.getString(R.string.adjust_registration);
        Constants.ADJUST_PURCHASE_TOKEN = context.getString(R.string.adjust_purchase);
        Constants.ADJUST_LAUNCH_APP = context.getString(R.string.adjust_launch_app);
        Constants.ADJUST_LEVEL_UP = AppDataManager.getInstance().parseLevel(R.array.adjust_level_up);
        // Adjust is configured with the app token resource and an environment chosen from the
        // adjust_sandbox boolean resource.
        Adjust.onCreate(new AdjustConfig(context, context.getString(R.string.adjust_app_token),
                AppDataManager.getInstance().getAdjustEnvironment(R.bool.adjust_sandbox)));
        // The SDK start event is logged before the server-setting request is sent.
        VGPTracking.getInstance().logSDKStart();

        // Runs asynchronously; onCreate does not wait for the result. Both outcomes are only
        // logged.
        Utils.initServerSetting(() -> Utils.log(Constants.SERVER_SETTING_URL), () -> Utils.log("server setting failed"));

        // Keeps attribution in three places at once, Constants, the log-server parameters and
        // stored preferences, so events sent now and values read next launch agree. A key whose
        // value is null leaves the earlier value in place.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                if (conversionData.get("media_source") != null) {
                    // Conversion data values are Objects, hence toString; app-open attribution
                    // values below are already strings.
                    Constants.MEDIA_SOURCE = conversionData.get("media_source").toString();
                    LogServerImpl.Params.media_source = Constants.MEDIA_SOURCE;
                    AppDataManager.getInstance().storeString(Constants.MEDIA_SOURCE_KEY, Constants.MEDIA_SOURCE);
                }

                if (conversionData.get("campaign") != null) {
                    Constants.CAMPAIGN = conversionData.get("campaign").toString();
                    LogServerImpl.Params.campaign_name = Constants.CAMPAIGN;
                    AppDataManager.getInstance().storeString(Constants.CAMPAIGN_KEY, Constants.CAMPAIGN);
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                // Failures are only logged; the earlier media source and campaign stay in use.
                Utils.log("error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                if (attributionData.get("media_source") != null) {
                    Constants.MEDIA_SOURCE = attributionData.get("media_source");
                    LogServerImpl.Params.media_source = Constants.MEDIA_SOURCE;
                    AppDataManager.getInstance().storeString(Constants.MEDIA_SOURCE_KEY, Constants.MEDIA_SOURCE);
                }

                if (attributionData.get("campaign") != null) {
                    Constants.CAMPAIGN = attributionData.get("campaign");
                    LogServerImpl.Params.campaign_name = Constants.CAMPAIGN;
                    AppDataManager.getInstance().storeString(Constants.CAMPAIGN_KEY, Constants.CAMPAIGN);
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Utils.log("error onAttributionFailure : " + errorMessage);
            }
        };

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, context);
        AppsFlyerLib.getInstance().startTracking(context);
        // Stored as the decimal string of the current epoch milliseconds.
        AppDataManager.getInstance().storeString(Constants.APP_START_TIME_KEY, Long.toString(System.currentTimeMillis()));

        createNotificationChannel();
        return false;
    }

    /**
     * Creates channel id "1" only on API 26 and later, where channels exist. If a channel with
     * that id already exists it is left as is, so changes to its name, importance, light or
     * vibration here do not reach devices that already have it.
     */
    private void createNotificationChannel() {
        CharSequence name = context.getString(R.string.com_ralletix_information);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("1") == null) {
                NotificationChannel channel = new NotificationChannel("1", name, NotificationManager.IMPORTANCE_HIGH);
                channel.setLightColor(Color.GREEN);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Returns null because the provider exposes no content; it exists only for its onCreate.
     */
    @Override
    public Cursor query(
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder
    ) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Reports zero rows deleted; no data is held.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(
            Uri uri,
            ContentValues values,
            String selection,
            String[] selectionArgs
    ) {
        return 0;
    }
}
