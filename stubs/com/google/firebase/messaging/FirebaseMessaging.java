package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Cloud Messaging: the topics this app subscribed to, kept in memory.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Returns no Task, unlike Firebase's.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
