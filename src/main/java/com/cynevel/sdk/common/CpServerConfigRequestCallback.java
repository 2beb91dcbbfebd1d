package com.cynevel.sdk.common;

import com.ixderia.analytics.utils.json.KJSONObject;

/**
 * Gets the game's (CP's) part of the server config once DataConfigLoader has fetched it; null when
 * the fetch failed.
 */
public interface CpServerConfigRequestCallback {
    /**
     * Also null when a successful response has no "cp" object.
     */
    void onCallback(KJSONObject pCpServerConfigJSON);
}
