/*
 * Forwards each Application lifecycle callback to the SGProxy singleton, always after the
 * framework's own super call, so the proxy works on an application the platform has already set
 * up.
 */
package com.cynevel.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's Application: hands its lifecycle to SGProxy, which loads the plugin config and the
 * application listeners.
 */
public class SGApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The super call comes first, so the base context is already attached when SGProxy
        // receives it. This step runs before onCreate, so the proxy's attach work precedes its
        // create work.
        SGProxy.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SGProxy.getInstance().onAppCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SGProxy.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SGProxy.getInstance().onAppTerminate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        SGProxy.getInstance().onAppLowMemory(this);
    }
}
