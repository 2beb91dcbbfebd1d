package com.ralletix.sdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.room.rxjava3.EmptyResultSetException;

import com.ralletix.sdk.VgpApp;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.data.model.api.response.LoginResponse;
import com.ralletix.sdk.data.model.db.IAPCachedInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signsInAgainstTheAccountServer() throws Exception {
        VgpApp.start(server);
        AppDataManager data = AppDataManager.getInstance();
        data.register("player01", "secret1", "p1@mail.example", "dev-1", "VGP", "", "", "").blockingGet();

        LoginResponse response = data.login("player01", "secret1", "dev-1", "VGP", "", "", "").blockingGet();

        assertEquals(200, (int) response.getCode());
        assertEquals("player01", response.getUser().getUsername());
        assertEquals(String.valueOf(response.getUser().getId()), server.userTokens.get(response.getUser().getUser_token()));
        StandInServer.Call call = server.calls("*/account/signin").get(0);
        assertEquals("YOUR_VGP_APP_TOKEN", call.query.get("app_token"));
        assertEquals("Android", call.query.get("os"));
        assertEquals("vi", call.query.get("lang"));
    }

    @Test
    public void purchaseRecordsAreSavedReadAndCleanedUpAfterThreeDays() throws Exception {
        VgpApp.start(server);
        AppDataManager data = AppDataManager.getInstance();
        IAPCachedInfo fresh = new IAPCachedInfo(new VGPPayModel("s1", "c1", "order-1", "gem_100"));
        long id = data.saveIAPCachedInfo(fresh).subscribeOn(Schedulers.io()).blockingFirst();
        IAPCachedInfo old = new IAPCachedInfo(new VGPPayModel("s1", "c1", "order-2", "gem_100"));
        old.setCreatedAt(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)));
        data.saveIAPCachedInfo(old).subscribeOn(Schedulers.io()).blockingFirst();

        IAPCachedInfo read = data.getIAPCachedInfoId(id).subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals("order-1", read.getPartner_token());
        assertEquals(IAPCachedInfo.PurchaseStatus.PENDING.getType(), read.getStatus());

        read.setStatus(IAPCachedInfo.PurchaseStatus.SUCCESS);
        read.setReceipt_data("receipt");
        data.saveIAPCachedInfo(read).subscribeOn(Schedulers.io()).blockingFirst();
        data.clearOldIAPCachedInfo().subscribeOn(Schedulers.io()).blockingFirst();
        List<IAPCachedInfo> paid = data.getIAPCachedInfoPurchasedSuccess().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(1, paid.size());
        assertEquals("receipt", paid.get(0).getReceipt_data());

        data.deleteIAPCachedInfo(read).subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(data.getIAPCachedInfoPurchasedSuccess().subscribeOn(Schedulers.io()).blockingFirst().isEmpty());
        assertThrows(EmptyResultSetException.class, () -> data.getIAPCachedInfoId(id).subscribeOn(Schedulers.io()).blockingFirst());
    }
}
