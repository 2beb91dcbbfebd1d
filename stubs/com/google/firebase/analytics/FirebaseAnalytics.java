package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Analytics: nothing is sent; events are recorded in memory as
 * "name {params}", user properties as a map.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> userProperties = new ConcurrentHashMap<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Names and params go unchecked here, while the library drops events whose names are invalid
     * or reserved.
     */
    public void logEvent(String name, Bundle params) {
        events.add(name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
