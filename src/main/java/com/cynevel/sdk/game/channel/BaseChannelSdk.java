/*
 * Base for channel SDK adapters. init stores the activity, registers this object for activity
 * callbacks and copies its settings from the SGProxy singleton, then resolves the pay-event URL.
 * loginBoundRequest sends a third-party login token through LoginTask and turns the JSON reply
 * into a VoSGLoginData for the caller's callback. init must run before a login request, because
 * the error path reads mActivity. On success, the server's mid is also kept in mSdkUserId.
 */
package com.cynevel.sdk.game.channel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.common.ActivityListenerAdapter;
import com.cynevel.sdk.game.order.OrderEventMrg;
import com.cynevel.sdk.game.order.OrderEventUtils;
import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.analytics.utils.json.KJSONObject;
import com.ixderia.analytics.SGAgent;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;

import org.json.JSONObject;

public abstract class BaseChannelSdk extends ActivityListenerAdapter {
	protected Activity mActivity;
	protected OrderEventMrg mOrderEventMrg;
	/**
	 * Copied from SGProxy in init and false until then, like isNeedLogin.
	 */
	protected boolean isServerNotifyDeliverGoods;
	
	protected boolean isNeedLogin;
	protected boolean isLandScape = false;
	/**
	 * Empty unless a subclass sets it before init runs; init then falls back to the app key from
	 * DeviceUtil.
	 */
	protected String urlNickname = "";

	protected String payEventUrl = "";

	protected String mSdkUserId = "";
	
	public void init(Activity pActivity, KJSONObject pSdkParamsJSON){
		mActivity = pActivity;
		SGProxy.getInstance().registerActivityListener(this);
		
		isLandScape = SGProxy.getInstance().isLandscape();
		isServerNotifyDeliverGoods = SGProxy.getInstance().isServerNotifyDeliverGoods();
		isNeedLogin = SGProxy.getInstance().isNeedLogin();
		mOrderEventMrg = new OrderEventMrg(mActivity);
		
		// Only an empty nickname is replaced, so a value a subclass sets before calling super.init
		// is kept.
		if(TextUtils.isEmpty(urlNickname)){
			urlNickname = DeviceUtil.getAppKey(mActivity);
		}
		// Built from the nickname resolved just above, so it has to follow the fallback.
		payEventUrl = OrderEventUtils.getOrderUrl(urlNickname);
		
	}
	
	
	
	protected void loginBoundRequest(Context context, String loginType, String returnType, String token, KJSONObject extraInfo, final ISGLoginCallback pSGLoginCallback){
		
		IJsonObjectHttpListener _IJsonObjectHttpListener = new IJsonObjectHttpListener(){

			@Override
			public void onResponse(JSONObject response) {
				SGDebug.i("LoginTask-->" + response);
				String _Msg = null;
				boolean _IsSuccess = false;
				VoSGLoginData _VoSGLoginData = null;
				try{
					if(response != null){
						int _Code = response.optInt("code");
						// Only code 2000 counts as success. Any other code gives a failure message
						// with null data, including 0 when "code" is missing, since optInt
						// defaults to 0.
						if(_Code == 2000){
							_VoSGLoginData = new VoSGLoginData();
							// If the reply has no "data" object, this is null and the next line
							// throws NullPointerException, which the catch below turns into the
							// parse-failure result.
							JSONObject _DataJsonObj = response.optJSONObject("data");
							
							String mid = _DataJsonObj.optString("mid");
							// The id is stored on the instance as soon as it is read, before the
							// callback runs.
							mSdkUserId = mid;
							
							_VoSGLoginData.mid  = mid;
 							_VoSGLoginData.token = _DataJsonObj.optString("token");
 							_VoSGLoginData.username = _DataJsonObj.optString("username");
 							_VoSGLoginData.pwd = _DataJsonObj.optString("pwd");
 							_VoSGLoginData.cid = _DataJsonObj.optString("cid");
 							_VoSGLoginData.cname = _DataJsonObj.optString("cname");
 							_VoSGLoginData.chead = _DataJsonObj.optString("chead");
 							_VoSGLoginData.retExtJSON = _DataJsonObj.optJSONObject("ret_ext");
							_IsSuccess = true;
							_Msg = "登录成功";
							SGDebug.d("LoginTask-->" + _VoSGLoginData);
						}else{
							_Msg = "登录失败,服务端返回code!=2000";
						}
						
					}else{
						_Msg = "登录失败,服务端返回的参数异常";
					}
				}catch(Exception e){
					e.printStackTrace();
					_Msg = "登录失败,解析服务端返回的参数异常";
				}
				// Each response leads to exactly one callback: success carries the filled data,
				// and every failure path passes null data with a reason text.
				if(pSGLoginCallback != null){
					pSGLoginCallback.onCallback(_IsSuccess, _VoSGLoginData, _Msg);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				SGDebug.print_w("LoginTask error-->" + error);
				if (pSGLoginCallback != null) {
					pSGLoginCallback.onCallback(false, null, "网络请求异常或所返回的数据不是JSON");
				}
				// Server exceptions are reported only while the device is online, so an offline
				// failure is not charged to the login server.
				if (error != null && DeviceUtil.isNetWorkConnected(mActivity)) {
					// The URL is chosen again here from the current SGProxy flags, so it matches
					// the one the request used only if those flags have not changed since.
					SGAgent.reportServerException(LoginTask.getUrlLogin(), error.getMessage());
					SGDebug.i("login verify fail," + "loginUrl——>" + LoginTask.getUrlLogin());
				}
			}
		};
		
		LoginTask.newInstance().doRequest(context, loginType, returnType, token, extraInfo, _IJsonObjectHttpListener);
	}
	
	

}
