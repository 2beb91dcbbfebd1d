package com.ixderia.sgsdkproject.sgtool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

	/** Lower-case hex MD5 of the UTF-8 bytes of text. */
	public static String md5(String text) {
		try {
			// UTF-8 is fixed, so the digest does not depend on the default charset. A null text
			// ends in the catch as "".
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Signs the params: "k1=v1&k2=v2..." in key order, a null value as "", then the key appended,
	 * and the MD5 of that text.
	 */
	public static String getMD5WithKey(Map<String, String> params, String key) {
		StringBuilder text = new StringBuilder();
		// TreeMap sorts the keys. For example, {b=2, a=1} with key "K" signs "a=1&b=2K". The key
		// is appended with no separator, and a null map key throws.
		for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
		}
		return md5(text.append(key).toString());
	}
}
