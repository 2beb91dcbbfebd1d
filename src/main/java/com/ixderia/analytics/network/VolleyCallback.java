/*
 * Receives a Volley answer parsed as T, or the request's error.
 */
package com.ixderia.analytics.network;

import com.android.volley.VolleyError;

public interface VolleyCallback<T> {

	void onResponse(T response);

	void onErrorResponse(VolleyError error);
}
