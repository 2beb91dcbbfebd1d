/*
 * Robolectric tests that the test application is an SGApplication registered with SGProxy, that
 * the application listener named in the plugin config is built and called at start, and that
 * PluginFactory maps plugin type numbers to classes.
 */
package com.cynevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cynevel.sdk.plugin.PluginFactory;
import com.ixnora.bridge.PayPlugin;
import com.ixnora.bridge.UserPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SGApplicationTest {

    @Test
    public void theApplicationStartsTheListenersOfThePluginConfig() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SGApplication);
        assertSame(app, SGProxy.getInstance().getApplication());
        // ApplicationProxy, named in the plugin config, was built and got attach and create
        String log = ShadowLog.getLogsForTag("AndLOG").toString();
        assertTrue(log, log.contains("onProxyAttachBaseContext"));
        assertTrue(log, log.contains("onProxyCreate"));
    }

    @Test
    public void pluginsAreFoundByTypeInThePluginConfig() {
        PluginFactory factory = PluginFactory.getInstance();
        assertEquals(Collections.singletonList("com.ixnora.bridge.ApplicationProxy"),
                factory.loadApplicationConfig(RuntimeEnvironment.getApplication()));
        // Types 101 and 201 give the user and pay plugin classes named in the config.
        assertTrue(factory.initPlugin(101) instanceof UserPlugin);
        assertTrue(factory.initPlugin(201) instanceof PayPlugin);
        // 601 (ads) is not configured
        assertNull(factory.initPlugin(601));
    }
}
