package com.ixderia.sgsdkproject.sgtool;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.UUID;

/**
 * Device and app facts. Nothing here throws: a value that is unavailable or not permitted is "".
 * The app key, channel and Umeng channel are the manifest meta-data SG_APPKEY, SG_CHANNEL and
 * UMENG_CHANNEL.
 */
public class DeviceUtil {

	private static final String PREFS = "sg_device";

	/** The manifest meta-data value under name, as text, or null when there is none. */
	public static String getAppMetaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares none. Android keeps a numeric value as a
			// number, so "007" in the manifest comes back as "7".
			Object value = info.metaData == null ? null : info.metaData.get(name);
			return value == null ? null : String.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	public static String getAppKey(Context context) {
		return orEmpty(getAppMetaData(context, "SG_APPKEY"));
	}

	public static String getChannel(Context context) {
		return orEmpty(getAppMetaData(context, "SG_CHANNEL"));
	}

	public static String getUmengChannel(Context context) {
		return orEmpty(getAppMetaData(context, "UMENG_CHANNEL"));
	}

	public static String getAppName(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			return orEmpty(String.valueOf(pm.getApplicationLabel(context.getApplicationInfo())));
		} catch (Exception e) {
			return "";
		}
	}

	public static String getVersionName(Context context) {
		try {
			return orEmpty(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getIMEI(Context context) {
		try {
			// Without phone permission, or where the system refuses this id, the call throws or
			// gives null. Both end as "". The same holds for the three getters below.
			return orEmpty(telephony(context).getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getImsi(Context context) {
		try {
			return orEmpty(telephony(context).getSubscriberId());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getICCID(Context context) {
		try {
			return orEmpty(telephony(context).getSimSerialNumber());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getNativePhoneNumber(Context context) {
		try {
			return orEmpty(telephony(context).getLine1Number());
		} catch (Exception e) {
			return "";
		}
	}

	/** The MAC address of wlan0 as aa:bb:..., "" where the system hides it. */
	public static String getLocalMacAddress(Context context) {
		try {
			// getByName gives null when there is no wlan0, and the address can be null too. The
			// resulting exception ends as "". For example, bytes 0x0A and 0xFF give "0a:ff".
			byte[] mac = NetworkInterface.getByName("wlan0").getHardwareAddress();
			StringBuilder text = new StringBuilder();
			for (byte b : mac) {
				text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xff));
			}
			return text.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getModel() {
		return orEmpty(Build.MODEL);
	}

	public static String getManufacturer() {
		return orEmpty(Build.MANUFACTURER);
	}

	public static String getOSVersion() {
		return orEmpty(Build.VERSION.RELEASE);
	}

	/** "wifi", "2g", "3g", "4g", "5g", "mobile" for another mobile network, or "" when offline. */
	public static String getNetworkClass(Context context) {
		try {
			NetworkInfo info = activeNetwork(context);
			// A network that exists but is not connected counts as offline.
			if (info == null || !info.isConnected()) {
				return "";
			}
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				return "wifi";
			}
			// For mobile networks the subtype is a TelephonyManager NETWORK_TYPE. IWLAN is
			// reported as "4g".
			switch (info.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
				case TelephonyManager.NETWORK_TYPE_GSM:
					return "2g";
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
					return "3g";
				case TelephonyManager.NETWORK_TYPE_LTE:
				case TelephonyManager.NETWORK_TYPE_IWLAN:
					return "4g";
				case TelephonyManager.NETWORK_TYPE_NR:
					return "5g";
				default:
					// An unlisted mobile subtype gives "mobile". Any other type gives its
					// lower-cased type name, for example "ETHERNET" as "ethernet".
					return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : orEmpty(info.getTypeName()).toLowerCase();
			}
		} catch (Exception e) {
			return "";
		}
	}

	/** {width, height} of the screen in pixels; {0, 0} when unknown. */
	public static int[] getScreenDisplay(Context context) {
		try {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// Width comes first, then height.
			return new int[]{metrics.widthPixels, metrics.heightPixels};
		} catch (Exception e) {
			return new int[]{0, 0};
		}
	}

	/** A random id made at the first call and kept for the life of the install (32 hex digits). */
	public static String getAppToken(Context context) {
		try {
			SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			String token = prefs.getString("app_token", null);
			// A stored "" counts as missing and is replaced. commit writes at once. If the write
			// fails, this call still returns the new token, but the next call makes another one.
			if (TextUtils.isEmpty(token)) {
				token = UUID.randomUUID().toString().replace("-", "");
				prefs.edit().putString("app_token", token).commit();
			}
			return token;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The MD5 of "phone:" and the device's ANDROID_ID (32 hex digits), the same for every install on
	 * the device; where the system gives no ANDROID_ID, the app token takes its place.
	 */
	public static String getPhoneToken(Context context) {
		try {
			String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// The "phone:" prefix keeps this hash apart from an MD5 of the bare id. The fallback
			// makes the value per install, not per device.
			return MD5Utils.md5("phone:" + (TextUtils.isEmpty(id) ? getAppToken(context) : id));
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isNetWorkConnected(Context context) {
		try {
			NetworkInfo info = activeNetwork(context);
			// Same test as getNetworkClass returning something other than "".
			return info != null && info.isConnected();
		} catch (Exception e) {
			return false;
		}
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static NetworkInfo activeNetwork(Context context) {
		// If there is no ConnectivityManager, this throws, and every caller catches it.
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}
}
