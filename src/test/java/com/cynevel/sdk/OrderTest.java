package com.cynevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.cynevel.sdk.game.order.OrderEventMrg;
import com.cynevel.sdk.game.order.OrderEventUtils;
import com.cynevel.sdk.plugin.pay.PayParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.SgServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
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
    public void anOrderIsCreatedOnTheSgServerAndAnUnpricedOneIsRefused() throws Exception {
        OrderEventMrg orders = new OrderEventMrg(RuntimeEnvironment.getApplication());
        OrderEventUtils.setPayType("yuenan");
        List<Boolean> results = new ArrayList<>();

        PayParams paid = payParams("20000");
        orders.packPayParams(paid, "pmqy_7");
        orders.sendPayEvent(OrderEventUtils.getOrderUrl("pmqy"), orders.packPayEventData(paid), "0", results::add);
        // an item the SDK params do not price keeps the price "0"
        PayParams unpriced = payParams("0");
        orders.packPayParams(unpriced, "pmqy_7");
        orders.sendPayEvent(OrderEventUtils.getOrderUrl("pmqy"), orders.packPayEventData(unpriced), "0", results::add);

        Looping.until(() -> results.size() == 2);
        assertEquals(List.of(true, false), results);
        StandInServer.Call call = server.calls(SgServer.ORDER).get(0);
        assertEquals(paid.getSdkOrderId(), call.param("orderid"));
        assertNotEquals(paid.getSdkOrderId(), unpriced.getSdkOrderId());
        assertEquals("pmqy_7", call.param("mid"));
        assertEquals("yuenan", call.param("pay_type"));
        assertEquals("pmqy", call.query.get("nickname"));
        assertTrue(call.param("ext").contains("\"zoneId\":\"3\""));
    }

    static PayParams payParams(String price) {
        PayParams payParams = new PayParams();
        payParams.setProductId("1");
        payParams.setAppOrderId("cp-" + System.nanoTime());
        payParams.setPrice(price);
        payParams.setProductName("60 KNB");
        payParams.setUserId("role-9");
        Bundle extra = new Bundle();
        extra.putString("zoneId", "3");
        payParams.setExtraInfo(extra);
        return payParams;
    }
}
