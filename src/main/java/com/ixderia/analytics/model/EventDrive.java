package com.ixderia.analytics.model;

import com.ixderia.analytics.manager.HandleAction;

import java.util.UUID;

/**
 * An event made of steps (OperateData) that share one unique id, such as the start and end of an
 * online session. Each step is handed to the HandleAction that was running when the drive was made;
 * a drive made before the SDK started or after it stopped records nothing.
 */
public class EventDrive extends EventData {

	private final HandleAction mHandleAction;
	/**
	 * One id for the whole drive, so its start and end steps can be matched.
	 */
	private final String mUniqueId = UUID.randomUUID().toString();
	private boolean mReportNow;
	private OperateData mOperateData;

	public EventDrive(String name, HandleAction handleAction) {
		super(name);
		mHandleAction = handleAction;
	}

	/** True: each step is sent at once; false: it is cached for the next batch. */
	public void setReportNow(boolean reportNow) {
		mReportNow = reportNow;
	}

	public boolean isReportNow() {
		return mReportNow;
	}

	public void onEvent(OperateData operateData) {
		// Only the latest step is kept, and onEventDrive reads it back through getOperateData. So
		// each step must be handed on before the next one is set.
		mOperateData = operateData;
		if (mHandleAction != null) {
			mHandleAction.onEventDrive(this);
		}
	}

	public String getUniqueId() {
		return mUniqueId;
	}

	/** The step last recorded. */
	public OperateData getOperateData() {
		return mOperateData;
	}
}
