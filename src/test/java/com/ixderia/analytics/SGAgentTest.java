/*
 * Covers SGAgent's normal path against the test server. Init sends the install report and then a
 * phone_online start event. In report mode 1 events go out at once; in mode 2 they are cached and
 * uploaded by the heartbeat. An offline game also reports its user and user_online, exit caches
 * the session's end, and a crash is cached with the last lifecycle step before the earlier default
 * handler receives it. Helpers from AnalyticsTestBase read the bodies sent and the cached table.
 */
package com.ixderia.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixderia.analytics.manager.AppTools;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AnalyticsServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SGAgentTest extends AnalyticsTestBase {

	@Test
	public void initReportsTheInstallThenStartsPhoneOnline() throws Exception {
		startSdk(true);

		JsonObject install = JsonParser.parseString(server.calls(AnalyticsServer.INFO).get(0).body).getAsJsonObject();
		assertEquals(DeviceUtil.getAppToken(app), install.get("app_token").getAsString());
		assertEquals(app.getPackageName(), install.getAsJsonObject("app_data").get("package_name").getAsString());
		assertEquals("pmqy", install.getAsJsonObject("app_data").get("appkey").getAsString());
		JsonObject start = sentEvents("phone_online").get(0);
		assertEquals("start_time", start.getAsJsonArray("op_data").get(0).getAsJsonObject().get("name").getAsString());
		// An empty install data shows the successful report cleared its saved copy.
		assertEquals("", AppTools.getInstallData(app));
	}

	@Test
	public void eventIsSentNow() throws Exception {
		startSdk(true);

		SGAgent.onPayEndEvent(1, "gem_60", "201");

		await(() -> !sentEvents("pay_end").isEmpty());
		JsonObject event = sentEvents("pay_end").get(0);
		assertEquals("1", event.get("value").getAsString());
		assertEquals("gem_60", event.getAsJsonObject("properties").get("product_id").getAsString());
		// Zero cached rows shows that an event sent at once is not also kept in the table.
		assertEquals(0, cached().size());
	}

	@Test
	public void cachedEventIsUploadedByTheHeartbeatAndDeleted() throws Exception {
		startSdk(true);
		// Mode 2 caches events instead of sending them; the base class sets it back to 1 after
		// each test.
		SGAgent.setReportMode(2);

		SGAgent.reportServerException("https://uc-a.example/api.php", "timeout");
		// The row must be in the table right after the call, before any looper run.
		assertEquals("server_exception", cached().get(0).getAsJsonObject().get("name").getAsString());
		assertTrue(sentEvents("server_exception").isEmpty());

		// One heartbeat interval of looper time starts the upload; the wait then covers the
		// network thread and the delete.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SGAgent.getHeartBeatTime()));
		await(() -> cached().size() == 0);
		JsonObject event = sentEvents("server_exception").get(0);
		assertEquals("https://uc-a.example/api.php", event.getAsJsonObject("properties").get("url").getAsString());
	}

	@Test
	public void offlineGameReportsItsUserAndUserOnline() throws Exception {
		startSdk(false);

		// An offline game makes a second info call carrying user_data, so the wait needs both that
		// call and a user_online event.
		await(() -> server.calls(AnalyticsServer.INFO).size() == 2 && !sentEvents("user_online").isEmpty());
		JsonObject user = JsonParser.parseString(server.calls(AnalyticsServer.INFO).get(1).body).getAsJsonObject()
				.getAsJsonObject("user_data");
		assertEquals(SGAgent.getOfflineGameAccountId(), user.get("m_user_id").getAsString());
		// The generated user_id is expected to be eight characters long.
		assertEquals(8, user.get("user_id").getAsString().length());
	}

	@Test
	public void exitCachesThePhoneOnlineEnd() throws Exception {
		startSdk(true);
		// The start event's unique_id ties it to the end event cached at exit.
		String session = sentEvents("phone_online").get(0).get("unique_id").getAsString();

		SGAgent.exitSdk();

		// The table is read with no wait, so exitSdk must write the end row before it returns.
		JsonObject end = cached().get(0).getAsJsonObject();
		assertEquals(session, end.get("unique_id").getAsString());
		assertEquals("end_time", end.getAsJsonArray("op_data").get(0).getAsJsonObject().get("name").getAsString());
	}

	@Test
	public void crashIsCachedWithTheLastLifecycleStepAndHandedOn() throws Exception {
		List<Throwable> handedOn = new ArrayList<>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// The recording handler is installed before startSdk, so the SDK's handler can hand
		// crashes on to it.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
		try {
			startSdk(true);
			SGAgent.onPause(app);
			IllegalStateException crash = new IllegalStateException("boom");

			// Calls the handler directly instead of throwing, so the test thread survives and can
			// check the cache.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

			JsonObject event = cached().get(0).getAsJsonObject();
			assertEquals("crash", event.get("name").getAsString());
			assertTrue(event.get("value").getAsString().contains("boom"));
			assertEquals("onPause", event.getAsJsonObject("properties").get("life_cycle").getAsString());
			assertSame(crash, handedOn.get(0));
		} finally {
			// Puts back the handler saved before the test, so later tests inherit neither the
			// recording one nor the SDK's.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
