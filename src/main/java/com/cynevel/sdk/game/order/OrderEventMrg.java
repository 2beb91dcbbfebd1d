/*
 * Turns a PayParams into a server order through three calls that must run in order. packPayParams
 * stamps the SDK user id, a fresh order id and the current pay type onto the params.
 * packPayEventData reads them back into a flat string map, and sendPayEvent posts that map with a
 * pay state. The params object is mutated in place, so skipping packPayParams leaves orderid, mid
 * and pay_type empty in the map.
 */
package com.cynevel.sdk.game.order;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.cynevel.sdk.plugin.pay.PayParams;
import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.analytics.SGAgent;
import com.ixderia.analytics.utils.json.KJSONObject;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.SGTreeMap;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * Creates a payment's order on the SG server: stamps the SDK order id, user id and pay type on
 * the params, packs the order fields and posts them.
 */
public class OrderEventMrg {
    private Context mContext;

    public OrderEventMrg(Context pContext) {
        mContext = pContext;
    }

    public void packPayParams(PayParams pPayParams, String pSdkUserId) {
        pPayParams.setSdkUserId(pSdkUserId);
        // A 36-character UUID with its 4 hyphens removed gives a 32-character id. Each call makes
        // a new one, so calling this twice for one payment changes the order id.
        pPayParams.setSdkOrderId(UUID.randomUUID().toString().replace("-", ""));
        // This is whatever OrderEventUtils last received through setPayType; it is an empty string
        // until that is called.
        pPayParams.setPayType(OrderEventUtils.getPayType());
    }

    /**
     * The order fields; the pay extras (role, zone ...) go as one JSON text under "ext".
     */
    public Map<String, String> packPayEventData(PayParams pPayParams) {
        SGTreeMap map = new SGTreeMap();
        // text() turns null into "", so each of these order fields is always sent, empty when it
        // is unset.
        map.put("orderid", text(pPayParams.getSdkOrderId()));
        map.put("game_order", text(pPayParams.getAppOrderId()));
        map.put("mid", text(pPayParams.getSdkUserId()));
        map.put("role_id", text(pPayParams.getUserId()));
        map.put("product_id", text(pPayParams.getProductId()));
        map.put("product_name", text(pPayParams.getProductName()));
        map.put("product_desc", text(pPayParams.getProductDesc()));
        map.put("price", text(pPayParams.getPrice()));
        map.put("pay_type", text(pPayParams.getPayType()));
        map.put("notify_url", text(pPayParams.getPayNotifyUrl()));
        map.put("appkey", DeviceUtil.getAppKey(mContext));
        map.put("channel", DeviceUtil.getChannel(mContext));
        Bundle extraInfo = pPayParams.getExtraInfo();
        if (extraInfo != null) {
            KJSONObject ext = KJSONObject.createJsonObject();
            for (String key : extraInfo.keySet()) {
                // Each extra is sent as its String.valueOf text, so a number or a nested Bundle
                // goes as its toString and a null value goes as "null".
                ext.put(key, String.valueOf(extraInfo.get(key)));
            }
            map.put("ext", ext.toString());
        }
        return map;
    }

    /**
     * Posts the order with its pay state ("0": created, not paid yet); the callback gets true when
     * the server took it (code 2000).
     */
    public void sendPayEvent(final String pUrl, Map<String, String> pPayEventData, String pPayState, final IOrderCallback pOrderCallback) {
        SGTreeMap params = new SGTreeMap();
        params.putAll(pPayEventData);
        // pay_state is put after the copy, so it overrides any pay_state key already present in
        // the event data.
        params.put("pay_state", pPayState);
        VolleyRequest.sendPostJsonObjectRequest(mContext, pUrl, params, new IJsonObjectHttpListener() {
            @Override
            public void onResponse(JSONObject response) {
                SGDebug.i("create order-->" + response);
                if (pOrderCallback != null) {
                    pOrderCallback.onCallback(response != null && response.optInt("code") == 2000);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SGDebug.print_w("create order error-->" + error);
                if (pOrderCallback != null) {
                    pOrderCallback.onCallback(false);
                }
                // The callback has already been told false; only failures that happen while the
                // device is online are reported to analytics.
                if (error != null && DeviceUtil.isNetWorkConnected(mContext)) {
                    SGAgent.reportServerException(pUrl, error.getMessage());
                }
            }
        });
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
