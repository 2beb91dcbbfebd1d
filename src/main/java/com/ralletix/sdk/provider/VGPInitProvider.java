package com.ralletix.sdk.provider;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.ralletix.sdk.R;
import com.ralletix.sdk.commons.Constants;
import com.ralletix.sdk.commons.PreferenceUtils;
import com.ralletix.sdk.commons.SDKData;
import com.ralletix.sdk.commons.Utils;
import com.ralletix.sdk.network.SDKSettingService;
import com.ralletix.sdk.network.response.APIResponse;
import com.ralletix.sdk.tracking.AVGPTracking;

import java.util.Map;

/**
 * Sets up the SDK at app start through the content provider's onCreate. All CRUD methods are
 * no-ops that return null or 0.
 */
public final class VGPInitProvider extends ContentProvider {
    private Context context;

    @Override
    public boolean onCreate() {
        Log.d(Utils.VGP_LOG_TAG, "VGPSDK VERSION: 1.1.2");

        // SDKData's context must be set before anything that reads
        // SDKData.getInstance().getContext(), including the network callbacks started below.
        SDKData.getInstance().setContext(getContext());

        this.context = getContext();

        // Get Game ID
        Constants.GAME_ID = context.getResources().getString(R.string.game_id);
        Constants.APP_TOKEN = context.getResources().getString(R.string.app_token);
        Constants.LANG = context.getResources().getString(R.string.vgp_sdk_language);
        Constants.SERVER_SETTING_HOST = context.getResources().getString(R.string.vgp_sdk_server_setting_domain);
        Constants.APPSFLYER_ID = AppsFlyerLib.getInstance().getAppsFlyerUID(context);

        Constants.SERVER_SETTING_URL = String.format("%s/%s/%s/config",
                Constants.SERVER_SETTING_HOST,
                Constants.GAME_ID,
                6
        );

        AVGPTracking.LAUNCH_TIME = System.currentTimeMillis();
        // Both flags default to true when nothing is stored. The tracking code uses them to choose
        // between first-time and repeat event names.
        AVGPTracking.IS_FIRST_TIME_RESOURCE_DOWNLOAD = PreferenceUtils.getBoolean(context, "first_time_download_res", true);
        AVGPTracking.IS_FIRST_TIME_RESOURCE_EXTRACT = PreferenceUtils.getBoolean(context, "first_time_extract_res", true);
        // Loads the last stored attribution values. The conversion listener below may later
        // overwrite them.
        Constants.MEDIA_SOURCE = PreferenceUtils.getString(context, Constants.MEDIA_SOURCE_KEY);
        Constants.CAMPAIGN = PreferenceUtils.getString(context, Constants.CAMPAIGN_KEY);

        String firebaseToken = PreferenceUtils.getString(context, Constants.FIREBASE_TOKEN);

        Utils.log(Constants.FIREBASE_TOKEN, firebaseToken);

        // If the package lookup fails, VERSION_CODE keeps its previous value.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            AVGPTracking.VERSION_CODE = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs asynchronously; onCreate does not wait for the result. All three outcomes are only
        // logged.
        SDKSettingService.initServerAndPaymentSetting(new SDKSettingService.ServiceCallBack() {
            @Override
            public void successful(APIResponse response) {
                Utils.log(Constants.SERVER_SETTING_URL);
            }

            @Override
            public void failure(String message) {
                Utils.log(message);
            }

            @Override
            public void error(Throwable message) {
                Utils.log(message.getMessage());
            }
        });

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Only keys that are present and non-null are applied, so a missing key keeps the
                // stored value. Each accepted value is saved to preferences so it lasts across
                // launches.
                if (conversionData.get("media_source") != null) {
                    Constants.MEDIA_SOURCE = conversionData.get("media_source").toString();
                    PreferenceUtils.storeString(context, Constants.MEDIA_SOURCE_KEY, Constants.MEDIA_SOURCE);
                }

                if (conversionData.get("campaign") != null) {
                    Constants.CAMPAIGN = conversionData.get("campaign").toString();
                    PreferenceUtils.storeString(context, Constants.CAMPAIGN_KEY, Constants.CAMPAIGN);
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Utils.log("error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                if (attributionData.get("media_source") != null) {
                    Constants.MEDIA_SOURCE = attributionData.get("media_source");
                    PreferenceUtils.storeString(context, Constants.MEDIA_SOURCE_KEY, Constants.MEDIA_SOURCE);
                }

                if (attributionData.get("campaign") != null) {
                    Constants.CAMPAIGN = attributionData.get("campaign");
                    PreferenceUtils.storeString(context, Constants.CAMPAIGN_KEY, Constants.CAMPAIGN);
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Utils.log("error onAttributionFailure : " + errorMessage);
            }
        };

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, context);
        AppsFlyerLib.getInstance().startTracking(context);
        // Records the start time of every launch, overwriting the previous value.
        PreferenceUtils.storeString(context, Constants.APP_START_TIME_KEY, Long.toString(System.currentTimeMillis()));

        createNotificationChannel();
        return false;
    }

    private void createNotificationChannel() {
        CharSequence name = context.getString(R.string.com_ralletix_information);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only on API 26 and later. The null check keeps an existing
        // channel "1" from being recreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("1") == null) {
                NotificationChannel mChannel = new NotificationChannel("1", name, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setLightColor(Color.GREEN);
                mChannel.enableVibration(true);
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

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
