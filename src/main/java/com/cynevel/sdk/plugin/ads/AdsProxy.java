/*
 * A single shared instance forwards each ad call to a plugin loaded on demand from PluginFactory
 * with id 601. initAdsConfig or init must run first, because until the plugin is loaded every call
 * does nothing, getSplashClass returns null and isReady returns false. init loads the plugin and
 * then runs the plugin's own initAds, and the isInitAds flag keeps that step from running a second
 * time.
 */
package com.cynevel.sdk.plugin.ads;

import android.app.Activity;

import com.cynevel.sdk.plugin.PluginFactory;

public class AdsProxy {

    /**
     * Created when the class loads; the constructor is private, so getInstance is the only way to
     * reach it.
     */
    private static AdsProxy mAdsProxy = new AdsProxy();

    /**
     * Stays null if initPlugin returns null, so the next initAdsConfig or init tries the load
     * again.
     */
    private IAdsPlugin mAdsPlugin;

    /**
     * Set only after the plugin's initAds has run, and never cleared, so later init or initAds
     * calls skip that step.
     */
    private boolean isInitAds = false;

    private AdsProxy() {
    }

    public static AdsProxy getInstance() {
        return mAdsProxy;
    }

    /**
     * Loads the plugin if it is missing and passes the activity for configuration; this does not
     * run initAds or change isInitAds.
     */
    public void initAdsConfig(Activity pActivity) {
        if (mAdsPlugin == null) {
            mAdsPlugin = (IAdsPlugin) PluginFactory.getInstance().initPlugin(601);
        }
        if (mAdsPlugin != null) {
            mAdsPlugin.initAdsConfig(pActivity);
        }
    }

    public Class<?> getSplashClass(){
        if(null != mAdsPlugin){
            return mAdsPlugin.getSplashClass();
        }
        return null;
    }

    /**
     * Reuses a plugin that initAdsConfig already loaded, then runs the one-time initAds step.
     */
    public void init(Activity pActivity) {
        if (mAdsPlugin == null) {
            mAdsPlugin = (IAdsPlugin) PluginFactory.getInstance().initPlugin(601);
        }
        initAds(pActivity);
    }

    /**
     * Without a plugin the flag stays false, so a later call made after a successful load still
     * initializes.
     */
    public void initAds(Activity pActivity) {
        if (mAdsPlugin != null && !isInitAds) {
            mAdsPlugin.initAds(pActivity);
            isInitAds = true;
        }
    }

    public void updateShowActivity(Activity pCurrentActivity) {
        if (mAdsPlugin != null) {
            mAdsPlugin.updateShowActivity(pCurrentActivity);
        }
    }

    public void showWithScene(String tag) {
        if (mAdsPlugin != null) {
            mAdsPlugin.showWithScene(tag);
        }
    }

    public void showWithScene(String tag, ISGAdsCallback pSGAdsCallback) {
        if (mAdsPlugin != null) {
            mAdsPlugin.showWithScene(tag, pSGAdsCallback);
        }
    }

    public void hideWithScene(String tag) {
        if (mAdsPlugin != null) {
            mAdsPlugin.hideWithScene(tag);
        }
    }

    public void setAdsCallback(ISGAdsCallback pSGAdsCallback) {
        if (mAdsPlugin != null) {
            mAdsPlugin.setAdsCallback(pSGAdsCallback);
        }
    }

    /**
     * Reports not ready when no plugin is loaded, so callers can test this before calling
     * showWithScene.
     */
    public boolean isReady(String tag) {
        return mAdsPlugin != null ? mAdsPlugin.isReady(tag) : false;
    }

    public void showNativeAds(final String parentTag, final ISGNativeAdsListener pSGNativeAdsListener) {
        if (mAdsPlugin != null) {
            mAdsPlugin.showNativeAds(parentTag, pSGNativeAdsListener);
        }
    }

    public void onNativeAdsExposure() {
        if (mAdsPlugin != null) {
            mAdsPlugin.onNativeAdsExposure();
        }
    }

    public void onNativeAdsClick() {
        if (mAdsPlugin != null) {
            mAdsPlugin.onNativeAdsClick();
        }
    }

}
