package com.ixderia.analytics.manager;

import android.content.Context;
import android.util.Log;

import com.ixderia.analytics.SGAgent;
import com.ixderia.analytics.model.EventData;

import java.util.HashMap;
import java.util.Map;

/**
 * Catches uncaught exceptions: each crash is written to the event cache at once (the process is
 * about to end) as an event "crash" whose value is the stack trace and whose property "life_cycle"
 * is the SGAgent entry point last passed, then handed on to the handler that was there before.
 */
public class SGCrashHandler implements Thread.UncaughtExceptionHandler {

	private static final SGCrashHandler INSTANCE = new SGCrashHandler();

	private Context mContext;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public static SGCrashHandler getInstance() {
		return INSTANCE;
	}

	private SGCrashHandler() {
	}

	public void init(Context context) {
		mContext = context.getApplicationContext();
		// Without this check a second init would save this handler as its own predecessor, and a
		// crash would recurse forever.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Any failure while recording is swallowed, so the previous handler still gets the crash.
		try {
			EventData eventData = new EventData("crash");
			eventData.setValue(Log.getStackTraceString(ex));
			Map<String, String> map = new HashMap<String, String>();
			map.put("life_cycle", SGAgent.LIFE_CYCLE_PASS);
			eventData.setProperties(map);
			DataFactory.addCacheEventData(mContext, eventData);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// With no previous handler, the crash is only recorded.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
