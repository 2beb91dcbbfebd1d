package com.cynevel.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.cynevel.sdk.SGProxy;

public class ToastUtil {
	/**
	 * Toast needs a thread with a Looper; off the main thread a new thread is started for it.
	 */
	public static void show(final Context pContext, final String text, final int duration) {
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					Looper.prepare(); //Look新建Handler必须要有Looper对象而且只能有一个Looper对象。
					Toast.makeText(pContext, text, duration).show();
					// loop() never returns here, so each off-main call leaves one thread running
					// for the life of the process.
					Looper.loop();	//lopper.loop让Looper开始工作，从消息队列里取消息，处理消息。
				}
			}).start();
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
	
	/**
	 * Silently does nothing when SGProxy has no current activity.
	 */
	public static void showLong(final String text) {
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
