/*
 * Tests the analytics SDK's caching and retry rules, each with a fresh server and singletons from
 * AnalyticsTestBase. Events that fail to send must land in the event table that cached() reads. A
 * refused reply with no time must leave the clock offset alone. A refused batch in report mode 2
 * must stay cached until the cache holds more rows than its cap. Install data kept while the
 * server is down must be sent at the next start and then cleared.
 */
package com.ixderia.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixderia.analytics.manager.AppTools;
import com.ixderia.analytics.utils.SGDatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.AnalyticsServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsRulesTest extends AnalyticsTestBase {
	/**
	 * A sentinel offset that no reply is expected to produce, so any change shows a reply's time
	 * was applied.
	 */
	private static final long UNSET = 987654321L;

	/**
	 * Advances the main looper by one heartbeat interval, so the periodic upload of report mode 2
	 * runs once.
	 */
	private void heartbeat() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SGAgent.getHeartBeatTime()));
	}

	@Test
	public void nowEventThatFailsIsCached() throws Exception {
		startSdk(true);
		server.stop();

		SGAgent.onEvent("level_up", "5");

		// the start's phone_online may be cached too, when the server stopped before its reply
		await(() -> cached().toString().contains("level_up"));
		JsonArray events = cached();
		// The loop keeps the last matching row; only one level_up is sent, so there is one match.
		JsonObject event = null;
		for (JsonElement each : events) {
			if ("level_up".equals(each.getAsJsonObject().get("name").getAsString())) {
				event = each.getAsJsonObject();
			}
		}
		assertEquals("5", event.get("value").getAsString());

		// two users of the database: the first close leaves it open for the other
		SGDatabaseUtils db = SGDatabaseUtils.getInstance(app);
		db.open();
		db.open();
		db.close();
		// The count taken after the first close has to match what cached() read, which shows the
		// connection still works for the second user.
		assertEquals(events.size(), db.queryDataCountFromEvent());
		db.close();
	}

	@Test
	public void aRefusalWithoutTimeKeepsTheClockOffset() throws Exception {
		// Every op call gets HTTP 200 with code 4001 and no "time" field, so the event is refused
		// rather than lost in transit.
		server.route(AnalyticsServer.OP, call -> new StandInServer.Reply(200, "{\"code\":4001,\"msg\":\"refused\"}"));
		startSdk(true);
		AppTools.setTimeInterval(app, UNSET);

		SGAgent.onEvent("level_up", "5");

		await(() -> cached().toString().contains("level_up"));
		assertEquals(UNSET, AppTools.getTimeInterval());
	}

	@Test
	public void refusedBatchKeepsItsRowsUntilTheCacheIsOverItsCap() throws Exception {
		startSdk(true);
		SGAgent.setReportMode(2);
		for (int i = 0; i < 3; i++) {
			SGAgent.onEvent("level_up");
		}
		// An auit value the server never issued, which the test expects to get the next batch
		// refused.
		AppTools.setAuit(app, "not-given-out");
		// Counts the op calls made so far, so the wait below can see exactly one more upload from
		// the heartbeat.
		int sent = server.calls(AnalyticsServer.OP).size();
		// the reply's "time" replaces this offset once the reply is handled
		AppTools.setTimeInterval(app, UNSET);

		heartbeat();
		await(() -> server.calls(AnalyticsServer.OP).size() == sent + 1 && AppTools.getTimeInterval() != UNSET);
		// the handler counts the rows on a thread of its own
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Three rows under the cap all stay cached after the refusal.
		assertEquals(3, cached().size());

		// With the cap at 2, the three cached rows exceed it, so the next refused upload is
		// expected to drop all of them.
		SGAgent.setMaxCacheEventCount(2);
		heartbeat();
		await(() -> cached().size() == 0);
	}

	@Test
	public void failedInstallIsKeptAndSentAtTheNextStart() throws Exception {
		// The server is stopped before init, so the install report fails and its JSON is kept in
		// the install data.
		server.stop();
		SGAgent.initSdk(app, true);
		await(() -> !AppTools.getInstallData(app).isEmpty());
		String kept = AppTools.getInstallData(app);
		SGAgent.exitSdk();
		// The stopped server is not restarted; a new one gets its routes installed before it
		// starts.
		server = new StandInServer();
		AnalyticsServer.install(server);
		server.start();

		startSdk(true);

		// The new server's first info call must carry exactly the kept install JSON. Both sides
		// are compared as parsed trees, so key order and spacing do not matter.
		assertEquals(JsonParser.parseString(kept), JsonParser.parseString(server.calls(AnalyticsServer.INFO).get(0).body));
		assertTrue(AppTools.getInstallData(app).isEmpty());
	}
}
