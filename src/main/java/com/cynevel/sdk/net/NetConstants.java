package com.cynevel.sdk.net;

import com.cynevel.sdk.utils.ServerUrl;

public class NetConstants {
    private static final String URL_PAY_CHECK = "https://uc-a.example/api.php?s=Order/check";

    /**
     * Where PayCheckMgr asks whether an order has been paid.
     */
    public static String getUrlPayCheck() {
        // Built on each call, so a changed sg.server.url applies to the next check.
        return ServerUrl.of(URL_PAY_CHECK);
    }
}
