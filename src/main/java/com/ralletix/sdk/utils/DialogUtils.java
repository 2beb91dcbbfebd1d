/*
 * Builds and shows the SDK's dialogs: an ad image that opens a link when tapped, and alert dialogs
 * with one or two buttons or a plain OK. Button taps go through done, so a null callback is
 * allowed and the tap just closes the dialog.
 */
package com.ralletix.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralletix.sdk.interfaces.SingleActionCallback;

public class DialogUtils {

    /**
     * The ad's image in a dialog; a tap on it opens the ad's page.
     */
    public static void showAdsDialog(Activity activity, String imageUrl, String clickUrl, long userId) {
        // A dialog cannot be shown on a missing or finishing activity, so the call does nothing
        // then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(v -> {
            // The dialog closes before the link opens; with a null or empty clickUrl the tap only
            // closes it.
            dialog.dismiss();
            if (clickUrl != null && !clickUrl.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
            }
        });
        dialog.setContentView(imageView);
        dialog.setCanceledOnTouchOutside(true);
        // Glide.with(activity) ties the image load to the activity's lifecycle; the image fills
        // the view after the dialog is set up.
        Glide.with(activity).load(imageUrl).into(imageView);
        dialog.show();
    }

    public static void messageDialog(Context context, String title, String message, String button, SingleActionCallback callback) {
        // Not cancelable, so back or an outside tap cannot close it and the button is the only way
        // out; its callback runs as it closes.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> done(callback))
                .show();
    }

    public static void messageDialog(Context context, String title, String message,
                                     String button, SingleActionCallback callback,
                                     String secondButton, SingleActionCallback secondCallback) {
        // As above, but each button runs its own callback, and only one of the two runs per
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> done(callback))
                .setNegativeButton(secondButton, (dialog, which) -> done(secondCallback))
                .show();
    }

    public static void infoDialog(Context context, String message) {
        // Cancelable and with no callback, so closing it in any way does nothing further.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static void done(SingleActionCallback callback) {
        if (callback != null) {
            callback.done();
        }
    }
}
