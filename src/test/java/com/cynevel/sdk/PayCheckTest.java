/*
 * Robolectric tests of PayCheckMgr against the StandInServer installed through SgServer. Each test
 * starts from an order that setup creates on that server, runs a check, then waits with
 * Looping.until for the Check callback and reads the success flag, code and OrderInfos it
 * recorded. The cases are a paid order, a pending order under a try limit, an unknown order, and a
 * reply that arrives after the timeout.
 */
package com.cynevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.android.volley.RequestQueue;

import com.cynevel.sdk.game.order.OrderEventMrg;
import com.cynevel.sdk.game.order.OrderEventUtils;
import com.cynevel.sdk.plugin.pay.IPaySuperCallBack;
import com.cynevel.sdk.plugin.pay.OrderInfos;
import com.cynevel.sdk.plugin.pay.PayCheckMgr;
import com.cynevel.sdk.plugin.pay.PayParams;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.SgServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayCheckTest {
    private final StandInServer server = new StandInServer();
    private final List<Boolean> created = new ArrayList<>();
    private Activity activity;
    private PayParams order;
    private Check check;

    @Before
    public void createOrder() throws Exception {
        SgServer.install(server);
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SGProxy.getInstance().init(activity, null);
        OrderEventMrg orders = new OrderEventMrg(activity);
        order = payParams("6");
        orders.packPayParams(order, "pmqy_7");
        // Setup blocks until the reply to the order creation is added to created, so each test
        // starts with the order already on the server.
        orders.sendPayEvent(OrderEventUtils.getOrderUrl("pmqy"), orders.packPayEventData(order), "0", created::add);
        Looping.until(() -> created.size() == 1);
        check = new Check();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPaidOrderIsReportedPaidInFen() throws Exception {
        // The server marks the order paid at "6"; the check reports "600", that amount times 100,
        // and keeps the app's order id.
        server.paidOrders.put(order.getSdkOrderId(), "6");
        new PayCheckMgr(activity, order, check).check();
        Looping.until(() -> check.orderInfos != null);
        assertTrue(check.isSucc);
        assertEquals("600", check.orderInfos.getPrice());
        assertEquals(order.getAppOrderId(), check.orderInfos.getAppOrderId());
    }

    @Test
    public void aPendingOrderIsAskedAgainUntilTheLimitOrUntilPaid() throws Exception {
        PayCheckMgr twoTries = new PayCheckMgr(activity, order, check);
        // With a limit of 2 and an order never paid, exactly two check requests go out and the
        // failure comes back with code -1 and a non-null OrderInfos.
        twoTries.setMaxCheckCount(2);
        twoTries.check();
        Looping.until(() -> check.orderInfos != null);
        assertFalse(check.isSucc);
        assertEquals(-1, check.code);
        assertEquals(2, server.calls(SgServer.CHECK).size());

        Check again = new Check();
        new PayCheckMgr(activity, order, again).check();
        // Two earlier calls plus two from this manager make 4, so reaching 4 proves it is still
        // asking; the order is then paid and a later check succeeds.
        Looping.until(() -> server.calls(SgServer.CHECK).size() == 4);
        server.paidOrders.put(order.getSdkOrderId(), "6");
        Looping.until(() -> again.orderInfos != null);
        assertTrue(again.isSucc);
    }

    @Test
    public void anOrderTheServerDoesNotKnowFails() throws Exception {
        PayParams unknown = payParams("6");
        unknown.setSdkOrderId("no-such-order");
        new PayCheckMgr(activity, unknown, check).check();
        Looping.until(() -> check.orderInfos != null);
        assertFalse(check.isSucc);
        // The code for an order the server does not know; the check ends with it as a failure.
        assertEquals(4004, check.code);
    }

    @Test
    public void aReplyThatComesAfterTheTimeoutIsNotReportedAgain() throws Exception {
        PayParams unknown = payParams("6");
        unknown.setSdkOrderId("no-such-order");
        Method getQueue = VolleyRequest.class.getDeclaredMethod("getQueue", Context.class);
        getQueue.setAccessible(true);
        // The queue is reached through the private static getQueue so a listener can count the
        // check requests that actually finished.
        RequestQueue queue = (RequestQueue) getQueue.invoke(null, activity);
        AtomicInteger handled = new AtomicInteger();
        RequestQueue.RequestFinishedListener<Object> finished = request -> {
            if (request.getUrl().endsWith(SgServer.CHECK)) {
                handled.incrementAndGet();
            }
        };
        queue.addRequestFinishedListener(finished);
        try {
            PayCheckMgr timed = new PayCheckMgr(activity, unknown, check);
            timed.setTimeOutMillis(200); // the time runs out as the first check goes out
            timed.check();
            // Moving the main clock 200 ms lets the timeout fire before any reply is handled,
            // which reports -1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(-1, check.code);
            Looping.until(() -> handled.get() == 1);
            // One call in all: the reply handled after the timeout did not reach the callback
            // again.
            assertEquals(1, check.calls);
            assertEquals(-1, check.code);
        } finally {
            // The queue comes from a static method, so the listener is removed to keep it from
            // counting requests in later tests.
            queue.removeRequestFinishedListener(finished);
        }
    }

    static PayParams payParams(String price) {
        PayParams payParams = new PayParams();
        payParams.setProductId("1");
        // nanoTime gives each order a distinct app order id.
        payParams.setAppOrderId("cp-" + System.nanoTime());
        payParams.setPrice(price);
        payParams.setProductName("60 KNB");
        payParams.setUserId("role-9");
        Bundle extra = new Bundle();
        extra.putString("zoneId", "3");
        payParams.setExtraInfo(extra);
        return payParams;
    }

    /**
     * Records the last server-check result and how many times one arrived; onSuccess and onFail
     * stay empty since the tests read only the check result.
     */
    private static class Check implements IPaySuperCallBack {
        boolean isSucc;
        int code;
        OrderInfos orderInfos;
        int calls;

        @Override
        public void onServerCheckFinish(boolean isSucc, int code, String msg, OrderInfos orderInfos) {
            calls++;
            this.isSucc = isSucc;
            this.code = code;
            this.orderInfos = orderInfos;
        }

        @Override
        public void onSuccess(int resultCode, String sucessInfo, PayParams payParams) {
        }

        @Override
        public void onFail(int errorCode, String failInfo, PayParams payParams) {
        }
    }
}
