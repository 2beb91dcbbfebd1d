package com.ixderia.analytics.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the analytics keep between runs, in SharedPreferences: the auit the server gave at install,
 * an install payload that is still to be sent, the last tokens and user data sent, and the offset
 * of the server clock.
 */
public class AppTools {

	private static final String PREFS = "sg_analytics";

	/**
	 * Set by the analytics start; getTimeInterval reads through it because it takes no context.
	 */
	private static Context mAppContext;

	public static void setAppContext(Context context) {
		mAppContext = context;
	}

	public static String getAuit(Context context) {
		// Empty text, not null, when nothing is stored; getInstallData does the same.
		return prefs(context).getString("auit", "");
	}

	public static void setAuit(Context context, String auit) {
		// apply writes to disk in the background, but a read right after already sees the new
		// value.
		prefs(context).edit().putString("auit", auit).apply();
	}

	public static String getInstallData(Context context) {
		return prefs(context).getString("install_data", "");
	}

	public static void setInstallData(Context context, String installData) {
		prefs(context).edit().putString("install_data", installData).apply();
	}

	public static void setPhoneToken(Context context, String phoneToken) {
		prefs(context).edit().putString("phone_token", phoneToken).apply();
	}

	public static void setAppToken(Context context, String appToken) {
		prefs(context).edit().putString("app_token", appToken).apply();
	}

	public static void setUserData(Context context, String userData) {
		prefs(context).edit().putString("user_data", userData).apply();
	}

	/** Server time minus local time, in milliseconds. */
	public static void setTimeInterval(Context context, long interval) {
		// A server clock 5 s ahead of the device gives 5000; local time plus this gives server
		// time.
		prefs(context).edit().putLong("time_interval", interval).apply();
	}

	/** The offset last set, 0 before the analytics are started. */
	public static long getTimeInterval() {
		// Also 0 when no offset was ever stored.
		return mAppContext == null ? 0 : prefs(mAppContext).getLong("time_interval", 0);
	}

	private static SharedPreferences prefs(Context context) {
		// MODE_PRIVATE keeps the file to this app; every getter and setter here shares this one
		// file.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
