package com.cynevel.sdk.game.order;

import com.cynevel.sdk.utils.ServerUrl;

/**
 * The SG server's order URLs for an app (its url nickname) and the pay type the channel stamps on
 * its orders.
 */
public class OrderEventUtils {
    private static final String URL_ORDER = "https://uc-a.example/api.php?s=Order/create&nickname=";
    private static final String URL_PAY_CALLBACK = "https://uc-a.example/api.php?s=Order/notify&nickname=";

    /**
     * Static, shared by every order; "" until set.
     */
    private static String payType = "";

    public static String getOrderUrl(String urlNickname) {
        // The nickname is appended as is, with no URL encoding: "demo" ends the URL with
        // "&nickname=demo".
        return ServerUrl.of(URL_ORDER + urlNickname);
    }

    /**
     * Where the payment server notifies the delivery; only sent along with the order.
     */
    public static String getPayCallbackUrl(String urlNickname) {
        // Not passed through ServerUrl, so sg.server.url does not change it.
        return URL_PAY_CALLBACK + urlNickname;
    }

    public static void setPayType(String pPayType) {
        payType = pPayType;
    }

    public static String getPayType() {
        return payType;
    }
}
