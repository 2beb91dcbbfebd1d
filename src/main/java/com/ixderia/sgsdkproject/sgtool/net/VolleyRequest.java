/*
 * Both public methods go through post, which adds a StringRequest whose getParams returns the
 * caller's map, so Volley form-encodes it as the body. The JSON variant only adds a parse step
 * between Volley's text answer and the listener. One RequestQueue, made lazily from the
 * application context, is shared by every call.
 */
package com.ixderia.sgsdkproject.sgtool.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.json.JSONObject;

/**
 * Form-encoded POSTs over one Volley RequestQueue; the answers come back on the main thread.
 */
public class VolleyRequest {

	private static RequestQueue mRequestQueue;

	private static synchronized RequestQueue getQueue(Context pContext) {
		if (mRequestQueue == null) {
			// The application context keeps the process-long queue from holding an Activity alive;
			// synchronized getQueue stops two threads from creating two queues.
			mRequestQueue = Volley.newRequestQueue(pContext.getApplicationContext());
		}
		return mRequestQueue;
	}

	/** POSTs the params as a form; the answer must be a JSON object, else onErrorResponse gets a ParseError. */
	public static void sendPostJsonObjectRequest(Context pContext, String pUrl, Map<String, String> pParams, final IJsonObjectHttpListener pListener) {
		post(pContext, pUrl, pParams, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JSONObject json;
				try {
					// A body that is not a JSON object, such as an array, empty text or an HTML
					// page, throws here and becomes a ParseError instead of a crash.
					json = new JSONObject(response);
				} catch (Exception e) {
					if (pListener != null) {
						pListener.onErrorResponse(new ParseError(e));
					}
					// Returning here means the listener gets either the error or the parsed object
					// for one answer, never both.
					return;
				}
				if (pListener != null) {
					pListener.onResponse(json);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (pListener != null) {
					pListener.onErrorResponse(error);
				}
			}
		});
	}

	/** POSTs the params as a form; the answer is the body as text. */
	public static void sendPostStringRequest(Context pContext, String pUrl, Map<String, String> pParams, final IStringHttpListener pListener) {
		post(pContext, pUrl, pParams, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if (pListener != null) {
					pListener.onResponse(response);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (pListener != null) {
					pListener.onErrorResponse(error);
				}
			}
		});
	}

	private static void post(Context pContext, String pUrl, final Map<String, String> pParams, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		getQueue(pContext).add(new StringRequest(StringRequest.Method.POST, pUrl, listener, errorListener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls this when it builds the body on its network thread, so the map is
				// read then, not when post is called; a null or empty map sends no body.
				return pParams;
			}
		});
	}
}
