package com.ixderia.analytics;

import android.content.Context;

import com.ixderia.analytics.manager.RequestControl;
import com.ixderia.analytics.utils.SGDatabaseUtils;
import com.ralletix.sdk.VgpApp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AnalyticsServer;
import standin.StandInServer;

/** A stand-in analytics server per test, and the SDK's singletons made afresh for each test's app. */
public abstract class AnalyticsTestBase {
	protected StandInServer server;
	protected Context app;

	@Before
	public void startServer() throws Exception {
		// The previous SDK is shut down before its singletons are dropped.
		SGAgent.exitSdk();
		// Nulling these makes the next getInstance build them again for this test's application.
		clear(RequestControl.class, "INSTANCE");
		clear(SGDatabaseUtils.class, "mInstance");
		app = RuntimeEnvironment.getApplication();
		server = new StandInServer();
		AnalyticsServer.install(server);
		server.start();
	}

	@After
	public void stopServer() {
		SGAgent.exitSdk();
		// Report mode and cache cap are static and would leak into the next test, so they go back
		// to 1 and 300.
		SGAgent.setReportMode(1);
		SGAgent.setMaxCacheEventCount(300);
		server.stop();
	}

	/**
	 * Sets a static field to null. The name must match the declared field, or NoSuchFieldException
	 * is thrown.
	 */
	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** Runs the main looper until the condition holds (Volley and the database work on threads of their own). */
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		VgpApp.waitFor(condition);
	}

	/** Starts the SDK and waits for the install report's answer (the phone_online start follows it). */
	protected void startSdk(boolean isOnlineGame) throws InterruptedException {
		SGAgent.initSdk(app, isOnlineGame);
		// Returns only after phone_online has reached the server, so calls counted later come
		// after start-up traffic.
		await(() -> !sentEvents("phone_online").isEmpty());
	}

	/** The events of this name the server was sent, oldest first. */
	protected List<JsonObject> sentEvents(String name) {
		List<JsonObject> found = new ArrayList<>();
		for (StandInServer.Call call : server.calls(AnalyticsServer.OP)) {
			// Each OP body is a JSON object whose "event" array holds the batch. A body of another
			// shape throws here.
			for (JsonElement event : JsonParser.parseString(call.body).getAsJsonObject().getAsJsonArray("event")) {
				if (name.equals(event.getAsJsonObject().get("name").getAsString())) {
					found.add(event.getAsJsonObject());
				}
			}
		}
		return found;
	}

	/** The cached events, as the event table holds them. */
	protected JsonArray cached() {
		SGDatabaseUtils db = SGDatabaseUtils.getInstance(app);
		db.open();
		// At most 1000 rows. Pairing open with close keeps the shared open count balanced.
		SGDatabaseUtils.QueryData rows = db.queryDataFromEventWithLimit(1000);
		db.close();
		return JsonParser.parseString(rows.jsonStr).getAsJsonArray();
	}
}
