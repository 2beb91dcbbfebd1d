/*
 * Answer to the install report; HandleAction starts the heartbeat unless exited, whatever success
 * is.
 */
package com.ixderia.analytics.manager;

public interface SendInstallCallback {

	void onCallback(boolean success);
}
