package com.cynevel.sdk.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application lifecycle callbacks; the classes named in the plugin config get them through
 * SGProxy.onApp*.
 */
public interface IApplicationListener {

    void onProxyAttachBaseContext(Application pApplication, Context base);

    void onProxyCreate(Application pApplication);

    void onProxyConfigurationChanged(Application pApplication, Configuration newConfig);

    void onProxyTerminate(Application pApplication);

    void onProxyLowMemory(Application pApplication);
}
