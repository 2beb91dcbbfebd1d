/*
 * Wraps one Volley RequestQueue behind static helpers for GET and POST requests that return byte
 * arrays, strings or JSON objects. Each static method looks up the lazily created singleton and
 * forwards its arguments to the matching instance method. The GET variants that take a map encode
 * it into the query string and delegate to the plain-URL variant. Each request wraps the caller's
 * VolleyCallback in Volley listeners that skip a null callback, and carries REQUEST_TAG so
 * stopRequest can cancel them all at once. Volley's default queue delivers results on the main
 * thread.
 */
package com.ixderia.analytics.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixderia.sgsdkproject.sgtool.net.ByteArrayRequest;
import com.ixderia.sgsdkproject.sgtool.net.HttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

public class VolleyRequest {

	/** volley应用请求 */
	private static volatile VolleyRequest mVolleyHttpRequest;
	/** volley请求队列 */
	private RequestQueue mRequestQueue;
	/** 请求过滤标签 */
	private static final String REQUEST_TAG = "request_tag";

	/**
	 * 初始化
	 * 
	 * @param pContext
	 */
	public static VolleyRequest getInstance(Context pContext) {
		// The check is repeated inside the lock, so concurrent first calls share one queue.
		if (null == mVolleyHttpRequest) {
			synchronized (VolleyRequest.class) {
				if (null == mVolleyHttpRequest) {
					// The application context is kept so the singleton holds no Activity. The
					// context passed on later calls is ignored once the instance exists.
					mVolleyHttpRequest = new VolleyRequest(pContext.getApplicationContext());
				}
			}
		}
		return mVolleyHttpRequest;
	}

