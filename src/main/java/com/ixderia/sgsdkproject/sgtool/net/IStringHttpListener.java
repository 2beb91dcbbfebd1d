/*
 * Gets VolleyRequest's POST answer body as text, or its Volley error.
 */
package com.ixderia.sgsdkproject.sgtool.net;

import com.android.volley.VolleyError;

public interface IStringHttpListener {

	void onResponse(String response);

	void onErrorResponse(VolleyError error);
}
