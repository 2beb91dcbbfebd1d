/*
 * Builds a form body from a parameter map, in the map's own iteration order, unsorted unlike
 * MD5Utils, so pass an SGTreeMap for key order.
 */
package com.ixderia.sgsdkproject.sgtool.net;

import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

	/** The params URL-encoded (UTF-8) as "k1=v1&k2=v2"; a null value as "". */
	public static String format(Map<String, String> params) {
		StringBuilder text = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (text.length() > 0) {
					text.append('&');
				}
				text.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
			}
		} catch (Exception e) {
			// A null key or an encoding failure ends the loop early, and the pairs joined so far
			// are still returned.
			e.printStackTrace();
		}
		return text.toString();
	}
}
