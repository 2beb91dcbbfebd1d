package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging: a message as its intent extras carry it. Keys starting
 * with "gcm.notification." belong to the notification payload, the others are the data payload.
 */
public class RemoteMessage {
    private static final String NOTIFICATION = "gcm.notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!key.startsWith(NOTIFICATION) && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        notification = extras.containsKey(NOTIFICATION + "body")
                ? new Notification(extras.getString(NOTIFICATION + "body")) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Keeps only the body; Firebase's Notification also carries title, icon and more.
     */
    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
