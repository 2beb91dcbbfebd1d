/*
 * Gates Android logcat output, stdout printing and toasts behind a process-wide debug flag that
 * stays off until setDebugMode(true) is called, since a static boolean starts false. The overloads
 * that take an Object prefix the message with the caller's simple class name and then go through
 * the fixed-tag String overloads. The print_ family writes to logcat whether or not the flag is
 * set.
 */
package com.cynevel.sdk.utils;

import android.app.Activity;
import android.util.Log;

public class SGDebug {
	public static final String SGLOG = "AndLOG";
	public static final String PRINT = "AndLOG";
	/**
	 * Shared by every gated method; it is not volatile, so a change made on one thread may not
	 * show up right away on another.
	 */
	private static boolean isDebug;
	
	public static void setDebugMode(boolean pIsDebug) {
		isDebug = pIsDebug;
	}
	
	public static boolean isDebug() {
		return isDebug;
	}
	
	/**
	 * Shows a long toast only in debug mode; ToastUtil moves the work to the main thread when
	 * called from elsewhere.
	 */
	public static void toast(Activity pActivity, String text) {
		if(isDebug) {
			ToastUtil.showLong(pActivity, text);
		}
	}
	
	public static void systemOut(String msg) {
		if(isDebug) {
			System.out.println(msg);
		}
	}
	
	/**
	 * Each gated log line is prefixed with ">>> ", so d("net", "ok") logs ">>> ok" under tag
	 * "net".
	 */
	public static void i(String tag, String msg) {
		if(isDebug) {
			Log.i(tag, ">>> " + msg);
		}
	}
	
	public static void d(String tag, String msg) {
		if(isDebug) {
			Log.d(tag, ">>> " + msg);
		}
	}
	
	public static void v(String tag, String msg) {
		if(isDebug) {
			Log.v(tag, ">>> " + msg);
		}
	}
	
	public static void w(String tag, String msg) {
		if(isDebug) {
			Log.w(tag, ">>> " + msg);
		}
	}
	
	public static void e(String tag, String msg) {
		if(isDebug) {
			Log.e(tag, ">>> " + msg);
		}
	}
	
	public static void i(String msg) {
		i(SGLOG, msg);
	}
	
	public static void d(String msg) {
		d(SGLOG, msg);
	}
	
	public static void v(String msg) {
		v(SGLOG, msg);
	}
	
	public static void w(String msg) {
		w(SGLOG, msg);
	}
	
	public static void e(String msg) {
		e(SGLOG, msg);
	}
	
	
	
	/**
	 * Throws NullPointerException for a null pObj; for an instance of class Foo and msg "x", the
	 * result is "Foo-->x".
	 */
	private static String getObjectName(Object pObj) {
		return pObj.getClass().getSimpleName() + "-->";
	}
	
	public static void systemOut(Object pObj, String msg) {
		SGDebug.systemOut(getObjectName(pObj) + msg);
	}
	
	public static void i(Object pObj, String msg) {
		SGDebug.i(getObjectName(pObj) + msg);
	}
	
	public static void d(Object pObj, String msg) {
		SGDebug.d(getObjectName(pObj) + msg);
	}

	public static void v(Object pObj, String msg) {
		SGDebug.v(getObjectName(pObj) + msg);
	}
	
	public static void w(Object pObj, String msg) {
		SGDebug.w(getObjectName(pObj) + msg);
	}

	public static void e(Object pObj, String msg) {
		SGDebug.e(getObjectName(pObj) + msg);
	}
	
	public static void print_i(Object pObj, String msg) {
		SGDebug.print_i(getObjectName(pObj) + msg);
	}
	
	public static void print_d(Object pObj, String msg) {
		SGDebug.print_d(getObjectName(pObj) + msg);
	}

	public static void print_v(Object pObj, String msg) {
		SGDebug.print_v(getObjectName(pObj) + msg);
	}
	
	public static void print_w(Object pObj, String msg) {
		SGDebug.print_w(getObjectName(pObj) + msg);
	}

	public static void print_e(Object pObj, String msg) {
		SGDebug.print_e(getObjectName(pObj) + msg);
	}
	
	/**
	 * Ignores isDebug, so these calls reach logcat even when debug mode is off; PRINT holds the
	 * same tag value as SGLOG.
	 */
	public static void print_i(String msg) {
		Log.i(PRINT, ">>> " + msg);
	}
	
	public static void print_d(String msg) {
		Log.d(PRINT, ">>> " + msg);
	}

	public static void print_v(String msg) {
		Log.v(PRINT, ">>> " + msg);
	}
	
	public static void print_w(String msg) {
		Log.w(PRINT, ">>> " + msg);
	}

	public static void print_e(String msg) {
		Log.e(PRINT, ">>> " + msg);
	}
	
}
