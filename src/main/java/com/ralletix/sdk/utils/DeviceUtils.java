package com.ralletix.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUtils {
    private static final String PREFS = "com_ralletix_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * The Android id, or where there is none an id made once for this install and kept.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty Android id falls through to the id kept in preferences.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_DEVICE_ID, null);
        // Made on the first call and stored in private preferences, so it stays the same until the
        // app's data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * The device as the VGP account server knows it (quick play): a name-based id of the device
     * id and this app.
     */
    public static String getDeviceIdVGP(Context context) {
        // The same device id and package always give the same UUID. Adding the package name gives
        // each app on one device its own id.
        String name = getDeviceId(context) + context.getPackageName();
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
