/*
 * Drives VGPMessagingService through Robolectric with the intents that Firebase Messaging
 * delivers. Each test then reads the notifications recorded by the shadow NotificationManager, or
 * the token and topic the service stored. startApp starts the app against a fresh StandInServer
 * before each test, and stopServer stops it afterwards, so the service always runs on a started
 * SDK. deliver builds, creates and starts the service for one intent. posted returns every
 * notification posted so far in the current test.
 */
package com.ralletix.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ralletix.sdk.VgpApp;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VGPMessagingServiceTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void startApp() throws Exception {
        VgpApp.start(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void deliver(Intent intent) {
        // create runs onCreate before startCommand hands the intent to onStartCommand. The
        // arguments are no flags and start id 1.
        Robolectric.buildService(VGPMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aMessageBecomesANotificationOnChannel1() {
        // The title and text arrive as the "Title" and "Message" extras. The test expects them as
        // the notification's content title and text, posted on channel "1".
        deliver(new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("Title", "Sự kiện").putExtra("Message", "Nhận quà ngay"));

        Notification notification = posted().get(0);
        assertEquals("1", notification.getChannelId());
        assertEquals("Sự kiện", shadowOf(notification).getContentTitle().toString());
        assertEquals("Nhận quà ngay", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void aMessageWithoutTextIsDroppedAndANotificationPayloadShowsItsBody() {
        // This intent has a title but no "Message" extra, so nothing may be posted.
        deliver(new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("Title", "Sự kiện"));
        assertTrue(posted().isEmpty());

        // This intent carries only the notification-payload body key and must still produce a
        // notification. Index 0 is that notification, because the dropped message added none.
        deliver(new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("gcm.notification.body", "Bảo trì lúc 10h"));
        assertEquals("Bảo trì lúc 10h", shadowOf(posted().get(0)).getContentText().toString());
    }

    @Test
    public void aNewTokenIsKeptAndTheGamesTopicSubscribed() {
        // The NEW_TOKEN intent carries the token under the "token" extra. The service must store
        // it under Constants.FIREBASE_TOKEN and subscribe to a topic, which the FirebaseMessaging
        // used here exposes as a topics collection.
        deliver(new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "fcm-token-1"));

        assertEquals("fcm-token-1", AppDataManager.getInstance().getString(Constants.FIREBASE_TOKEN));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("news1001"));
    }
}
