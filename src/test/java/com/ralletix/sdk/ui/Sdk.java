package com.ralletix.sdk.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.VgpApp;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.UserInfo;
import com.ralletix.sdk.interfaces.VGPSDKCallback;
import com.ralletix.sdk.ui.vgpsdkactivity.VGPSDKActivity;
import com.ralletix.sdk.utils.DeviceUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.VgpServer;

/**
 * Test helper: the stand-in server, the VGP SDK started against it as the app starts it, a game
 * activity that initialised the SDK, and the SDK's host as the game opens it.
 */
class Sdk {
    final StandInServer server = new StandInServer();
    VgpServer vgp;
    /** What the game heard through its VGPSDKCallback. */
    final List<String> game = new ArrayList<>();
    Activity gameActivity;
    private ActivityController<VGPSDKActivity> host;

    void start() throws Exception {
        // The returned VgpServer is what tests use to top up wallets.
        vgp = VgpApp.start(server);
        gameActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The game activity must be set up first, because init is given it as the game's context.
        VGPGameSDK.getInstance().init(gameActivity, new VGPSDKCallback() {
            @Override
            public void onUserLogout() {
                game.add("logout");
            }

            @Override
            public void onUserLoginSuccess(UserInfo userInfo) {
                game.add("login " + userInfo.getId());
            }

            @Override
            public void onPaymentFinished() {
                game.add("payment finished");
            }
        });
    }

    void stop() {
        LoginManager.getInstance().signIn(null);
        server.stop();
    }

    /** A new VGP account "player99" on the server. */
    User register() {
        return AppDataManager.getInstance().register("player99", "secret1", "player99@player.example", DeviceUtils.getDeviceId(gameActivity),
                "VGP", null, null, null).blockingGet().getUser();
    }

    /** A new VGP account, signed in as the register screen signs it in. */
    User signIn() {
        DataManager dataManager = AppDataManager.getInstance();
        User user = register();
        dataManager.updateUserLoginInfo(user, DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
        dataManager.onLoginSuccess();
        // Drops the "login" entry that signing in caused, so game.get(0) in a test is what the
        // test itself caused.
        game.clear();
        return user;
    }

    /** The SDK's host that the game (or the floating button) asked for. */
    VGPSDKActivity host() throws Exception {
        // getNextStartedActivity consumes the intent, so each start can be turned into a host only
        // once; with no start, the assert fails.
        Intent intent = shadowOf(gameActivity).getNextStartedActivity();
        assertNotNull(intent);
        // setup runs create, start and resume; idle then runs the work those steps posted to the
        // main looper.
        host = Robolectric.buildActivity(VGPSDKActivity.class, intent).setup();
        idle();
        return host.get();
    }

    /** The host, which finished, goes away as the system would end it. */
    void closeHost() {
        assertTrue(host.get().isFinishing());
        // The same order in which the system ends a finished activity: pause, then stop, then
        // destroy.
        host.pause().stop().destroy();
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(VGPSDKActivity host) {
        idle();
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.com_ralletix_container);
    }

    static void type(EditText edit, String text) {
        edit.setText(text);
    }

    static void idle() {
        // Runs only the main-looper tasks due now; delayed tasks wait.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Idles until the server's answer reached the screen. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        VgpApp.waitFor(condition);
    }

    /** The message of the dialog on screen, which is then confirmed. */
    static String confirmDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The message is read before the click, which dismisses the dialog.
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }
}
