/*
 * Receives Firebase Cloud Messaging tokens and messages for the app. Each new token is saved in
 * AppDataManager, passed to Adjust as the push token, and used to subscribe to a per-game topic.
 * Each received message becomes a system notification whose title and text come from the data
 * payload's Title and Message keys, or from the notification payload when there is no data.
 */
package com.ralletix.sdk.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.Utils;

public class VGPMessagingService extends FirebaseMessagingService {
    /**
     * Every notification is posted under this one id, so a new notification replaces any that is
     * still showing instead of stacking.
     */
    private static final int NOTIFY_CODE = 24491;
    private static final String FIREBASE_TOPIC = "news";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        AppDataManager.getInstance().storeString(Constants.FIREBASE_TOKEN, token);
        Adjust.setPushToken(token, this);
        Utils.log(Constants.FIREBASE_TOKEN, token);
        // The topic is "news" followed by the game_id string resource; for example, a game_id of
        // "42" gives "news42".
        FirebaseMessaging.getInstance().subscribeToTopic(String.format("%s%s", FIREBASE_TOPIC, getApplicationContext().getResources().getString(R.string.game_id)));
    }

    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Under FCM delivery rules, a message with only a notification payload reaches this method
        // only while the app is in the foreground; in the background the system tray shows it
        // instead.
        notification(remoteMessage);
    }

    public void notification(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            Context context = getApplicationContext();
            String title = "";
            String message = "";

            // A non-empty data payload takes priority, and any notification payload on the same
            // message is then ignored.
            if (remoteMessage.getData().size() > 0) {
                title = remoteMessage.getData().get("Title");
                // A missing or empty Title falls back to the app's label.
                if (TextUtils.isEmpty(title)) {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    title = applicationInfo.loadLabel(getPackageManager()).toString();
                }

                message = remoteMessage.getData().get("Message");
                // An empty or absent Message means no notification is posted.
                if (TextUtils.isEmpty(message)) {
                    Utils.log("notification not show due message empty");
                    return;
                }
                Utils.log("title", title, "Message", message);
            } else {
                if (remoteMessage.getNotification() == null) {
                    Utils.log("Cannot process notification");
                    return;
                }
                Utils.log("Message Notification Body: " + remoteMessage.getNotification().getBody());
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                title = applicationInfo.loadLabel(getPackageManager()).toString();
                message = remoteMessage.getNotification().getBody();
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1");

            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Android 12 (API 31) and later require a mutability flag, so FLAG_IMMUTABLE is used
            // there; older versions use FLAG_UPDATE_CURRENT. Tapping the notification opens the
            // app's launch activity.
            PendingIntent notifyIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setTicker(title);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            builder.setSmallIcon(R.drawable.small_icon_push);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon));
            builder.setColor(ContextCompat.getColor(context, R.color.com_ralletix_icon_push));
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setContentIntent(notifyIntent);
            // The pattern waits 0 ms and then vibrates for 500 ms; only the default sound is
            // enabled.
            builder.setVibrate(new long[]{0, 500});
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            notificationManager.notify(NOTIFY_CODE, builder.build());
        } else {
            Utils.log("Cannot get remote message");
        }
    }
}
