/*
 * Checks two SDK rules under Robolectric, and each test runs against a StandInServer that
 * SgServer.install has given its routes. The first test sets up SGProxy, PluginFactory and
 * PayProxy in that order, passing a null plugin config. It expects pay to answer through onFail
 * with code 104 and nothing else once the main looper runs. The second test asks ToastUtil for a
 * toast from a separate thread. It expects the text to show after the main looper idles, and no
 * live thread may still be running ToastUtil code.
 */
package com.cynevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cynevel.sdk.plugin.PluginFactory;
import com.cynevel.sdk.plugin.pay.IPayCallBack;
import com.cynevel.sdk.plugin.pay.PayParams;
import com.cynevel.sdk.plugin.pay.PayProxy;
import com.cynevel.sdk.utils.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.SgServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SgRulesTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void startServer() throws Exception {
        // The routes go onto the server before it starts listening.
        SgServer.install(server);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void payFailsAtOnceWith104WhenNoPayPluginIsLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SGProxy.getInstance().init(activity, null);
        PluginFactory.getInstance().loadPluginConfig(null); // no plugin config could be read
        // PayProxy is set up only after the config load, so it starts from that empty plugin
        // state.
        PayProxy.getInstance().init();
        List<Integer> failures = new ArrayList<>();
        PayProxy.getInstance().pay(activity, PayCheckTest.payParams("6"), new IPayCallBack() {
            @Override
            public void onSuccess(int resultCode, String sucessInfo, PayParams payParams) {
            }

            @Override
            public void onFail(int errorCode, String failInfo, PayParams payParams) {
                failures.add(errorCode);
            }
        });
        // The failure may be posted to the main looper, so the looper is drained before the list
        // is checked; the exact-list assertion also rules out a second callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(104), failures);
    }

    @Test
    public void aToastAskedForOffTheMainThreadIsShownThereAndLeavesNoThreadBehind() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Thread caller = new Thread(() -> ToastUtil.showShort(activity, "paid"));
        caller.start();
        // join makes sure the calling thread has ended before the looper idles, so the toast has
        // to reach the main looper rather than be shown on the caller.
        caller.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("paid", ShadowToast.getTextOfLatestToast());
        // Scans the stack of every live thread. The name-prefix test also matches ToastUtil's
        // nested classes, so any thread still running its code fails the test.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                assertFalse(frame.getClassName().startsWith(ToastUtil.class.getName()));
            }
        }
    }
}
