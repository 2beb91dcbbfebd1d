package com.cynevel.sdk.plugin.push;

import com.cynevel.sdk.utils.SGDebug;

/**
 * Push facade. The plugin config names no push plugin: pushes come through the VGP SDK's own
 * messaging service, so init has nothing to start.
 */
public class PushProxy {
    /**
     * Built when the class loads, so getInstance needs no null check or lock.
     */
    private static final PushProxy instance = new PushProxy();

    private PushProxy() {
    }

    public static PushProxy getInstance() {
        return instance;
    }

    public void init() {
        SGDebug.d(this, "no push plugin");
    }
}
