/*
 * Picks the login and pay-signing endpoints according to SGProxy's QP flag, and holds the key
 * LoginTask signs login parameters with.
 */
package com.ixnora.bridge.online;

import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.utils.ServerUrl;

public class SGConstants
{
    public static final String LOGIN_SING_KEY = "YOUR_LOGIN_SIGN_KEY";

    private static final String URL_ROOT_DEFAULT = "https://uc-c.example/";
    private static final String URL_LOGIN_ONLINE = "https://uc-b.example/api.php?s=ThreeLogin/index";
    private static final String URL_ROOT_ONLINE = "https://uc-b.example";
    private static final String URL_LOGIN_QP = "https://uc-b.example/api.php?s=ThreeLogin/index";
    private static final String URL_ROOT_QP = "https://uc-b.example";

    private static final String URL_LOGIN = "https://uc-a.example/api.php?s=ThreeLogin/index";

    public static String getLoginUrl()
    {
        // QP mode uses URL_LOGIN_QP and any other mode uses URL_LOGIN; either one goes through
        // ServerUrl.of.
        if (SGProxy.getInstance().isQP())
            return ServerUrl.of(URL_LOGIN_QP);
        else
            return ServerUrl.of(URL_LOGIN);
    }

    public static String getUrlPaySing(String urlNickName)
    {
        String root = SGProxy.getInstance().isQP() ? URL_ROOT_QP : URL_ROOT_DEFAULT;
        return root + "/smspay/" + urlNickName + "/shouqu1.0/pay_encrypt";
    }

}