	/**
	 * 私有构造函数
	 */
	private VolleyRequest(Context pContext) {
		// Volley.newRequestQueue builds and starts the queue with its own disk cache and network
		// dispatcher threads.
		mRequestQueue = Volley.newRequestQueue(pContext);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求连接
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调
	 */
	public static void sendGetByteArrayRequest(Context pContext, String pUrl, Map<String, String> pParams, VolleyCallback<byte[]> pVolleyCallback) {
		// Every static helper follows this pattern: it resolves the singleton with pContext and
		// forwards the remaining arguments unchanged.
		getInstance(pContext).sendGetByteArrayRequest(pUrl, pParams, pVolleyCallback);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求链接
	 * @param pVolleyCallback
	 *            请求回调
	 */
	public static void sendGetByteArrayRequest(Context pContext, String pUrl, VolleyCallback<byte[]> pVolleyCallback) {
		getInstance(pContext).sendGetByteArrayRequest(pUrl, pVolleyCallback);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求连接
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调
	 */
	public static void sendPostByteArrayRequest(Context pContext, String pUrl, Map<String, String> pParams, VolleyCallback<byte[]> pVolleyCallback) {
		// The params are sent as a form-encoded POST body through the getParams override in the
		// instance method.
		getInstance(pContext).sendPostByteArrayRequest(pUrl, pParams, pVolleyCallback);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求连接
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调
	 */
	public static void sendGetStringRequest(Context pContext, String pUrl, Map<String, String> pParams, VolleyCallback<String> pVolleyCallback) {
		getInstance(pContext).sendGetStringRequest(pUrl, pParams, pVolleyCallback);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求链接
	 * @param pVolleyCallback
	 *            请求回调
	 */
	public static void sendGetStringRequest(Context pContext, String pUrl, VolleyCallback<String> pVolleyCallback) {
		getInstance(pContext).sendGetStringRequest(pUrl, pVolleyCallback);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求连接
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调
	 */
	public static void sendPostStringRequest(Context pContext, String pUrl, Map<String, String> pParams, VolleyCallback<String> pVolleyCallback) {
		getInstance(pContext).sendPostStringRequest(pUrl, pParams, pVolleyCallback);
	}
	
	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求连接
	 * @param pValue
	 *            请求内容
	 * @param pVolleyCallback
	 *            回调
	 */
	public static void sendPostStringRequest(Context pContext, String pUrl, String pValue, VolleyCallback<String> pVolleyCallback) {
		// pValue is sent as the raw request body rather than as form parameters.
		getInstance(pContext).sendPostStringRequest(pUrl, pValue, pVolleyCallback);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求连接
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调
	 */
	public static void sendGetJsonObjectRequest(Context pContext, String pUrl, Map<String, String> pParams, VolleyCallback<JSONObject> pVolleyCallback) {
		getInstance(pContext).sendGetJsonObjectRequest(pUrl, pParams, pVolleyCallback);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求链接
	 * @param pVolleyCallback
	 *            请求回调
	 */
	public static void sendGetJsonObjectRequest(Context pContext, String pUrl, VolleyCallback<JSONObject> pVolleyCallback) {
		getInstance(pContext).sendGetJsonObjectRequest(pUrl, pVolleyCallback);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求链接
	 * @param pJsonRequest
	 *            请求内容
	 * @param pVolleyCallback
	 *            请求回调
	 */
	public static void sendPostJsonObjectRequest(Context pContext, String pUrl, JSONObject pJsonRequest, VolleyCallback<JSONObject> pVolleyCallback) {
		// The instance overload turns the JSONObject into a string, and a null object becomes a
		// request with no body.
		getInstance(pContext).sendPostJsonObjectRequest(pUrl, pJsonRequest, pVolleyCallback);
	}

	/**
	 * 请求总方法
	 * 
	 * @param pContext
	 *            上下文
	 * @param pUrl
	 *            请求链接
	 * @param pJsonRequest
	 *            请求内容
	 * @param pVolleyCallback
	 *            请求回调
	 */
	public static void sendPostJsonObjectRequest(Context pContext, String pUrl, String pJsonRequest, VolleyCallback<JSONObject> pVolleyCallback) {
		getInstance(pContext).sendPostJsonObjectRequest(pUrl, pJsonRequest, pVolleyCallback);
	}

	/**
	 * 取消请求
	 */
	public static void stopRequest(Context pContext) {
		// Every request created by this class carries the same tag, so this cancels all of them,
		// whichever method issued them.
		getInstance(pContext).stopRequest();
	}

	/**
	 * get发送byte[]请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendGetByteArrayRequest(String pRequestUrlString, Map<String, String> pParams, VolleyCallback<byte[]> pVolleyCallback) {
		// A null or empty map leaves sParams empty, and the URL is then used unchanged.
		String sParams = "";
		if(pParams != null && !pParams.isEmpty()){
			sParams = HttpUtils.format(pParams);
		}
		StringBuilder urlBuilder = new StringBuilder(pRequestUrlString);
		// If HttpUtils.format yields "a=1&b=2", the URL becomes the base followed by "?a=1&b=2".
		if (sParams != null && sParams.length() > 0) {
			urlBuilder.append("?");
			urlBuilder.append(sParams);
		}
		sendGetByteArrayRequest(urlBuilder.toString(), pVolleyCallback);
	}

	/**
	 * get发送byte[]请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendGetByteArrayRequest(String pRequestUrlString, final VolleyCallback<byte[]> pVolleyCallback) {
		// A plain GET with no body; the callback may be null, in which case the result is dropped.
		ByteArrayRequest byteArrayRequest = new ByteArrayRequest(
				ByteArrayRequest.Method.GET,
				pRequestUrlString,
				new Response.Listener<byte[]>() {

					@Override
					public void onResponse(byte[] response) {
						if (pVolleyCallback != null) {
							pVolleyCallback.onResponse(response);
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if(pVolleyCallback != null){
							pVolleyCallback.onErrorResponse(error);
						}
					}
				});
		byteArrayRequest.setTag(REQUEST_TAG);
		mRequestQueue.add(byteArrayRequest);
	}

	/**
	 * post发送byte[]请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendPostByteArrayRequest(String pRequestUrlString, final Map<String, String> pParams, final VolleyCallback<byte[]> pVolleyCallback) {
		ByteArrayRequest byteArrayRequest = new ByteArrayRequest(
				ByteArrayRequest.Method.POST,
				pRequestUrlString,
				new Response.Listener<byte[]>() {

					@Override
					public void onResponse(byte[] response) {
						if (pVolleyCallback != null) {
							pVolleyCallback.onResponse(response);
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if(pVolleyCallback != null){
							pVolleyCallback.onErrorResponse(error);
						}
					}
				}) {

			// Volley's default getBody form-encodes this map as the POST body, and a null or empty
			// map sends no body.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return pParams;
			}
		};
		byteArrayRequest.setTag(REQUEST_TAG);
		mRequestQueue.add(byteArrayRequest);
	}

	/**
	 * get发送String请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendGetStringRequest(String pRequestUrlString, Map<String, String> pParams, VolleyCallback<String> pVolleyCallback) {
		// The same query-string rule as the byte-array GET: parameters are appended after "?" only
		// when the encoded string is non-empty.
		String sParams = "";
		if(pParams != null && !pParams.isEmpty()){
			sParams = HttpUtils.format(pParams);
		}
		StringBuilder urlBuilder = new StringBuilder(pRequestUrlString);
		if (sParams != null && sParams.length() > 0) {
			urlBuilder.append("?");
			urlBuilder.append(sParams);
		}
		sendGetStringRequest(urlBuilder.toString(), pVolleyCallback);
	}

	/**
	 * get发送String请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendGetStringRequest(String pRequestUrlString, final VolleyCallback<String> pVolleyCallback) {
		StringRequest stringRequest = new StringRequest(
				StringRequest.Method.GET,
				pRequestUrlString,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (pVolleyCallback != null) {
							pVolleyCallback.onResponse(response);
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if(pVolleyCallback != null){
							pVolleyCallback.onErrorResponse(error);
						}
					}
				});
		stringRequest.setTag(REQUEST_TAG);
		mRequestQueue.add(stringRequest);
	}

	/**
	 * post发送String请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendPostStringRequest(String pRequestUrlString, final Map<String, String> pParams, final VolleyCallback<String> pVolleyCallback) {
		// StringRequest decodes the reply using the response's charset header before onResponse
		// receives it.
		StringRequest stringRequest = new StringRequest(
				StringRequest.Method.POST,
				pRequestUrlString,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (pVolleyCallback != null) {
							pVolleyCallback.onResponse(response);
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if(pVolleyCallback != null){
							pVolleyCallback.onErrorResponse(error);
						}
					}
				}) {

			// The map is form-encoded into the body by Volley, as in the byte-array POST.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return pParams;
			}
		};
		stringRequest.setTag(REQUEST_TAG);
		mRequestQueue.add(stringRequest);
	}

	/**
	 * post发送String请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pValue
	 *            请求内容
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendPostStringRequest(String pRequestUrlString, final String pValue, final VolleyCallback<String> pVolleyCallback) {
		StringRequest stringRequest = new StringRequest(
				StringRequest.Method.POST,
				pRequestUrlString,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (pVolleyCallback != null) {
							pVolleyCallback.onResponse(response);
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if(pVolleyCallback != null){
							pVolleyCallback.onErrorResponse(error);
						}
					}
				}) {

			@Override
			public byte[] getBody() {
				try {
					// A null pValue sends a POST with no body.
					return pValue == null ? null : pValue.getBytes("utf-8");
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a required charset on every Java platform, so this branch would
					// only log and send no body.
					VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", pValue, "utf-8");
					return null;
				}
			}
		};
		stringRequest.setTag(REQUEST_TAG);
		mRequestQueue.add(stringRequest);
	}

	/**
	 * get发送json请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pParams
	 *            参数
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendGetJsonObjectRequest(String pRequestUrlString, Map<String, String> pParams, VolleyCallback<JSONObject> pVolleyCallback) {
		// The same query-string rule as the other GET variants; the encoded map is appended after
		// "?".
		String sParams = "";
		if(pParams != null && !pParams.isEmpty()){
			sParams = HttpUtils.format(pParams);
		}
		StringBuilder urlBuilder = new StringBuilder(pRequestUrlString);
		if (sParams != null && sParams.length() > 0) {
			urlBuilder.append("?");
			urlBuilder.append(sParams);
		}
		sendGetJsonObjectRequest(urlBuilder.toString(), pVolleyCallback);
	}

	/**
	 * get发送json请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendGetJsonObjectRequest(String pRequestUrlString, final VolleyCallback<JSONObject> pVolleyCallback) {
		// This constructor passes no body, so the GET carries only the URL. The reply is parsed
		// into a JSONObject before the callback sees it.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				JsonObjectRequest.Method.GET,
				pRequestUrlString,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (pVolleyCallback != null) {
							pVolleyCallback.onResponse(response);
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if(pVolleyCallback != null){
							pVolleyCallback.onErrorResponse(error);
						}
					}
				});
		jsonObjectRequest.setTag(REQUEST_TAG);
		mRequestQueue.add(jsonObjectRequest);
	}

	/**
	 * post发送json请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pJsonRequest
	 *            请求内容
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendPostJsonObjectRequest(String pRequestUrlString, JSONObject pJsonRequest, VolleyCallback<JSONObject> pVolleyCallback) {
		// Converting to a string lets both JSON POST overloads share a single request builder.
		sendPostJsonObjectRequest(pRequestUrlString, pJsonRequest == null ? null : pJsonRequest.toString(), pVolleyCallback);
	}

	/**
	 * post发送json请求
	 * 
	 * @param pRequestUrlString
	 *            请求地址
	 * @param pJsonRequest
	 *            请求内容
	 * @param pVolleyCallback
	 *            回调，可为空
	 */
	public void sendPostJsonObjectRequest(String pRequestUrlString, final String pJsonRequest, final VolleyCallback<JSONObject> pVolleyCallback) {
		// JsonObjectRequest sends the string with a JSON content type and parses the reply as a
		// JSONObject. A reply that is not valid JSON reaches onErrorResponse as a parse error
		// instead of onResponse.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				JsonObjectRequest.Method.POST,
				pRequestUrlString,
				pJsonRequest,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (pVolleyCallback != null) {
							pVolleyCallback.onResponse(response);
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if(pVolleyCallback != null){
							pVolleyCallback.onErrorResponse(error);
						}
					}
				});
		jsonObjectRequest.setTag(REQUEST_TAG);
		mRequestQueue.add(jsonObjectRequest);
	}

	/**
	 * 停止当前请求
	 */
	public void stopRequest() {
		// cancelAll removes queued and in-flight requests with this tag, and a cancelled request
		// delivers neither a response nor an error to its callback.
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(REQUEST_TAG);
		}
	}

}
