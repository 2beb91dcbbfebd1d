/*
 * Checks that Utils.initServerSetting runs its failure callback and not its success one when the
 * config route answers HTTP 200 with a body whose own code is 404, and that this leaves both the
 * initialised flag and Constants.API_URL as they were.
 */
package com.ralletix.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralletix.sdk.VgpApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void configFetchFailsWhenTheServerInfoIsNotOk() throws Exception {
        VgpApp.start(server);
        String apiUrl = Constants.API_URL;
        // Cleared first, so the final assertFalse shows that this fetch did not set the flag,
        // whatever had set it before.
        Constants.IS_SERVER_CONFIG_INITIALIZED = false;
        server.route("*/6/config", call -> new StandInServer.Reply(200, "{\"code\":404,\"message\":\"no such game\"}"));
        List<String> outcome = new ArrayList<>();

        Utils.initServerSetting(() -> outcome.add("ok"), () -> outcome.add("fail"));
        VgpApp.waitFor(() -> !outcome.isEmpty());

        assertEquals("[fail]", outcome.toString());
        assertFalse(Constants.IS_SERVER_CONFIG_INITIALIZED);
        assertEquals(apiUrl, Constants.API_URL);
    }
}
