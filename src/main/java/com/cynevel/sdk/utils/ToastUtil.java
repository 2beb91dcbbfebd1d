/*
 * Shows toasts from any thread by running Toast.show on the main looper. The overloads that take
 * no Context use the Activity returned by the SGProxy singleton.
 */
package com.cynevel.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cynevel.sdk.SGProxy;

public class ToastUtil {
	/**
	 * Toast needs a thread with a Looper; off the main thread it is posted to the main looper.
	 */
	public static void show(final Context pContext, final String text, final int duration) {
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// Runs later on the main thread, so the toast appears after show has returned
					// to the background caller.
					Toast.makeText(pContext, text, duration).show();
				}
			});
		} else {
			Toast.makeText(pContext, text, duration).show();
		}
	}
	
	public static void showLong(final Context pContext, final String text) {
		show(pContext, text, Toast.LENGTH_LONG);
	}
	public static void showShort(final Context pContext, final String text) {
		show(pContext, text, Toast.LENGTH_SHORT);
	}
	
	public static void showLong(final String text) {
		// When SGProxy has no current Activity, nothing is shown and no error is raised.
		Activity activity = SGProxy.getInstance().getActivity();
		if(activity != null) {
			show(activity, text, Toast.LENGTH_LONG);
		}
	}

	public static void showShort(final String text) {
		Activity activity = SGProxy.getInstance().getActivity();
		if(activity != null) {
			show(activity, text, Toast.LENGTH_SHORT);
		}
	}
}
