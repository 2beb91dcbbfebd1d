/*
 * Posts runnables to the main thread through one shared Handler created by init. Until init
 * succeeds, post and postDelayed run the task at once on the calling thread, and removeCallbacks
 * does nothing.
 */
package com.cynevel.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {
    private static Handler mHandler;

    public HandlerUtils() {
    }

    /**
     * pContext is unused. The handler is bound to the main looper, and any exception leaves
     * mHandler null so the direct-run fallback applies.
     */
    public static void init(Context pContext) {
        try {
            mHandler = new Handler(Looper.getMainLooper());
        } catch (Exception e) {
        }

    }

    public static void post(Runnable pRunnable) {
        if (pRunnable != null) {
            if (mHandler != null) {
                mHandler.post(pRunnable);
            } else {
                pRunnable.run();
            }
        }

    }

    /**
     * Without a handler the delay is ignored and the task runs right away.
     */
    public static void postDelayed(Runnable pRunnable, long delayMillis) {
        if (pRunnable != null) {
            if (mHandler != null) {
                mHandler.postDelayed(pRunnable, delayMillis);
            } else {
                pRunnable.run();
            }
        }

    }

    public static void removeCallbacks(Runnable pRunnable) {
        if (pRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(pRunnable);
        }

    }
}
