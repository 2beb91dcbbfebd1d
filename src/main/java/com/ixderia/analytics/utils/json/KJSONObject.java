package com.ixderia.analytics.utils.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject without checked exceptions: put never throws (a failure is only printed), and the
 * getters give null where a key is missing or of another type.
 */
public class KJSONObject extends JSONObject {

	public KJSONObject() {
		super();
	}

	public KJSONObject(String json) throws JSONException {
		super(json);
	}

	public static KJSONObject createJsonObject() {
		return new KJSONObject();
	}

	/** The parsed object, or null when json is no JSON object. */
	public static KJSONObject createJsonObject(String json) {
		try {
			return new KJSONObject(json);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public KJSONObject put(String name, Object value) {
		try {
			super.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public KJSONObject put(String name, int value) {
		// The cast boxes the value, so the call goes to put(String, Object) and not back into this
		// overload.
		return put(name, (Object) value);
	}

	@Override
	public KJSONObject put(String name, long value) {
		return put(name, (Object) value);
	}

	@Override
	public KJSONObject put(String name, boolean value) {
		return put(name, (Object) value);
	}

	@Override
	public KJSONObject put(String name, double value) {
		return put(name, (Object) value);
	}

	/** The object under name (a copy as KJSONObject), or null. */
	@Override
	public KJSONObject getJSONObject(String name) {
		Object value = opt(name);
		// Rebuilt from its text, so the result is detached from this object.
		return value instanceof JSONObject ? createJsonObject(value.toString()) : null;
	}

	/** The array under name (a copy as KJSONArray), or null. */
	@Override
	public KJSONArray getJSONArray(String name) {
		Object value = opt(name);
		return value instanceof JSONArray ? KJSONArray.createJsonArray(value.toString()) : null;
	}

	/** The value under name as text, or null when there is none. */
	@Override
	public String getString(String name) {
		return getString(name, null);
	}

	/** The value under name as text, or def when there is none. */
	public String getString(String name, String def) {
		Object value = opt(name);
		// A JSON null counts as missing. A number or boolean comes back as its text, for example 5
		// as "5".
		return value == null || value == JSONObject.NULL ? def : String.valueOf(value);
	}
}
