/*
 * Defines the calls AdsProxy forwards to the ad plugin it loads. These cover setup, scene-tagged
 * show and hide, readiness, native ad events and the splash class, and AdsProxy null-checks each
 * call first.
 */
package com.cynevel.sdk.plugin.ads;

import android.app.Activity;

public interface IAdsPlugin {

    void initAdsConfig(Activity activity);

    void initAds(final Activity activity);

    void updateShowActivity(Activity pCurrentActivity);

    void showWithScene(final String tag);

    void showWithScene(String tag, final ISGAdsCallback pSGAdsCallback);

    void hideWithScene(final String tag);

    void setAdsCallback(ISGAdsCallback pSGAdsCallback);

    boolean isReady(final String tag);

    void showNativeAds(final String parentTag, final ISGNativeAdsListener pSGNativeAdsListener);

    void onNativeAdsExposure();

    void onNativeAdsClick();

    Class<?> getSplashClass();
}
