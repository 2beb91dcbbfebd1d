/*
 * Checks FacebookShare.shareImageToFB with an 8 by 8 bitmap. With the Facebook app package
 * installed in the shadow package manager, a share reports success and a post id to the callback.
 * Without it, an alert dialog tells the user and the callback hears nothing.
 */
package com.ralletix.sdk.partner.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {
    /**
     * The callback appends "shared <postId>", "cancelled" or "error", so one entry means one
     * report.
     */
    private final List<String> results = new ArrayList<>();
    private final FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            results.add("shared " + result.getPostId());
        }

        @Override
        public void onCancel() {
            results.add("cancelled");
        }

        @Override
        public void onError(FacebookException error) {
            results.add("error");
        }
    };

    @Test
    public void aSharedPhotoReportsToTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // A package named com.facebook.katana is what makes the app count as installed.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        FacebookShare.init(activity);

        FacebookShare.getInstance().shareImageToFB(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), callback);
        // The result arrives through the main looper, so it is drained before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        // Post ids are expected to begin with "post-".
        assertTrue(results.get(0).startsWith("shared post-"));
    }

    @Test
    public void withoutTheFacebookAppTheUserIsTold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FacebookShare.init(activity);

        FacebookShare.getInstance().shareImageToFB(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), callback);

        // The looper is not idled here, so the dialog has to be shown during the share call
        // itself.
        assertEquals("Chưa cài đặt ứng dụng Facebook", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(results.isEmpty());
    }
}
