/*
 * Mirrors the Activity callbacks one to one with the same parameters, so a host Activity can
 * forward each of its own callbacks with the arguments unchanged.
 */
package com.cynevel.sdk.common;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that SGProxy passes on to every registered listener.
 */
public interface IActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onPause();

    void onResume();

    void onAttachedToWindow();

    void onNewIntent(Intent newIntent);

    void onStop();

    void onBackPressed();

    void onDestroy();

    void onRestart();

    void onWindowFocusChanged(boolean hasFocus);

    void onSaveInstanceState(Bundle outState);

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
