/*
 * Sends a third-party login token to the login server as a signed POST. getUrlLogin picks the
 * endpoint from SGProxy flags. doRequest gathers the parameters in an SGTreeMap, signs them with
 * MD5Utils and LOGIN_SING_KEY, and posts them through VolleyRequest. The reply goes straight to
 * the listener it is given.
 */
package com.cynevel.sdk.game.channel;

import android.content.Context;

import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.utils.SGDebug;
import com.cynevel.sdk.utils.ServerUrl;
import com.ixderia.analytics.utils.json.KJSONObject;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.MD5Utils;
import com.ixderia.sgsdkproject.sgtool.SGTreeMap;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;

public class LoginTask {
	public static final String URL_LOGIN = "https://login.studio-one.example/api.php?s=ThreeLogin/index";
	public static final String URL_LOGIN_QP = "https://login.card-hall.example/api.php?s=ThreeLogin/index";

	public static final String URL_LOGIN_TEST = "https://test-login.studio-one.example/api.php?s=ThreeLogin/index";
	

	public static final String LOGIN_SING_KEY = "YOUR_LOGIN_SIGN_KEY";
	
	
	/**
	 * The online-game flag is checked first and chooses between the card-hall test and live
	 * endpoints. After that, the test flag wins over the QP flag, so test plus QP gives
	 * URL_LOGIN_TEST. With online false, test false and QP true, the result is URL_LOGIN_QP.
	 */
	public static String getUrlLogin() {
		if(SGProxy.getInstance().isOnlineGame()){
			if(SGProxy.getInstance().isTestServer()){
				return "https://test-login.card-hall.example/api.php?s=ThreeLogin/index";
			}else{
				return URL_LOGIN_QP;
			}
		}
		if (SGProxy.getInstance().isTestServer()) {
			return URL_LOGIN_TEST;
		}
		if (SGProxy.getInstance().isQP()) {
			return URL_LOGIN_QP;
		} else {
			return URL_LOGIN;
		}
	}



	/**
	 * Returns a fresh object on each call; the class keeps no per-instance state.
	 */
	public static LoginTask newInstance() {
		return new LoginTask();
	}

	public void doRequest(Context context, String loginType, String returnType, String token, KJSONObject extraInfo, IJsonObjectHttpListener pJsonObjectHttpListener) {
		SGTreeMap _TreeMap = new SGTreeMap();
		_TreeMap.put("token", token);	// 三方平台登录后返回的token
		_TreeMap.put("returntype", returnType);	// 返回数据格式
		_TreeMap.put("logintype", loginType);	// 三方登录平台
		
		_TreeMap.put("channel", DeviceUtil.getChannel(context));
		_TreeMap.put("appkey", DeviceUtil.getAppKey(context));
		_TreeMap.put("imei", DeviceUtil.getIMEI(context));
		// The signature covers only the six entries put so far. ext is added after signing, so it
		// is sent but is not part of sig, and moving its put above this line would change the
		// signed content.
		_TreeMap.put("sig", MD5Utils.getMD5WithKey(_TreeMap, LOGIN_SING_KEY));
		
		if(extraInfo != null){
			_TreeMap.put("ext", extraInfo.toString());
		}
		
		// getUrlLogin is called again for the log line and reads the same SGProxy flags as this
		// call.
		VolleyRequest.sendPostJsonObjectRequest(context, ServerUrl.of(getUrlLogin()), _TreeMap, pJsonObjectHttpListener);
		SGDebug.i("loginUrl——>" + getUrlLogin());
	}
}
