/*
 * Shares a photo to Facebook through the Facebook SDK's ShareDialog, starting from either an image
 * URL that Glide downloads or a ready Bitmap. init must run first, because every check, Glide load
 * and dialog uses the static Activity it sets. Both entry points check that the Facebook app is
 * installed and validate their input before shareImage shows the dialog. The host Activity must
 * forward its onActivityResult to the static method here so that results reach the stored
 * callback.
 */
package com.ralletix.sdk.partner.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.ralletix.sdk.R;
import com.ralletix.sdk.utils.ProgressDialogUtils;
import com.ralletix.sdk.utils.Utils;

public class FacebookShare {
    public static FacebookShare facebookShare;
    /**
     * Static, so dialogs created by any instance and the static onActivityResult all use the same
     * manager; a result delivered to a different manager would never reach the registered
     * callback.
     */
    private static CallbackManager callbackManager;
    private static Activity mActivity;
    private final String facebookPackage = "com.facebook.katana";
    /**
     * Holds the callback from the latest shareImageToFB call; it is stored before validation, so a
     * rejected call still replaces the previous callback.
     */
    private FacebookCallback<Sharer.Result> shareCallback;

    public FacebookShare() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
    }

    public static FacebookShare getInstance() {
        if (facebookShare != null) {
            return facebookShare;
        }
        facebookShare = new FacebookShare();
        return facebookShare;
    }

    public void shareImageToFB(String urlImage, final FacebookCallback<Sharer.Result> shareCallback) {
        Utils.log(urlImage);
        this.shareCallback = shareCallback;
        if (!isPackageExisted(mActivity, facebookPackage)) {
            Utils.handleError(mActivity, new Throwable(mActivity.getString(R.string.com_ralletix_facebook_not_found)));
            return;
        }

        if (!(urlImage.startsWith("http://") || urlImage.startsWith("https://"))) {
            Utils.handleError(mActivity, new Throwable("invaid Facebook share URL"));
            return;
        }

        // Both listener branches dismiss the progress dialog, so it closes whether the load fails
        // or succeeds. submit starts the load without a view target, so the bitmap is used only
        // through the listener.
        ProgressDialogUtils.show(mActivity);
        Glide.with(mActivity).asBitmap().load(urlImage).
                listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        ProgressDialogUtils.dismiss();
                        Utils.handleError(mActivity, e);
                        // Returning false leaves the event unconsumed, so Glide still notifies its
                        // target in the usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        ProgressDialogUtils.dismiss();
                        shareImage(resource);
                        return false;
                    }
                }).submit();
    }

    public void shareImageToFB(final Bitmap bitmap, final FacebookCallback<Sharer.Result> shareCallback) {
        this.shareCallback = shareCallback;
        if (!isPackageExisted(mActivity, facebookPackage)) {
            Utils.handleError(mActivity, new Throwable(mActivity.getString(R.string.com_ralletix_facebook_not_found)));
            return;
        }

        // The app check runs first, so a missing Facebook app is reported even when the bitmap is
        // also null.
        if (bitmap == null) {
            Utils.handleError(mActivity, new Throwable("bitmap facebook share is null"));
            return;
        }
        shareImage(bitmap);
    }

    /**
     * The callback is registered on a new ShareDialog, and the share is then started through
     * that same dialog, so its result reaches the callback.
     */
    private void shareImage(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.registerCallback(callbackManager, shareCallback);
        shareDialog.show(content);
    }

    public static void init(Activity activity) {
        mActivity = activity;
    }

    public static boolean isPackageExisted(Context c, String targetPackage) {
        PackageManager pm = c.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Creating the manager here means that a result arriving before any instance exists goes
        // to a fresh manager with no callback registered on it.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

}
