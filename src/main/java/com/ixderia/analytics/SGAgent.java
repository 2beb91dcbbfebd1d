/*
 * Static entry point of the analytics SDK. initSdk captures the application context, reads the
 * debug switches, app key and channel, installs the crash handler when enabled and creates the
 * single HandleAction that every reporting call forwards to. Until initSdk runs, and again after
 * exitSdk clears it, event and user-data reports are silently dropped because each forwarder first
 * checks HandleAction for null. Login, logout and the pay helpers delegate to CommonEventControl,
 * which calls back into onEvent and createEventDrive here. All state lives in static fields shared
 * across the process.
 */
package com.ixderia.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.ixderia.analytics.manager.AppTools;
import com.ixderia.analytics.manager.CommonEventControl;
import com.ixderia.analytics.manager.HandleAction;
import com.ixderia.analytics.manager.SGCrashHandler;
import com.ixderia.analytics.model.EventData;
import com.ixderia.analytics.model.EventDrive;
import com.ixderia.analytics.model.UserData;
import com.cynevel.sdk.utils.HandlerUtils;
import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.MetaInfReader;

import java.util.HashMap;
import java.util.Map;

public class SGAgent {

	/**
	 * Three minutes in milliseconds (180000), handed out only through getHeartBeatTime.
	 */
	private static final int HEART_BEAT_TIME = 3 * 60 * 1000;
	private static final int MAX_BATCH_REPORT_COUNT = 30;
	
	private static final int MAX_CACHE_EVENT_COUNT = 300;		//缓存的最大事件数
	
	private static boolean isQP = false;
	
	private static HandleAction mHandleAction;
	
	private static boolean catchUncaughtExceptions = true;
	private static String mAppkey = "";
	private static String mChannel = "";
	private static int reportMode = 1;
	
	/**
	 * Name of the last lifecycle method entered (initSdk, onResume, onPause or exitSdk). Each of
	 * them writes it, and any class can read it.
	 */
	public static String LIFE_CYCLE_PASS = "";
	
	/**
	 * Starts at 300 and can be changed with setMaxCacheEventCount. No range check is made, so zero
	 * or negative values are stored unchanged.
	 */
	private static int maxCacheEventCount = MAX_CACHE_EVENT_COUNT;
	
	private static Context mAppContext;
	
	/** 判断是否是棋牌 **/
	public static boolean isQP() {
		return isQP;
	}

	/** 设置是否是棋牌 **/
	public static void setQP(boolean isQP) {
		SGAgent.isQP = isQP;
	}
	
	
	/** 设置缓存的最大事件数 **/
	public static void setMaxCacheEventCount(int maxCacheEventCount) {
		SGAgent.maxCacheEventCount = maxCacheEventCount;
	}
	
	public static int getMaxCacheEventCount() {
		return maxCacheEventCount;
	}

	/**
	 * @desc 获取appkey的方法，用于其他模块调用
	 */
	public static String getAppKey(){
		return mAppkey;
	}
	
	/**
	 * @desc 获取channel的方法，用于其他模块调用
	 */
	public static String getChannel(){
		return mChannel;
	}
	
	/**
	 * @desc 获取AppContext
	 */
	public static Context getAppContext(){
		return mAppContext;
	}
	
	/**
	 * 设置debug模式，用于sdk测试使用
	 * @param isOpen
	 */
	public static void setDebugMode(boolean isOpen) {
		SGDebug.setDebugMode(isOpen);
	}
	
	/** 设置上报数据的发送模式 **/
	public static void setReportMode(int mode) {
		reportMode = mode;
	}
	
	/**
	 * @desc 获取上报模式
	 */
	public static int getReportMode(){
		return reportMode;
	}
	
	/** 设置应用程序异常监控处理，默认为开启 **/
	public static void setCatchUncaughtExceptions(boolean open) {
		catchUncaughtExceptions = open;
	}
	
	/**
	 * Set from initSdk's argument. While it is false, user reports get the device-derived offline
	 * account id.
	 */
	public static boolean isOnlineGame;
	private static String mOfflineGameAccountId = "";
	public static boolean isOnlineGame() {
		return isOnlineGame;
	}
	
	/** 单机游戏用phone token的前8位作为账号id **/
	public static String getOfflineGameAccountId() {
		// The id is cached after the first successful derivation, for example token "abcdef1234"
		// gives "abcdef12". When the token is null or has 8 characters or fewer, the id stays
		// empty and the token is read again on the next call.
		if (!TextUtils.isEmpty(mOfflineGameAccountId)) {
			return mOfflineGameAccountId;
		}
		
		String phoneToken = DeviceUtil.getPhoneToken(mAppContext);
		if (phoneToken != null && phoneToken.length() > 8) {
			mOfflineGameAccountId = phoneToken.substring(0, 8);
		}
		return mOfflineGameAccountId;
	}
	
