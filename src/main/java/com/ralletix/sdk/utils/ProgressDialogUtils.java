package com.ralletix.sdk.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the whole SDK; showing a new one closes the last.
 */
public class ProgressDialogUtils {
    private static ProgressDialog progressDialog;

    public static void show(Context context) {
        // Any dialog still open is closed first, so at most one ever shows and none is left
        // orphaned.
        dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when it was not showing, so a second dismiss does nothing.
        progressDialog = null;
    }
}
