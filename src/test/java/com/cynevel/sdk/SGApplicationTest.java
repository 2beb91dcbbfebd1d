package com.cynevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cynevel.sdk.plugin.PluginFactory;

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
        // 601 (ads) is not configured; 201 names the bridge's PayPlugin, built when it can be loaded
        assertNull(factory.initPlugin(601));
        Object pay = factory.initPlugin(201);
        assertEquals(loadable("com.ixnora.bridge.PayPlugin") ? "com.ixnora.bridge.PayPlugin" : null,
                pay == null ? null : pay.getClass().getName());
    }

    private static boolean loadable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
