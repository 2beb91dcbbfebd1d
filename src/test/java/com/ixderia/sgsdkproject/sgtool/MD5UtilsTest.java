/*
 * Checks MD5Utils.getMD5WithKey. Params inserted as token, appkey, channel must be signed in
 * sorted key order as key=value pairs joined by "&", with an empty value kept as "key=". The
 * secret follows straight after, and the result is lowercase hex.
 */
package com.ixderia.sgsdkproject.sgtool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public class MD5UtilsTest {

	@Test
	public void signsTheParamsInKeyOrderWithTheKeyAppended() throws Exception {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("token", "t 1");
		params.put("appkey", "k");
		params.put("channel", "");

		// %032x keeps the leading zeros that BigInteger's hex form would drop, giving 32 digits.
		String expected = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
				.digest("appkey=k&channel=&token=t 1SECRET".getBytes(StandardCharsets.UTF_8))));
		assertEquals(expected, MD5Utils.getMD5WithKey(params, "SECRET"));
	}
}
