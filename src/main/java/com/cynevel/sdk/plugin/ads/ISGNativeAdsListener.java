package com.cynevel.sdk.plugin.ads;

/**
 * Listener passed to an ad plugin's showNativeAds.
 */
public interface ISGNativeAdsListener {
}
