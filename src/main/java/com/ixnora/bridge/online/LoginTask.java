/*
 * Sends a signed login-verification POST. The session token and device fields go into an
 * SGTreeMap, which is signed with MD5 and SGConstants.LOGIN_SING_KEY. The signature and a JSON ext
 * field holding vgpId and username are then added, and VolleyRequest posts the map to
 * SGConstants.getLoginUrl(), reporting to the listener.
 */
package com.ixnora.bridge.online;

import android.content.Context;

import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.MD5Utils;
import com.ixderia.sgsdkproject.sgtool.SGTreeMap;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginTask
{
    public static LoginTask newInstance()
    {
        return new LoginTask();
    }

    public void doRequest(Context context, String vgpId, String username, String sessionId, IJsonObjectHttpListener pJsonObjectHttpListener)
    {
        SGTreeMap treeMap = new SGTreeMap();
        treeMap.put("token", sessionId);
        treeMap.put("returntype", "mid");
        treeMap.put("logintype", "yuenan");
        treeMap.put("channel", DeviceUtil.getChannel(context));
        treeMap.put("appkey", DeviceUtil.getAppKey(context));
        treeMap.put("imei", DeviceUtil.getIMEI(context));
        // The signature covers only the six entries put so far, because sig and ext are added
        // afterwards. Inserting a field above this line changes what the server must verify.
        String sig = MD5Utils.getMD5WithKey(treeMap, SGConstants.LOGIN_SING_KEY);
        treeMap.put("sig", sig);

        JSONObject extJson = new JSONObject();
        try
        {
            extJson.put("vgpId", vgpId);
            extJson.put("username", username);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        treeMap.put("ext", extJson.toString());
        SGDebug.d("login verify url = " + SGConstants.getLoginUrl());

        VolleyRequest.sendPostJsonObjectRequest(context, SGConstants.getLoginUrl(), treeMap, pJsonObjectHttpListener);
    }
}
