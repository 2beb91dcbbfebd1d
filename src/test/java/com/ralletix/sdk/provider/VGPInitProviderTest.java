/*
 * Checks what the app's init provider sets up when VgpApp.start runs it against the test server.
 * The first checks cover the game id, the config URL, the data manager's context, the Adjust level
 * token table and a notification channel with id "1". The rest cover what the fetched config fills
 * in: the API URL, the forget-password text, the in-app SKU list from the catalogue, and a payment
 * settings call carrying the package name.
 */
package com.ralletix.sdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;
import android.content.Context;

import com.ralletix.sdk.VgpApp;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.ui.vgpsdkactivity.billing.VGPBillingRepository;
import com.ralletix.sdk.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VGPInitProviderTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void appStartFillsTheSettingsCreatesThePushChannelAndFetchesTheConfig() throws Exception {
        VgpApp.start(server);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("1001", Constants.GAME_ID);
        // The config URL is the server URL followed by "/1001/6/config".
        assertEquals(server.url() + "/1001/6/config", Constants.SERVER_SETTING_URL);
        assertSame(app, AppDataManager.getInstance().getContext());
        assertEquals("YOUR_ADJUST_LEVEL_20_TOKEN", Constants.ADJUST_LEVEL_UP.get(20L));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("1"));

        assertEquals(server.url() + "/1001/6/", Constants.API_URL);
        assertEquals("RESET [username]:8079", AppDataManager.getInstance().getServerConfig().getForgetPasswordPopup());
        // gem_100 is the only item VgpApp.start puts in the catalogue, so it is expected first.
        assertEquals("gem_100", VGPBillingRepository.INAPP_SKUS[0]);
        assertEquals(app.getPackageName(), server.calls("*/payment/settings").get(0).query.get("package_name"));
    }
}
