/*
 * Supplies the statistics upload endpoints: the init-info URL and the operation-data URL, each
 * returned after its constant passes through ServerUrl.of.
 */
package com.cynevel.record.constant;

public class NetConstant
{
    private static final String URL_INIT = "https://uc-d.example/api.php?s=/Statistics/uploadInfo" ;
    private static final String URL_OP = "https://uc-d.example/api.php?s=/Statistics/uploadOpData";

    private static final String URL_INIT_ONLINE = "https://uc-b.example/api.php?s=/Statistics/uploadInfo" ;
    private static final String URL_OP_ONLINE = "https://uc-b.example/api.php?s=/Statistics/uploadOpData";

    private static final String URL_INIT_QP = "https://uc-b.example/api.php?s=/Statistics/uploadInfo" ;
    private static final String URL_OP_QP = "https://uc-b.example/api.php?s=/Statistics/uploadOpData";

    /**
     * Both getters return their fixed constant as mapped by ServerUrl.of, with no QP or online
     * check of the kind SGConstants makes for login.
     */
    public static String getUrlInit()
    {
        return com.cynevel.sdk.utils.ServerUrl.of(URL_INIT);
    }

    public static String getUrlOP()
    {
        return com.cynevel.sdk.utils.ServerUrl.of(URL_OP);
    }

}
