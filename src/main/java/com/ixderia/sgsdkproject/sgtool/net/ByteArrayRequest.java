package com.ixderia.sgsdkproject.sgtool.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A Volley request whose answer is the raw body. POST callers override getParams for a form body.
 */
public class ByteArrayRequest extends Request<byte[]> {

	private final Response.Listener<byte[]> mListener;

	public ByteArrayRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
	}

	@Override
	protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
		// The body is passed through as raw bytes with no charset. The cache headers let Volley's
		// cache reuse the answer.
		return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(byte[] response) {
		// A null listener lets a caller send a request without wanting the body.
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}
}
