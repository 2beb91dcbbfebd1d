package com.cynevel.sdk.utils;

/**
 * The server URLs written in the SDKs are the defaults. When the setting "sg.server.url" (a system
 * property, such as http://127.0.0.1:8080) is given, it takes the place of their scheme and host.
 */
public class ServerUrl {
    public static final String SETTING = "sg.server.url";

    public static String of(String url) {
        String server = System.getProperty(SETTING);
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        // The setting is a regex replacement, so "$" or "\" in it is read specially; a trailing
        // "/" doubles the path's slash.
        return url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
    }
}
