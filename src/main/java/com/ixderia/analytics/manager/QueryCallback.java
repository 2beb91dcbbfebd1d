package com.ixderia.analytics.manager;

import com.ixderia.analytics.utils.SGDatabaseUtils;
import com.ixderia.analytics.utils.json.KJSONObject;

/**
 * Receives the result of a cached-event query: the rows and their upload payload.
 */
public interface QueryCallback {

	/** json is the upload payload of the queried rows, null when there are none. */
	void onCallback(KJSONObject json, SGDatabaseUtils.QueryData queryData);
}
