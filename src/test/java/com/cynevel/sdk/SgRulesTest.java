package com.cynevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.cynevel.sdk.common.DataConfigLoader;
import com.cynevel.sdk.game.channel.LoginTask;
import com.cynevel.sdk.plugin.PluginFactory;
import com.cynevel.sdk.plugin.pay.IPayCallBack;
import com.cynevel.sdk.plugin.pay.PayParams;
import com.cynevel.sdk.plugin.pay.PayProxy;
import com.ixderia.analytics.utils.json.KJSONObject;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.SgServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SgRulesTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void startServer() throws Exception {
        SgServer.install(server);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sdkParamsKnowTheShippedItemsOnly() {
        KJSONObject params = DataConfigLoader.getInstance().loadSDKParamsJSON(RuntimeEnvironment.getApplication());
        KJSONObject payData = params.getJSONObject("payData");
        assertEquals("dev.song.kiem.loan.vu.pack1", payData.getJSONObject("1").getString("productId", ""));
        assertNull(payData.getJSONObject("999"));
        assertEquals("pmqy", params.optString("urlNickname"));
    }

    @Test
    public void theSignedLoginCheckAcceptsOnlyATokenTheAccountServerGaveOut() throws Exception {
        server.userTokens.put("vgp-token-1", "1001");
        Context app = RuntimeEnvironment.getApplication();
        List<JSONObject> replies = new ArrayList<>();
        IJsonObjectHttpListener listener = new IJsonObjectHttpListener() {
            @Override
            public void onResponse(JSONObject response) {
                replies.add(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                replies.add(new JSONObject());
            }
        };
        LoginTask.newInstance().doRequest(app, "yuenan", "mid", "vgp-token-1", null, listener);
        Looping.until(() -> replies.size() == 1);
        LoginTask.newInstance().doRequest(app, "yuenan", "mid", "made-up-token", null, listener);
        Looping.until(() -> replies.size() == 2);

        assertEquals(2000, replies.get(0).optInt("code"));
        assertEquals("1001", replies.get(0).optJSONObject("data").optString("cid"));
        assertEquals("pmqy_1001", replies.get(0).optJSONObject("data").optString("mid"));
        assertEquals(4002, replies.get(1).optInt("code"));
    }

    @Test
    public void payFailsAtOnceWith104WhenNoPayPluginIsLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SGProxy.getInstance().init(activity, null);
        PluginFactory.getInstance().loadPluginConfig(null); // no plugin config could be read
        PayProxy.getInstance().init();
        List<Integer> failures = new ArrayList<>();
        PayProxy.getInstance().pay(activity, OrderTest.payParams("6"), new IPayCallBack() {
            @Override
            public void onSuccess(int resultCode, String sucessInfo, PayParams payParams) {
            }

            @Override
            public void onFail(int errorCode, String failInfo, PayParams payParams) {
                failures.add(errorCode);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(104), failures);
    }
}
