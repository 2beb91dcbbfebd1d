package com.tencent.gcloud.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Tencent GCloud's lifecycle hub, which hands the host activity's lifecycle to the
 * GCloud plugins. No plugin is present: the observers' names and each lifecycle call are kept in
 * {@link #observers} and {@link #events}, oldest first.
 */
public class GCloudAppLifecycle {
    public static GCloudAppLifecycle Instance = new GCloudAppLifecycle();

    public final List<String> observers = Collections.synchronizedList(new ArrayList<>());
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public void addObserverByName(String className) {
        observers.add(className);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        events.add("onCreate");
    }

    public void onStart() {
        events.add("onStart");
    }

    public void onRestart() {
        events.add("onRestart");
    }

    public void onResume() {
        events.add("onResume");
    }

    public void onPause() {
        events.add("onPause");
    }

    public void onStop() {
        events.add("onStop");
    }

    public void onDestroy() {
        events.add("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        events.add("onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        events.add("onActivityResult");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        events.add("onRequestPermissionsResult");
    }
}
