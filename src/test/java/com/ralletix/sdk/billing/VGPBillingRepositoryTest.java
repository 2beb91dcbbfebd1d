package com.ralletix.sdk.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ralletix.sdk.VgpApp;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.ui.vgpsdkactivity.billing.VGPBillingRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VGPBillingRepositoryTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPaidPurchaseComesBackWithTheRecordIdAndIsConsumed() throws Exception {
        VgpApp.start(server);
        VGPBillingRepository billing = VGPInit.appContainer.vGPBillingRepository;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        billing.buySku(activity, "gem_100", "42", "order-7");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billing.getBillingFlowInProcess().getValue());
        assertNull(billing.getPurchases().getValue());

        assertTrue(BillingClient.approvePendingPurchase());
        shadowOf(Looper.getMainLooper()).runOneTask();
        Purchase purchase = billing.getPurchases().getValue();
        assertEquals("42", purchase.getAccountIdentifiers().getObfuscatedProfileId());
        assertEquals("order-7", purchase.getAccountIdentifiers().getObfuscatedAccountId());
        assertFalse(billing.getBillingFlowInProcess().getValue());
        assertTrue(billing.isPurchased("gem_100").getValue());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(billing.isPurchased("gem_100").getValue());
    }
}
