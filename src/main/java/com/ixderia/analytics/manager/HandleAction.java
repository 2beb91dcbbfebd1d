package com.ixderia.analytics.manager;

import android.content.Context;

import com.cynevel.sdk.utils.HandlerUtils;
import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.analytics.SGAgent;
import com.ixderia.analytics.model.EventData;
import com.ixderia.analytics.model.EventDrive;
import com.ixderia.analytics.model.UserData;
import com.ixderia.analytics.utils.SGDatabaseUtils;
import com.ixderia.analytics.utils.json.KJSONObject;

/**
 * The running analytics: sends the install report, starts the phone_online drive once the report
 * is answered (so later requests carry the auit it gave), and every heartbeat uploads a batch of
 * cached events. Events go out at once or into the cache by SGAgent's report mode.
 */
public class HandleAction {

	private final Context mContext;
	private boolean isExit = false;

	/**
	 * The task reposts itself after each batch query, so one post keeps the heartbeat running
	 * until exitSdk removes it.
	 */
	private final Runnable mHeartBeat = new Runnable() {
		@Override
		public void run() {
			DataFactory.queryCacheEventData(mContext, SGAgent.getMaxBatchReportCount(), new QueryCallback() {
				@Override
				public void onCallback(KJSONObject json, SGDatabaseUtils.QueryData queryData) {
					// A null json means no rows are cached, so nothing is sent this round.
					if (json != null) {
						RequestControl.getInstance().sendCacheEvent(json, queryData);
					}
				}
			});
			HandlerUtils.postDelayed(this, SGAgent.getHeartBeatTime());
		}
	};

	public HandleAction(Context context) {
		mContext = context;
	}

	public void init(String appkey, String channel) {
		SGDebug.d(this, "init appkey=" + appkey + ", channel=" + channel);
		RequestControl.getInstance().sendInstall(new SendInstallCallback() {
			@Override
			public void onCallback(boolean success) {
				SGDebug.d(HandleAction.this, "sendInstall success=" + success);
				// The install answer can arrive after exitSdk. isExit stops it from starting the
				// drive and heartbeat then. They start whether the report succeeded or not.
				if (!isExit) {
					CommonEventControl.onPhoneOnlineEventStart();
					HandlerUtils.postDelayed(mHeartBeat, SGAgent.getHeartBeatTime());
				}
			}
		});
	}

	public void exitSdk() {
		CommonEventControl.onPhoneOnlineEventEnd();
		isExit = true;
		HandlerUtils.removeCallbacks(mHeartBeat);
	}

	public void onReportUserData(UserData userData) {
		RequestControl.getInstance().sendUserData(DataFactory.packUserData(mContext, userData));
	}

	public void onEvent(EventData eventData) {
		// Mode 1 sends each event at once. Any other value caches it for the next heartbeat batch.
		if (SGAgent.getReportMode() == 1) {
			RequestControl.getInstance().sendNowEvent(DataFactory.packNowSendEventData(mContext, eventData));
		} else {
			DataFactory.addCacheEventData(mContext, eventData);
		}
	}

	/** A step of a drive: sent at once when the drive says so, else cached (written before this returns). */
	public void onEventDrive(EventDrive eventDrive) {
		if (eventDrive.isReportNow()) {
			RequestControl.getInstance().sendNowEvent(DataFactory.packNowSendEventDataLine(mContext, eventDrive));
		} else {
			DataFactory.addCacheEventDataLine(mContext, eventDrive);
		}
	}
}
