package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareContent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Facebook SDK's share dialog. Nothing is posted anywhere: a share of photos that
 * all carry a bitmap is answered, on the main thread, with a new post id; any other content is an
 * error.
 */
public class ShareDialog {
    private static final AtomicInteger posts = new AtomicInteger();

    private FacebookCallback<Sharer.Result> callback;

    /**
     * The activity is ignored; the SDK shows its dialog over it.
     */
    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (!(content instanceof SharePhotoContent) || ((SharePhotoContent) content).getPhotos().isEmpty()) {
                callback.onError(new FacebookException("Nothing to share"));
                return;
            }
            for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
                if (photo.getBitmap() == null) {
                    callback.onError(new FacebookException("A photo has no bitmap"));
                    return;
                }
            }
            callback.onSuccess(new Sharer.Result("post-" + posts.incrementAndGet()));
        });
    }
}