	/** 检查是否通过配置设置为debug模式 **/
	private static void checkIfDebug() {
		String debugEnable = "";
		try {
			// A read failure is swallowed and leaves the empty string, which matches neither
			// branch, so the debug mode is left as it was.
			debugEnable = DeviceUtil.getAppMetaData(mAppContext, "SG_DEBUG") ;
		} catch(Exception e) {
		}
		
		if (debugEnable != null) {
			// Only the exact words true or false, after trimming, change the mode; any other value
			// is ignored.
			if ("true".equals(debugEnable.trim())) {
				setDebugMode(true);
			} else if ("false".equals(debugEnable.trim())) {
				setDebugMode(false);
			}
		}
		
		// This second source can only switch debug on, so it overrides a false from the meta-data
		// but never turns debug off.
		debugEnable = MetaInfReader.getDebugEnable(mAppContext);
		if (debugEnable != null) {
			if ("true".equals(debugEnable.trim())) {
				setDebugMode(true);
			}
		}
	}
	
	/**
	 * 初始化sdk
	 * @param context
	 */
	public static void initSdk(Context context, boolean isOnlineGame) {
		LIFE_CYCLE_PASS = "initSdk";
		
		// Initialization runs once per HandleAction lifetime: repeated calls do nothing, while a
		// call after exitSdk builds everything again. The application context must be stored
		// first, because checkIfDebug and the later helpers read mAppContext.
		if (mHandleAction == null) {
			mAppContext = context.getApplicationContext();
			AppTools.setAppContext(mAppContext);
			SGAgent.isOnlineGame = isOnlineGame;
			
			//检查是否通过配置设置为debug模式
			checkIfDebug();
			
			// 崩溃报告
			if (catchUncaughtExceptions) {
				// Because this flag is read here, setCatchUncaughtExceptions only has effect when
				// called before initSdk.
				SGCrashHandler.getInstance().init(mAppContext);
			}
			
			// Key and channel are read before HandleAction is created because its init receives
			// them.
			mAppkey = DeviceUtil.getAppKey(context);
			mChannel = DeviceUtil.getChannel(context);
			
			HandlerUtils.init(mAppContext);
			
			mHandleAction = new HandleAction(mAppContext);
			mHandleAction.init(mAppkey, mChannel);
		}
	}
	
	public static void onResume(Context context) {
		LIFE_CYCLE_PASS = "onResume";
	}
	
	public static void onPause(Context context) {
		LIFE_CYCLE_PASS = "onPause";
	}
	
	public static void exitSdk() {
		LIFE_CYCLE_PASS = "exitSdk";
		
		// Clearing the reference lets a later initSdk run again and makes reports no-ops until
		// then.
		if(mHandleAction != null){
			mHandleAction.exitSdk();
			mHandleAction =  null;
		}
	}
	
	/**
	 * @desc 上报角色信息
	 */
	public static void onReportUserData(UserData userData){
		if(mHandleAction != null){
			// For offline games both account ids are overwritten with the device-derived id,
			// replacing anything the caller set. userData must not be null on this path.
			if (!isOnlineGame) {
				userData.setAccountId(getOfflineGameAccountId());
				userData.setServerAccountId(getOfflineGameAccountId());
			}
			mHandleAction.onReportUserData(userData);
		}
	}
	
	/**
	 * @desc 上报角色登录信息
	 */
	public static void login(UserData userData){
		// The user data is reported before the online period starts. If the SDK is not
		// initialized, the report is dropped but the online event start still runs.
		onReportUserData(userData);
		
		// 在线事件
		CommonEventControl.onUserOnlineEventStart();
	}
	
	/**
	 * @desc 角色登出
	 */
	public static void logout(){
		
		//在线事件结束
		CommonEventControl.onUserOnlineEventEnd();
	}
	
	public static void onEvent(String eventName) {
		onEvent(new EventData(eventName));
	}

	public static void onEvent(String eventName, String value) {
		EventData eventData = new EventData(eventName);
		eventData.setValue(value);
		onEvent(eventData);
	}

	public static void onEvent(EventData eventData) {
		if(mHandleAction != null){
			mHandleAction.onEvent(eventData);
		}
	}
	
	public static EventDrive createEventDrive(String eventName) {
		// Captures the current HandleAction, which is null before initSdk and after exitSdk.
		return new EventDrive(eventName, mHandleAction);
	}
	
	//************************************************ 常用事件定义  ************************************************//
	
	/**
	 * 支付成功事件
	 */
	public static void onPaySuccEvent(int payCount, String productId, String payType) {
		CommonEventControl.getInstance().paySuccEvent(payCount, productId, payType);
	}
	
	/**
	 * 开始支付事件
	 */
	public static void onPayBeginEvent(String productId, String payType) {
		CommonEventControl.getInstance().payBeginEvent(productId, payType);
	}
	
	/**
	 * 停止支付事件
	 */
	public static void onPayEndEvent(int payCount, String productId, String payType) {
		CommonEventControl.getInstance().payEndEvent(payCount, productId, payType);
	}
	
	/**
	 * 服务器异常数据上报
	 * @param url 请求路径
	 * @param desc 请求描述
	 */
	public static void reportServerException(String url, String desc) {
		// Sent as an ordinary event named server_exception, with the description as its value and
		// the request path in its single url property.
		EventData eventData = new EventData("server_exception");
		eventData.setValue(desc);
		
		Map<String, String> map = new HashMap<String, String>();
		eventData.setProperties(map);
		map.put("url", url);
		
		onEvent(eventData);
	}
	
	public static int getHeartBeatTime() {
		return HEART_BEAT_TIME;
	}
	
	public static int getMaxBatchReportCount() {
		return MAX_BATCH_REPORT_COUNT;
	}
	
}
