/*
 * Gets VolleyRequest's POST answer as a JSON object; unparsable bodies arrive as ParseError.
 */
package com.ixderia.sgsdkproject.sgtool.net;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IJsonObjectHttpListener {

	void onResponse(JSONObject response);

	void onErrorResponse(VolleyError error);
}
