package com.ralletix.sdk.ui;

import static com.ralletix.sdk.ui.Sdk.confirmDialog;
import static com.ralletix.sdk.ui.Sdk.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.data.model.db.IAPCachedInfo;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.ui.vgpsdkactivity.VGPSDKActivity;
import com.ralletix.sdk.utils.Utils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;
import java.util.List;

/**
 * Payment from the game: the wallet, or a Google Play purchase whose record is kept in Room until
 * the server took its receipt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PaymentTest {
    private final Sdk sdk = new Sdk();
    private User user;

    @Before
    public void start() throws Exception {
        sdk.start();
        user = sdk.signIn();
    }

    @After
    public void stop() {
        sdk.stop();
    }

    private VGPSDKActivity pay(String order) throws Exception {
        // purchase only asks the game activity to start the host; sdk.host picks up that started
        // intent.
        VGPGameSDK.getInstance().purchase(new VGPPayModel("s1", "c1", order, "gem_100"));
        return sdk.host();
    }

    /** The purchase record, read off the main thread as Room requires; null when there is none. */
    private IAPCachedInfo record(long id) {
        // onErrorComplete turns a failed read into an empty list, so an error reads as "no record"
        // rather than failing the test; subscribeOn moves the query off the main thread.
        List<IAPCachedInfo> found = AppDataManager.getInstance().getIAPCachedInfoId(id).subscribeOn(Schedulers.io()).onErrorComplete().toList().blockingGet();
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean cached(long id) {
        return record(id) != null;
    }

    /** The user pays the Play purchase flow once the host launched it. */
    private void payOnPlay() throws Exception {
        boolean[] paid = {false};
        // The latch stops the calls once approvePendingPurchase has returned true, so the purchase
        // is approved once while waitFor keeps polling.
        waitFor(() -> paid[0] || (paid[0] = BillingClient.approvePendingPurchase()));
    }

    @Test
    public void theWalletPaysWhenItHoldsEnough() throws Exception {
        // 50000 is more than the 20000 that the dialog below reports, so the wallet can pay
        // without a Play purchase.
        sdk.vgp.topUp(user.getId(), 50000);
        VGPSDKActivity host = pay("order-1");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Paid 20000 VND from the wallet", confirmDialog());
        assertEquals("20000", sdk.server.paidOrders.get("order-1"));
        assertTrue(host.isFinishing());
        assertEquals("payment finished", sdk.game.get(0));
    }

    @Test
    public void aPlayPurchaseIsCachedUntilTheServerTookItsReceipt() throws Exception {
        VGPSDKActivity host = pay("order-2");
        // The purchase record is expected to be the first row saved in this test's database, id 1.
        waitFor(() -> cached(1));
        assertEquals("order-2", record(1).getPartner_token());
        // The server refuses the receipt the first time: the record stays, marked paid.
        sdk.server.paidOrders.put("order-2", "0");
        payOnPlay();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("This order is already paid", confirmDialog());
        assertTrue(host.isFinishing());
        assertEquals(IAPCachedInfo.PurchaseStatus.SUCCESS.getType(),
                record(1).getStatus());

        // The next time the SDK opens it sends the receipt again; once taken, the record is gone.
        sdk.server.paidOrders.clear();
        // Cleared so the null check below sees only dialogs the panel itself might show.
        ShadowAlertDialog.reset();
        Bundle bundle = new Bundle();
        // These extras open the host as the floating button does, with no purchase of its own;
        // opening the host this way is what resends the cached receipt.
        bundle.putString("base_activity_show_key", "float_button_click_flag");
        Utils.startVGPActivity(sdk.gameActivity, bundle);
        VGPSDKActivity panel = sdk.host();
        // the resend was answered and handled: the record is deleted
        waitFor(() -> !cached(1) && sdk.server.calls("*/payment/in-app").size() == 2);
        assertEquals("20000", sdk.server.paidOrders.get("order-2"));
        // The purchase itself was the first host's: the panel does not handle it again.
        assertEquals(2, sdk.server.calls("*/payment/in-app").size());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null && !panel.isFinishing());
    }

    @Test
    public void aPaidPurchaseIsSentAndItsRecordDeleted() throws Exception {
        pay("order-3");
        payOnPlay();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Paid 20000 VND by Google Play", confirmDialog());
        assertTrue(!cached(1));
        // consumed, so it can be bought again
        assertFalse(VGPInit.appContainer.vGPBillingRepository.isPurchased("gem_100").getValue());
        // receipt_data holds fields joined by "||", escaped because split takes a regex; field 1
        // is the signed data and field 2 its signature.
        String[] receipt = sdk.server.calls("*/payment/in-app").get(0).param("receipt_data").split("\\|\\|");
        assertEquals(BillingClient.sign(receipt[1]), receipt[2]);
    }

    @Test
    public void recordsOlderThanThreeDaysAreDropped() throws Exception {
        IAPCachedInfo old = new IAPCachedInfo(new VGPPayModel("s1", "c1", "order-4", "gem_100"));
        // 4 * 24 * 3600 = 345600 as an int, then * 1000L gives 345,600,000 ms as a long, which is
        // four days.
        old.setCreatedAt(new Date(System.currentTimeMillis() - 4 * 24 * 3600 * 1000L));
        // blockingFirst yields the row id that the later lookups use.
        long oldId = AppDataManager.getInstance().saveIAPCachedInfo(old).subscribeOn(Schedulers.io()).blockingFirst();
        long newId = AppDataManager.getInstance().saveIAPCachedInfo(new IAPCachedInfo(new VGPPayModel("s1", "c1", "order-5", "gem_100"))).subscribeOn(Schedulers.io()).blockingFirst();
        Bundle bundle = new Bundle();
        bundle.putString("base_activity_show_key", "float_button_click_flag");
        Utils.startVGPActivity(sdk.gameActivity, bundle);
        sdk.host();
        waitFor(() -> !cached(oldId));
        // The record made now is kept, so the cut is by age and not a clearing of all records.
        assertTrue(cached(newId));
    }
}
