/*
 * Defines integer result codes grouped by hundreds (1xx for network and init, 2xx for login, 3xx
 * for pay) and a static table that maps each code to a user-facing message, which getMessage
 * reads.
 */
package com.cynevel.sdk.constants;

import java.util.HashMap;

public class ResultCode {
	public static final int CODE_NO_NETWORK = 101;
	public static final int CODE_NET_ERROR = 102;
	
	public static final int CODE_INIT_SUCCESS = 103;
	public static final int CODE_INIT_FAIL = 104;
	public static final int CODE_UNINIT = 105;

	public static final int CODE_LOGIN_SUCCESS = 201;
	public static final int CODE_LOGIN_FAIL = 202;
	public static final int CODE_LOGIN_TIMEOUT = 203;
	public static final int CODE_LOGIN_CANCEL = 204;

	public static final int CODE_PAY_SUCCESS = 301;
	public static final int CODE_PAY_FAIL = 302;
	public static final int CODE_PAY_CANCEL = 303;
	public static final int CODE_PAY_PARAM_ERROR = 304;
	public static final int CODE_PAY_TIMEOUT = 305;
	public static final int CODE_PAY_NOSMS_PAYTYPE = 306;	//没有合适的短代计费方式
	public static final int CODE_PAY_NOSNOW_PAYTYPE = 307;	//此计费点没有SnowPay支付
	
	/**
	 * PAY_CHECK_TIMEOUT sits outside the grouped ranges and has no entry in the message map, so
	 * getMessage(4000) returns the unknown-error text.
	 */
	public static final int PAY_CHECK_TIMEOUT = 4000;
	
	
	/**
	 * Filled once by the static block below and not changed anywhere else in this class; its keys
	 * are the codes above, autoboxed to Integer.
	 */
	private static final HashMap<Integer, String> CODE_MSG_MAP = new HashMap<Integer, String>();
	static{
		CODE_MSG_MAP.put(CODE_NO_NETWORK, "没有网络连接");
		CODE_MSG_MAP.put(CODE_NET_ERROR, "网络连接错误");
		
		CODE_MSG_MAP.put(CODE_INIT_SUCCESS, "初始化成功");
		CODE_MSG_MAP.put(CODE_INIT_FAIL, "初始化失败");
		CODE_MSG_MAP.put(CODE_UNINIT, "没有初始化");
		
		CODE_MSG_MAP.put(CODE_LOGIN_SUCCESS, "登录成功");
		CODE_MSG_MAP.put(CODE_LOGIN_FAIL, "登录失败");
		CODE_MSG_MAP.put(CODE_LOGIN_TIMEOUT, "登录超时");
		CODE_MSG_MAP.put(CODE_LOGIN_CANCEL, "登录取消");

		CODE_MSG_MAP.put(CODE_PAY_SUCCESS, "支付成功");
		CODE_MSG_MAP.put(CODE_PAY_FAIL, "支付失败");
		CODE_MSG_MAP.put(CODE_PAY_CANCEL, "支付取消");
		CODE_MSG_MAP.put(CODE_PAY_PARAM_ERROR, "参数错误");
		CODE_MSG_MAP.put(CODE_PAY_TIMEOUT, "支付请求超时");
		
		CODE_MSG_MAP.put(CODE_PAY_NOSMS_PAYTYPE, "没有合适的短代计费方式");
		CODE_MSG_MAP.put(CODE_PAY_NOSNOW_PAYTYPE, "此计费点没有SnowPay支付");
	}
	
	/**
	 * Returns the mapped text, or the generic unknown-error string for any code without an entry,
	 * for example getMessage(999), so the result is never null.
	 */
	public static final String getMessage(int pResultCode){
		String msg = CODE_MSG_MAP.get(pResultCode);
		return msg == null ? "未知错误" : msg;
	}

}
