package com.ralletix.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * For callers off the main thread (network threads): the toast is posted to the main looper.
     */
    public static void backgroundThreadShortToast(final Context context, final String message) {
        // A new handler on each call. The toast appears once the main thread runs the task, which
        // may be after this returns.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Must run on a thread with a looper, normally the main thread.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
