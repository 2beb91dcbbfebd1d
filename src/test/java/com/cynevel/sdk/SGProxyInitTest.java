/*
 * Robolectric test of SGProxy.init: it answers the permission prompt, refuses two of three
 * permissions, and checks that startup still fetches the server config for appkey pmqy and uploads
 * statistics to the StandInServer. The server is installed and started before the test, and
 * exitSdk resets the SDK after it.
 */
package com.cynevel.sdk;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ixderia.analytics.SGAgent;
import com.qw.soul.permission.InitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.SgServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SGProxyInitTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void startServer() throws Exception {
        SgServer.install(server);
        server.start();
    }

    @After
    public void stopServer() {
        SGAgent.exitSdk();
        server.stop();
    }

    @Test
    public void initAsksForPermissionsThenStartsThePluginsEvenWhenSomeAreRefused() throws Exception {
        // as on a device, the manifest's provider starts SoulPermission with the app
        Robolectric.setupContentProvider(InitProvider.class);
        // Also called before init, so init runs from a reset SDK whatever ran earlier in this
        // process.
        SGAgent.exitSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SGProxy.getInstance().init(activity, null);

        // Taps the positive button of the dialog init showed, then runs the main looper so the
        // permission request starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, READ_PHONE_STATE},
                request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // Only RECORD_AUDIO is granted before the result comes back, so the other two count as
        // refused.
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);

        // All three must hold: the config request reached the server, the config object is
        // available, and statistics were uploaded.
        Looping.until(() -> !server.calls(SgServer.CONFIG).isEmpty()
                && SGProxy.getInstance().getVoSdkServerConfig(activity) != null
                && !server.calls("/Statistics/uploadInfo").isEmpty());
        assertEquals("pmqy", server.calls(SgServer.CONFIG).get(0).param("appkey"));
        assertTrue(SGProxy.getInstance().getVoSdkServerConfig(activity).isnChannelPay());
        // The config also reaches the CP side as JSON, with channel "vgp".
        assertEquals("vgp", SGProxy.getInstance().getCpServerConfigJSON().getString("channel"));
    }
}
