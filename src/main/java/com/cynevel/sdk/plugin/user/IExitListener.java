/*
 * Receives the exit event together with its string parameters.
 */
package com.cynevel.sdk.plugin.user;

import java.util.Map;

public interface IExitListener {
    void onExit(Map<String, String> pParams);
}
