/*
 * Drives GameMainActivity the way Unity does, by calling its public methods, and judges each
 * result by what comes back. That means the messages delivered to the registered object, the calls
 * the server recorded, dialogs, toasts, and the recorders kept by the analytics and plugin
 * libraries. Before each test a battery broadcast is made sticky, a product is priced, and
 * Game.start launches the app until the game has its server config. After each test Game.stop
 * stops the server and drops the SGProxy instance. Tests that need a signed-in player begin with
 * game.login, which registers player99, signs in through the VGP screens and clears the messages
 * this produced.
 */
package com.telrorix.wjqk;

import static com.telrorix.wjqk.Game.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.common.ActivityListenerAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixderia.analytics.SGAgent;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.ui.welcome.WelcomeFragment;
import com.tencent.gcloud.plugin.GCloudAppLifecycle;
import com.tencent.gcloud.plugin.PluginUtils;
import com.unity3d.player.UnityPlayer;

import mobi.valtavio.NotchScreenProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.SgServer;
import standin.StandInServer;

/** Each job as Unity calls it on the game's activity; what Unity hears back is the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class GameMainActivityTest {
    /**
     * The JSON argument of Pay: itemId 1 costing 20000, serverId 3 and roleId role-7, which the
     * pay test expects to see again as item_id, server_id and character_id of the purchase call.
     */
    static final String PAY = "{\"itemId\":\"1\",\"cpOrderId\":\"cp-1\",\"price\":\"20000\",\"itemName\":\"60 KNB\","
            + "\"itemDes\":\"60 KNB\",\"roleId\":\"role-7\",\"roleName\":\"Kiem\",\"coinName\":\"KNB\",\"remainCoin\":\"5\","
            + "\"serverId\":\"3\",\"serverName\":\"S3\",\"roleLevel\":\"12\",\"vip\":\"1\",\"legionName\":\"\"}";

    private final Game game = new Game();

    @Before
    public void start() throws Exception {
        // A sticky broadcast is handed to any later registration for it, so level 42 is there
        // whenever the game reads the battery; the getters test expects 42.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
        // Prices the product that itemId 1 of PAY is expected to map to, at the same 20000 as
        // PAY's price.
        game.vgp.sell("dev.song.kiem.loan.vu.pack1", 20000);
        game.start();
    }

    @After
    public void stop() throws Exception {
        game.stop();
    }

    @Test
    public void theLauncherStartsTheSplashThenTheGameAndItsSdks() {
        // SplashActivity, which the launcher started, has finished
        assertEquals(1, game.running.size());
        assertEquals("ixderia.MAIN", game.activity.getIntent().getAction());
        assertSame(game.activity, UnityPlayer.currentActivity);
        assertTrue(PluginUtils.loaded.containsAll(List.of("TDataMaster", "GVoice")));
        assertTrue(GCloudAppLifecycle.Instance.observers.contains("com.tencent.tdm.gcloud.lifecycle.PluginReportLifecycle"));
        // The app key sent with the first SG config request is the same one GetAppKey returns in
        // the getters test.
        assertEquals("pmqy", game.server.calls(SgServer.CONFIG).get(0).param("appkey"));
    }

    @Test
    public void messagesGoToTheObjectUnityRegistered() throws Exception {
        // No object is registered yet, so the exit request has nowhere to go; run(100) makes two
        // 50 ms steps, giving any posted message time to arrive.
        game.activity.Exit();
        game.run(100);
        assertTrue(messages().isEmpty());

        game.activity.InitUnityCallBackGameObject(Game.OBJECT, Game.METHOD);
        game.activity.Exit();
        game.waitFor(() -> !messages().isEmpty());
        assertEquals(List.of("OnShowExitDialog"), messages());
        // Exit only asks Unity to show its own dialog; the activity itself keeps running.
        assertFalse(game.activity.isFinishing());
    }

    @Test
    public void loginShowsTheVgpScreensThenTheSgServerChecksTheUser() throws Exception {
        game.login();
        long vgpId = AppDataManager.getInstance().getUser().getId();
        StandInServer.Call check = game.server.calls(SgServer.LOGIN).get(0);
        // The SG check carries the VGP id inside its ext JSON and the VGP user token as its token
        // parameter.
        assertTrue(check.param("ext").contains("\"vgpId\":\"" + vgpId + "\""));
        assertEquals(AppDataManager.getInstance().getUser().getUser_token(), check.param("token"));
        assertEquals(String.valueOf(vgpId), game.activity.GetUserId());
        assertEquals("player99", game.activity.GetUserName());
        // the SDK token is the SG server's, not the VGP one
        assertFalse(game.activity.GetSDKToken().isEmpty());
        assertNotEquals(check.param("token"), game.activity.GetSDKToken());
    }

    @Test
    public void aRefusedCheckIsALoginFailure() throws Exception {
        game.register("player99", "secret1");
        // The number of tokens before sign-in, so the loop below can tell when the sign-in has
        // created a new one.
        int tokens = game.server.userTokens.size();
        game.activity.InitUnityCallBackGameObject(Game.OBJECT, Game.METHOD);
        game.activity.Login("");
        game.signIn("player99", "secret1");
        // the VGP session ends before the SG server checks it: the main looper, which passes the
        // sign-in on, does not run meanwhile
        long end = System.currentTimeMillis() + 10000;
        // Only Thread.sleep, not game.waitFor, so the sign-in result stays queued while the token
        // is issued on another thread.
        while (game.server.userTokens.size() == tokens && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Fails here if no token appeared within the 10 s, instead of clearing nothing and waiting
        // for a failure that never comes.
        assertNotEquals(tokens, game.server.userTokens.size());
        // Every token is dropped, so the SG check that runs once the looper moves again refers to
        // a session the server no longer has.
        game.server.userTokens.clear();

        game.waitFor(() -> !messages().isEmpty());
        assertEquals(List.of("OnLoginFail"), messages());
        // After a failed login GetUserId is empty rather than holding the VGP id.
        assertEquals("", game.activity.GetUserId());
    }

    @Test
    public void switchLoginLogsTheSignedInUserInAgain() throws Exception {
        game.login();
        // Kept to show that SwitchLogin logs in again with the stored token, sent as the password
        // of a single account/token call.
        String token = AppDataManager.getInstance().getUser().getUser_token();
        game.activity.SwitchLogin();
        game.waitFor(() -> messages().contains("OnLoginSuccess"));
        // Two SG checks: one from game.login and one from SwitchLogin.
        assertEquals(2, game.server.calls(SgServer.LOGIN).size());
        assertEquals(token, game.server.calls("*/account/token").get(0).param("password"));
        assertEquals(1, game.server.calls("*/account/token").size());
        // top() is the last running activity, so this holds only once every activity started after
        // the game has finished and Game.step has removed it.
        game.waitFor(() -> game.top() == game.activity);
    }

    @Test
    public void logoutTellsUnity() throws Exception {
        game.login();
        game.activity.Logout();
        game.waitFor(() -> !messages().isEmpty());
        assertEquals(List.of("OnLoginOut"), messages());
        // Besides Unity's message, the SDK itself no longer reports a signed-in user.
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
    }

    @Test
    public void deletionAccountAsksThenRemovesTheAccountAndLogsOut() throws Exception {
        game.login();
        game.activity.DeletionAccount();
        // Read before the dialog is confirmed, because the removal request is expected to carry
        // this token as user_token.
        String token = AppDataManager.getInstance().getUser().getUser_token();
        game.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bạn có chắc chắn muốn xóa?", shadowOf(confirm).getMessage().toString());
        // Only the positive button goes on to the removal, and exactly one removal call is
        // expected.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        game.waitFor(() -> !messages().isEmpty());
        assertEquals(List.of("OnLoginOut"), messages());
        assertEquals(1, game.server.calls("*/account/removal/initiate").size());
        assertEquals(token, game.server.calls("*/account/removal/initiate").get(0).param("user_token"));
        game.waitFor(() -> game.top() == game.activity);
    }

    @Test
    public void payCreatesTheOrderThenOpensTheVgpPurchaseOfTheMappedProduct() throws Exception {
        game.login();
        // Tops the wallet up with exactly the 20000 that PAY costs.
        game.vgp.topUp(AppDataManager.getInstance().getUser().getId(), 20000);
        game.activity.Pay(PAY);

        // Only the direct payment call is awaited; the SG order call recorded before it is read at
        // index 0.
        game.waitFor(() -> !game.server.calls("*/payment/direct").isEmpty());
        StandInServer.Call order = game.server.calls(SgServer.ORDER).get(0);
        StandInServer.Call purchase = game.server.calls("*/payment/direct").get(0);
        assertEquals("dev.song.kiem.loan.vu.pack1", purchase.param("item_id"));
        // The SG order id is passed on as the VGP partner_token, which ties the two records
        // together.
        assertEquals(order.param("orderid"), purchase.param("partner_token"));
        assertEquals("3", purchase.param("server_id"));
        assertEquals("role-7", purchase.param("character_id"));
        game.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The payment dialog is left unconfirmed, and until it is confirmed Unity has heard
        // nothing.
        assertTrue(messages().isEmpty());
    }

    @Test
    public void aRefusedOrderIsAPayFailure() throws Exception {
        game.login();
        // an item the SDK params do not price: the order has price 0
        game.activity.Pay(PAY.replace("\"itemId\":\"1\"", "\"itemId\":\"99\"").replace("\"price\":\"20000\"", "\"price\":\"0\""));
        game.waitFor(() -> !messages().isEmpty());
        assertEquals(List.of("OnPayFail"), messages());
        // The order request still went out, with price 0, while the VGP purchase was never called.
        assertEquals("0", game.server.calls(SgServer.ORDER).get(0).param("price"));
        assertTrue(game.server.calls("*/payment/direct").isEmpty());
    }

    @Test
    public void payBeforeLoginOpensTheLogin() throws Exception {
        game.activity.Pay(PAY);
        // Waits until the VGP host shows WelcomeFragment, the first of the login screens.
        game.host(WelcomeFragment.class);
        assertEquals("please login first!", ShadowToast.getTextOfLatestToast());
        // Without a login no SG order is created.
        assertTrue(game.server.calls(SgServer.ORDER).isEmpty());
    }

    @Test
    public void submitExtraDataTracksMilestonesAndRoleData() throws Exception {
        // events lists what was logged, each entry starting with the event name and a space, as
        // the startsWith check below relies on.
        List<String> firebase = FirebaseAnalytics.getInstance(game.activity).events;
        // The download milestone carries no role data, so an empty string is passed.
        game.activity.SubmitExtraData("", GameMainActivity.em_download_start);
        game.activity.SubmitExtraData("{\"roleID\":\"r1\",\"roleName\":\"Kiem\",\"roleLevel\":3,\"serverID\":7,"
                + "\"serverName\":\"S7\",\"createRoleTime\":1700000000,\"vip\":0}", GameMainActivity.em_login_success);
        // Waits until the last event the VGP server recorded is join_server; its server_id and
        // character_id come from serverID 7 and roleID r1 of the login_success data.
        game.waitFor(() -> game.vgp.events.size() > 0 && game.vgp.events.get(game.vgp.events.size() - 1).get("event").getAsString().equals("join_server"));
        assertTrue(firebase.stream().anyMatch(e -> e.startsWith("vt_resource_download_begin ")));
        assertEquals("7", game.vgp.events.get(game.vgp.events.size() - 1).get("server_id").getAsString());
        assertEquals("r1", game.vgp.events.get(game.vgp.events.size() - 1).get("character_id").getAsString());
    }

    @Test
    public void gettersReadTheBatteryTheManifestAndTheNotch() {
        assertEquals(42f, game.activity.GetBatteryLevel(), 0f);
        assertEquals("pmqy", game.activity.GetAppKey());
        assertEquals("vgp", game.activity.GetChannel());
        assertEquals(0, game.activity.GetNotchSupportInfo());

        // Makes an LTE mobile network the active one, which GetNetworkState reports as 4g.
        ConnectivityManager connectivity = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("4g", game.activity.GetNetworkState());
        assertEquals(Build.MODEL, game.activity.GetDevicesInfo());
        assertEquals(Build.HARDWARE, game.activity.GetCpuInfo());
    }

    @Test
    public void voicePermissionsAreAskedAndTheirResultHandled() throws Exception {
        // Returns 0 while Game.start's grants hold; once RECORD_AUDIO is denied it returns 1 and
        // asks for that permission alone.
        assertEquals(0, game.activity.VelnoVoRequestDynamicPermissions());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(1, game.activity.VelnoVoRequestDynamicPermissions());
        String[] asked = shadowOf(game.activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), List.of(asked));

        GCloudAppLifecycle.Instance.events.clear();
        // A grant is forwarded once to GCloudAppLifecycle and shows no dialog.
        game.activity.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("onRequestPermissionsResult"), GCloudAppLifecycle.Instance.events);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // storage refused, as newer Android always does, with the microphone granted
        game.activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // A denied storage permission beside a granted microphone is forwarded too, and still
        // shows no dialog.
        assertEquals(List.of("onRequestPermissionsResult", "onRequestPermissionsResult"), GCloudAppLifecycle.Instance.events);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A denied microphone brings up a dialog whose positive button opens this app's details
        // page in settings, for a result.
        game.activity.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so that the work the click posted to the main looper runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(game.activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("package:" + game.activity.getPackageName(), open.getDataString());
    }

    @Test
    public void aSecondInitAllStopsTheFirstOrientationListener() {
        SensorManager sensors = (SensorManager) game.activity.getSystemService(Context.SENSOR_SERVICE);
        // initAll needs an accelerometer to listen to; after two calls exactly one listener is
        // registered, so the second call replaced the first one's.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        NotchScreenProxy.getNotchScreenProxy().initAll(game.activity, null);
        NotchScreenProxy.getNotchScreenProxy().initAll(game.activity, null);
        assertEquals(1, shadowOf(sensors).getListeners().size());
        // Unregisters the remaining listener so it is not left on the sensor manager.
        NotchScreenProxy.getNotchScreenProxy().onDestroy();
    }

    @Test
    public void theSplashCoversThePlayerUntilHidden() throws Exception {
        UnityPlayer player = (UnityPlayer) ((ViewGroup) game.activity.findViewById(android.R.id.content)).getChildAt(0);
        // Shown twice, the splash still adds a single ImageView, with a background, over the
        // player.
        game.activity.onShowSplash();
        game.activity.onShowSplash();
        assertEquals(1, player.getChildCount());
        assertNotNull(((ImageView) player.getChildAt(0)).getBackground());
        game.activity.HideSplash();
        // HideSplash acts through the main looper, so one 50 ms step runs before the count is
        // checked.
        game.run(50);
        assertEquals(0, player.getChildCount());
    }

    @Test
    public void lifecycleReachesTheSdkListenersGCloudAndAnalytics() {
        List<String> heard = new ArrayList<>();
        // Records which lifecycle calls reach the listeners that SGProxy has registered.
        SGProxy.getInstance().registerActivityListener(new ActivityListenerAdapter() {
            @Override
            public void onPause() {
                heard.add("onPause");
            }

            @Override
            public void onNewIntent(Intent intent) {
                heard.add("onNewIntent");
            }

            @Override
            public void onDestroy() {
                heard.add("onDestroy");
            }
        });
        GCloudAppLifecycle.Instance.events.clear();
        // The last running controller is the game activity, the only one still running after
        // start.
        ActivityController<? extends Activity> controller = game.running.get(game.running.size() - 1);
        controller.pause();
        // SGAgent.LIFE_CYCLE_PASS holds the last lifecycle step passed to analytics: onPause at
        // this point, exitSdk once the activity is destroyed.
        assertEquals("onPause", SGAgent.LIFE_CYCLE_PASS);
        controller.newIntent(new Intent()).stop().destroy();
        assertEquals(List.of("onPause", "onNewIntent", "onDestroy"), heard);
        // Only the first three GCloud events are compared, so whatever follows them on destroy
        // does not affect the result.
        assertEquals(List.of("onPause", "onNewIntent", "onStop"), GCloudAppLifecycle.Instance.events.subList(0, 3));
        assertEquals("exitSdk", SGAgent.LIFE_CYCLE_PASS);

        // the process lives on: the application hears of low memory, and the game is made again
        RuntimeEnvironment.getApplication().onLowMemory();
        // A new GameMainActivity set up in the same process must start without failing after the
        // first one was destroyed.
        Robolectric.buildActivity(GameMainActivity.class).setup();
    }
}
