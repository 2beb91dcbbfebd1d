package com.ixderia.analytics.model;

import com.ixderia.analytics.manager.AppTools;

/**
 * One step of an EventDrive, such as its start_time or end_time, stamped when it is made.
 */
public class OperateData {

	private final String name;
	private final long time;

	public OperateData(String name) {
		this.name = name;
		// Uses the same server-clock stamp as EventData, taken when the step is made rather than
		// when it is sent.
		this.time = System.currentTimeMillis() + AppTools.getTimeInterval();
	}

	public String getName() {
		return name;
	}

	/** Null: the steps the SDK records carry only their time. */
	public String getValue() {
		return null;
	}

	public long getTime() {
		return time;
	}
}
