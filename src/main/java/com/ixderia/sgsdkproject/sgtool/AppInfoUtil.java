package com.ixderia.sgsdkproject.sgtool;

import android.content.Context;

public class AppInfoUtil {

	/** The app's versionCode, 0 when it cannot be read. */
	public static int getVersionCode(Context context) {
		try {
			// A missing package or null context falls through to 0.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}
}
