package com.ixderia.analytics.model;

import com.ixderia.analytics.manager.AppTools;

import java.util.Map;

/**
 * One event: a name, an optional value and properties, and the time it happened on the server's
 * clock.
 */
public class EventData {

	private final String name;
	private final long time;
	private String value;
	private Map<String, String> properties;

	public EventData(String name) {
		this.name = name;
		// Stamped once, at creation, as device time plus the offset AppTools keeps. For example,
		// 1000 ms plus an offset of 250 gives 1250.
		this.time = System.currentTimeMillis() + AppTools.getTimeInterval();
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	/** The map is kept, not copied: entries put in it later are sent too. */
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
}
