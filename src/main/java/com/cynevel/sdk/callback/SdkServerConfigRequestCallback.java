package com.cynevel.sdk.callback;

import com.cynevel.sdk.vo.VoSdkServerConfig;

/**
 * Gets the SDK's part of the server config once DataConfigLoader has fetched it; null when the
 * fetch failed.
 */
public interface SdkServerConfigRequestCallback {
    /**
     * A response code other than 2000 leaves the held config as it was, so this can be an earlier
     * value.
     */
    void onCallback(VoSdkServerConfig pVoSdkServerConfig);
}
