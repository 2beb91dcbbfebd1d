/*
 * Checks that VGPTracking calls reach the VGP log server returned by VgpApp.start, and the
 * analytics libraries. That VgpServer collects the posted events in a list the SDK can fill from
 * other threads. So event reads the list under a lock on it, and the tests poll with
 * VgpApp.waitFor instead of asserting at once. The second test sets a payment config before
 * logging a purchase; the config's flags choose which sinks receive the purchase.
 */
package com.ralletix.sdk.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralletix.sdk.VgpApp;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.api.response.classes.PaymentConfig;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.VgpServer;

@RunWith(RobolectricTestRunner.class)
public class VGPTrackingTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stopServer() {
        server.stop();
    }

    private static JsonObject event(VgpServer vgp, String name) {
        // Holding the list's monitor keeps writers out while the stream scans it. The method
        // returns the first event whose "event" field equals name, or null when none has arrived,
        // which is what the waitFor conditions test for.
        synchronized (vgp.events) {
            return vgp.events.stream().filter(e -> e.get("event").getAsString().equals(name)).findFirst().orElse(null);
        }
    }

    @Test
    public void eventsGoDownTheChainToTheLogServer() throws Exception {
        VgpServer vgp = VgpApp.start(server);
        // vgp_id is set on the static params before any event is logged, so the sign_in record
        // carries "100001".
        LogServerImpl.Params.vgp_id = "100001";

        VGPTracking.getInstance().logLoginSuccess("vgp");
        VGPTracking.getInstance().logJoinServer("s1", "c9");
        // Both calls return before their events are posted, so the test waits until both appear,
        // in any order, before reading them.
        VgpApp.waitFor(() -> event(vgp, "join_server") != null && event(vgp, "sign_in") != null);

        JsonObject signIn = event(vgp, "sign_in");
        assertEquals("1001", signIn.get("game_id").getAsString());
        assertEquals("100001", signIn.get("vgp_id").getAsString());
        assertEquals("android", signIn.get("os").getAsString());
        assertFalse(signIn.get("device_id").getAsString().isEmpty());
        JsonObject join = event(vgp, "join_server");
        assertEquals("s1", join.get("server_id").getAsString());
        assertEquals("c9", join.get("character_id").getAsString());
        // The test body never logs start_app; it expects that event from the earlier VgpApp.start.
        assertTrue(event(vgp, "start_app") != null);
        // logLoginSuccess must also send a Firebase Analytics event whose recorded text begins
        // with "login_success".
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.stream()
                .anyMatch(e -> e.startsWith("login_success")));
    }

    @Test
    public void purchasesReachOnlyTheSinksThePaymentConfigTurnsOn() throws Exception {
        VgpServer vgp = VgpApp.start(server);
        // firebase_int false and facebook_int true: the purchase must skip the Firebase event but
        // reach the Facebook logger. The VGP log server gets it regardless.
        AppDataManager.getInstance().setPaymentConfig(new Gson().fromJson(
                "{\"iap_items\":[],\"firebase_int\":false,\"facebook_int\":true}", PaymentConfig.class));
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Clearing drops the events recorded before this point, so the later noneMatch check sees
        // only what logPurchase sends.
        firebase.events.clear();

        VGPTracking.getInstance().logPurchase(20000, "gem_100");
        VgpApp.waitFor(() -> event(vgp, "purchase") != null);

        // The amount 20000 and the item "gem_100" travel to the log server as strings.
        assertEquals("20000", event(vgp, "purchase").get("purchase_value").getAsString());
        assertEquals("gem_100", event(vgp, "purchase").get("purchase_item_id").getAsString());
        assertFalse(firebase.events.stream().anyMatch(e -> e.startsWith("purchase")));
        // Even with firebase_int false, the "PU" user property is still expected on Firebase, set
        // to "Android".
        assertEquals("Android", firebase.userProperties.get("PU"));
        // The Facebook event is recorded as the event name, then the amount and "VND". The check
        // matches on that prefix only.
        assertTrue(com.facebook.appevents.AppEventsLogger.EVENTS.stream().anyMatch(e -> e.startsWith("fb_mobile_purchase 20000 VND")));
    }
}
