/*
 * Holds the SDK's config in one lazily created singleton: params read once from assets, manifest
 * meta-data read on each call, and a server config fetched by initServerConfigData. The fetch
 * stores the parsed SDK switches and the CP JSON in fields and then calls notifyCallbacks, which
 * passes both to whichever callbacks are set. The getters only return those fields, so they stay
 * null until a successful response arrives. Callbacks must be registered before the response comes
 * back, because notifyCallbacks runs once per fetch and the setters do not replay it.
 */
package com.cynevel.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.cynevel.sdk.callback.SdkServerConfigRequestCallback;
import com.cynevel.sdk.utils.SDKTools;
import com.cynevel.sdk.utils.SGDebug;
import com.cynevel.sdk.utils.ServerUrl;
import com.cynevel.sdk.vo.VoSdkServerConfig;
import com.ixderia.analytics.SGAgent;
import com.ixderia.analytics.utils.json.KJSONObject;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.SGTreeMap;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;

import org.json.JSONObject;

/**
 * The SDK's config: the SDK params shipped in assets/sg_sdk_params.json ("urlNickname", and
 * "payData" keyed by the game's item id: name, price, productId, FixedPay), the manifest
 * meta-data, and the SDK and CP server config fetched from the SG server.
 */
public class DataConfigLoader {
    private static final String SDK_PARAMS_FILE = "sg_sdk_params.json";
    private static final String URL_SERVER_CONFIG = "https://uc-a.example/api.php?s=Config/index";

    private static DataConfigLoader instance;

    private KJSONObject mSdkParamsJSON;
    private VoSdkServerConfig mVoSdkServerConfig;
    private KJSONObject mCpServerConfigJSON;
    private CpServerConfigRequestCallback mCpServerConfigRequestCallback;
    private SdkServerConfigRequestCallback mSdkServerConfigRequestCallback;

    private DataConfigLoader() {
    }

    public static DataConfigLoader getInstance() {
        if (instance == null) {
            instance = new DataConfigLoader();
        }
        return instance;
    }

    /**
     * Asks the SG server for the config of this app key and channel; the callbacks get it, or null
     * when the request fails.
     */
    public void initServerConfigData(final Activity pActivity) {
        SGTreeMap params = new SGTreeMap();
        params.put("appkey", DeviceUtil.getAppKey(pActivity));
        params.put("channel", DeviceUtil.getChannel(pActivity));
        final String url = ServerUrl.of(URL_SERVER_CONFIG);
        VolleyRequest.sendPostJsonObjectRequest(pActivity, url, params, new IJsonObjectHttpListener() {
            @Override
            public void onResponse(JSONObject response) {
                SGDebug.d("server config-->" + response);
                // Only code 2000 replaces the stored config. Any other code, or a null body,
                // leaves the previous values in place (null on a first fetch), and the callbacks
                // still fire with them.
                if (response != null && response.optInt("code") == 2000) {
                    mVoSdkServerConfig = new VoSdkServerConfig(response);
                    JSONObject cp = response.optJSONObject("cp");
                    // A missing "cp" object sets the CP config to null even if an earlier fetch
                    // had one. Otherwise the JSON is carried over into a KJSONObject through its
                    // text.
                    mCpServerConfigJSON = cp == null ? null : KJSONObject.createJsonObject(cp.toString());
                }
                notifyCallbacks();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SGDebug.print_w("server config error-->" + error);
                // The callbacks are told before the error is reported, so listeners get the last
                // stored config (null if there is none) before the analytics call runs.
                notifyCallbacks();
                // A failure is reported to analytics only while the device has a network; an
                // offline failure is only logged.
                if (error != null && DeviceUtil.isNetWorkConnected(pActivity)) {
                    SGAgent.reportServerException(url, error.getMessage());
                }
            }
        });
    }

    private void notifyCallbacks() {
        if (mSdkServerConfigRequestCallback != null) {
            mSdkServerConfigRequestCallback.onCallback(mVoSdkServerConfig);
        }
        if (mCpServerConfigRequestCallback != null) {
            mCpServerConfigRequestCallback.onCallback(mCpServerConfigJSON);
        }
    }

    /**
     * Read once and kept; null when the file is missing or no JSON object.
     */
    public KJSONObject loadSDKParamsJSON(Context pContext) {
        // Only a non-null result is cached, so a missing or unparsable file is read again on every
        // call.
        if (mSdkParamsJSON == null) {
            mSdkParamsJSON = KJSONObject.createJsonObject(SDKTools.readAssets(pContext, SDK_PARAMS_FILE));
        }
        return mSdkParamsJSON;
    }

    public Bundle getManifestMetaData(Context pContext) {
        try {
            return pContext.getPackageManager().getApplicationInfo(pContext.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            // Returns null when the package lookup throws. The line above also yields null when
            // the app declares no meta-data.
            return null;
        }
    }

    /**
     * Null until the server config has been fetched.
     */
    public VoSdkServerConfig getVoSdkServerConfig(Context pContext) {
        return mVoSdkServerConfig;
    }

    public KJSONObject getCpServerConfigJSON() {
        return mCpServerConfigJSON;
    }

    public void setCpServerConfigRequestCallback(CpServerConfigRequestCallback pCallback) {
        mCpServerConfigRequestCallback = pCallback;
    }

    public void setSdkServerConfigRequestCallback(SdkServerConfigRequestCallback pCallback) {
        mSdkServerConfigRequestCallback = pCallback;
    }
}
