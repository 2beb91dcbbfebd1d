package com.ralletix.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.os.Looper;

import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.utils.Constants;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.VgpServer;

/**
 * Test helper: starts the VGP SDK as a new app process does, against the stand-in server.
 * Robolectric keeps static state from test to test, and creates a manifest's providers only when
 * they are first asked for.
 */
public class VgpApp {
    /**
     * Must match the provider's authority in the manifest, or acquireContentProviderClient returns
     * null and the next line throws.
     */
    public static final String AUTHORITY = "dev.song.kiem.loan.vu.vgpinitprovider";

    /**
     * Adds the VGP endpoints to the server (its catalogue sells "gem_100" for 20000), starts it,
     * starts the app and waits for the server and payment config.
     */
    public static VgpServer start(StandInServer server) throws Exception {
        VgpServer vgp = VgpServer.install(server);
        vgp.sell("gem_100", 20000);
        server.start();
        start();
        waitFor(() -> Constants.IS_SERVER_CONFIG_INITIALIZED);
        return vgp;
    }

    /** Clears what earlier tests left in the SDK's process-wide state, then starts the app's provider. */
    public static void start() throws Exception {
        // Everything is reset before the provider runs. Init then builds it anew, and the config
        // flag can turn true only from this start's fetch.
        clear(AppDataManager.class, "INSTANCE");
        clear(VGPGameSDK.class, "defaultInstance");
        clear(LogServerImpl.class, "retrofit");
        VGPTracking.instance = null;
        VGPInit.appContainer = null;
        Constants.IS_SERVER_CONFIG_INITIALIZED = false;
        // Asking for a client is what makes Robolectric create the provider, which starts the SDK.
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(AUTHORITY);
        client.close();
    }

    /**
     * Idles the main looper until the condition holds, for work that posts back from other threads;
     * fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // A condition that already holds returns at once. Otherwise the sleep lets other threads
        // post their results, and idle runs them.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
