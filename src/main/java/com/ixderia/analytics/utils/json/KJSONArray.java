package com.ixderia.analytics.utils.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONArray whose object getter throws no checked exception.
 */
public class KJSONArray extends JSONArray {

	public KJSONArray() {
		super();
	}

	public KJSONArray(String json) throws JSONException {
		super(json);
	}

	public static KJSONArray createJsonArray() {
		return new KJSONArray();
	}

	/** The parsed array, or null when json is no JSON array. */
	public static KJSONArray createJsonArray(String json) {
		try {
			return new KJSONArray(json);
		} catch (Exception e) {
			return null;
		}
	}

	/** The object at index (a copy as KJSONObject), or null. */
	@Override
	public KJSONObject getJSONObject(int index) {
		// opt gives null for an index past the end or below zero, so no exception is thrown.
		Object value = opt(index);
		// Rebuilt from its text, so changes to the result do not reach this array.
		return value instanceof JSONObject ? KJSONObject.createJsonObject(value.toString()) : null;
	}
}
