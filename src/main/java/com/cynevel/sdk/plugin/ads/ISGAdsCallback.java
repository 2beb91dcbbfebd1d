package com.cynevel.sdk.plugin.ads;

/**
 * Callback passed to an ad plugin's showWithScene and setAdsCallback.
 */
public interface ISGAdsCallback {
}
