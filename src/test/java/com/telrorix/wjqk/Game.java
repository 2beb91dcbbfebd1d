package com.telrorix.wjqk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.common.DataConfigLoader;
import com.cynevel.sdk.plugin.pay.PayProxy;
import com.ixnora.bridge.ChannelSdk;
import com.ralletix.sdk.R;
import com.ralletix.sdk.VgpApp;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.ui.vgpsdkactivity.VGPSDKActivity;
import com.ralletix.sdk.ui.welcome.WelcomeFragment;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AnalyticsServer;
import standin.SgServer;
import standin.StandInServer;
import standin.VgpServer;

/**
 * Test helper and the start command's engine: the stand-in server, and the program started as
 * Android starts it (the app's providers, the launcher intent, SplashActivity, then the game),
 * installed with its permissions granted. Android's part goes on while it waits: the activities
 * that the program starts are started, and those that finish are closed. Unity's part is left to
 * the caller: the calls on {@link #activity}, and the messages it gets back.
 */
public class Game {
    public static final String OBJECT = "SDKManager";
    public static final String METHOD = "OnSDKMessage";

    public final StandInServer server = new StandInServer();
    public final VgpServer vgp = VgpServer.install(server);
    public final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    public GameMainActivity activity;

    public Game() {
        SgServer.install(server);
        AnalyticsServer.install(server);
    }

    /** Starts the server and the program, and waits until the SDKs have their server config. */
    public Game start() throws Exception {
        server.start();
        UnityPlayer.messages.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // what earlier tests left in the process: a login, and a Pay's 5 s busy time
        set(ChannelSdk.getInstance(), "mVGPId", null);
        set(PayProxy.getInstance(), "isBusy", false);
        VgpApp.start();
        PackageManager pm = app.getPackageManager();
        // Acquiring a client creates each of the app's providers, as Android does before the first
        // activity; close releases the client.
        for (ProviderInfo provider : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        // The launcher intent starts SplashActivity, which must finish and start the game; the
        // wait below covers that.
        launch(pm.getLaunchIntentForPackage(app.getPackageName()));
        waitFor(() -> top() instanceof GameMainActivity);
        activity = (GameMainActivity) top();
        // Both SDKs must have their config, the VGP flag and the SG server config, before a test
        // runs.
        waitFor(() -> Constants.IS_SERVER_CONFIG_INITIALIZED
                && DataConfigLoader.getInstance().getVoSdkServerConfig(activity) != null);
        return this;
    }

    /** Stops the server; the next test's app starts with a new SGProxy, as a new process does. */
    public void stop() throws Exception {
        server.stop();
        // A private static field, so set takes null as its target; the next getInstance builds a
        // new SGProxy.
        Field instance = SGProxy.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Android's part until the condition holds: the main looper and its clock run, activities start and close. */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 15 s of wall-clock time; a condition already true returns without a step.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            step(50);
        }
    }

    /** Android's part for a while. */
    public void run(long millis) throws InterruptedException {
        // Whole 50 ms steps: 120 runs 3 steps (150 ms), and 0 runs none.
        for (long t = 0; t < millis; t += 50) {
            step(50);
        }
    }

    private void step(long millis) throws InterruptedException {
        // idleFor moves the looper clock forward, so delayed tasks due within the step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent next;
        // Loops until no intent is left, so activities started by a newly launched activity's
        // setup are started in the same step.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            launch(next);
        }
        // Iterates over a copy because removing from running while looping over it would throw
        // ConcurrentModificationException.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                running.remove(controller);
                controller.pause().stop().destroy();
            }
        }
        // Real time for background work, which the looper clock does not drive.
        Thread.sleep(10);
    }

    /** Starts the activity of the program that the intent names; others (a browser, settings) are not part of it. */
    private void launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
        // A null resolve or an activity of another package is ignored, not failed.
        if (found == null || !app.getPackageName().equals(found.activityInfo.packageName)) {
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(found.activityInfo.name).asSubclass(Activity.class);
            running.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            // An activity that resolves but whose class is missing fails the test.
            throw new AssertionError(e);
        }
    }

    public Activity top() {
        // The last launched activity counts as on top; null before any start.
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    /** The SDK's host once it shows the screen of the given type. */
    public VGPSDKActivity host(Class<? extends Fragment> screen) throws InterruptedException {
        // The host can be on top before its screen is the wanted one, so both are waited for.
        waitFor(() -> top() instanceof VGPSDKActivity && screen.isInstance(screen((VGPSDKActivity) top())));
        return (VGPSDKActivity) top();
    }

    public static Fragment screen(VGPSDKActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.com_ralletix_container);
    }

    /** A new VGP account on the server. */
    public void register(String username, String password) {
        AppDataManager.getInstance().register(username, password, username + "@player.example",
                DeviceUtils.getDeviceId(activity), "VGP", null, null, null).blockingGet();
    }

    /** What a player does on the VGP screens that Login opened: VGP account, name and password, login. */
    public void signIn(String username, String password) throws InterruptedException {
        VGPSDKActivity host = host(WelcomeFragment.class);
        ((WelcomeFragment) screen(host)).getViewDataBinding().comVgpFragmentWelcomeVgpButton.performClick();
        // Waits for the Login screen the VGP button opens before filling it.
        ComVgpFragmentLoginBinding form = ((LoginFragment) screen(host(LoginFragment.class))).getViewDataBinding();
        form.comVgpFragmentLoginUsernameEdit.setText(username);
        form.comVgpFragmentLoginPasswordEdit.setText(password);
        form.comVgpFragmentLoginButton.performClick();
    }

    /** Unity registers its object, logs in as a new player "player99", and hears OnLoginSuccess. */
    public void login() throws InterruptedException {
        register("player99", "secret1");
        activity.InitUnityCallBackGameObject(OBJECT, METHOD);
        activity.Login("");
        signIn("player99", "secret1");
        waitFor(() -> messages().contains("OnLoginSuccess"));
        // Cleared so later assertions see only the messages that follow login.
        UnityPlayer.messages.clear();
    }

    /** The messages Unity's object got, oldest first. */
    public static List<String> messages() {
        List<String> messages = new ArrayList<>();
        // The copy is made under the list's monitor, so writers that also lock it cannot change
        // the list mid-loop.
        synchronized (UnityPlayer.messages) {
            for (String[] message : UnityPlayer.messages) {
                // Only messages to OBJECT and METHOD are kept; message[2] is their payload.
                if (OBJECT.equals(message[0]) && METHOD.equals(message[1])) {
                    messages.add(message[2]);
                }
            }
        }
        return messages;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField looks only at the target's own class, not at its superclasses.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
