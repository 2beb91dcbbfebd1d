/*
 * Keeps session-style events for the process in one eagerly created instance: a phone online
 * period and a user online period. Each period is an EventDrive opened with a start_time operation
 * and closed with end_time on the same drive. For offline games the phone period also drives login
 * and logout through SGAgent, which calls back into the user start and end here, so the two
 * periods nest. The pay helpers build plain EventData with product and pay type properties and
 * send it through SGAgent.onEvent.
 */
package com.ixderia.analytics.manager;

import com.ixderia.analytics.SGAgent;
import com.ixderia.analytics.model.EventData;
import com.ixderia.analytics.model.EventDrive;
import com.ixderia.analytics.model.OperateData;
import com.ixderia.analytics.model.UserData;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用事件的控制类
 * <p> 不要直接调用（一般在SGAgent中调用）</p>
 */
public class CommonEventControl {
	
	private static CommonEventControl INSTANCE = new CommonEventControl();
	
	private EventDrive phoneOnlineEventDrive = null;
	private EventDrive userOnlineEventDrive = null;
	
	/**
	 * Read through the static isUserOnline. Each user start sets it, and only an end that finds an
	 * open drive clears it.
	 */
	private boolean isUserOnline = false;

	public static CommonEventControl getInstance() {
		return INSTANCE;
	}
	
	/** 手机在线事件 **/
	public static void onPhoneOnlineEventStart() {
		CommonEventControl.getInstance().phoneOnlineEventStart();
		
		if (!SGAgent.isOnlineGame()) {
			// An empty UserData is enough, because SGAgent fills in both account ids for offline
			// games. This call also starts the user online period.
			SGAgent.login(new UserData());
		}
	}
	
	/** 手机在线事件 **/
	public static void onPhoneOnlineEventEnd() {
		CommonEventControl.getInstance().phoneOnlineEventEnd();
		
		if (!SGAgent.isOnlineGame()) {
			SGAgent.logout();
		}
	}
	
	public static void onUserOnlineEventStart() {
		CommonEventControl.getInstance().userOnlineEventStart();
	}
	
	public static void onUserOnlineEventEnd() {
		CommonEventControl.getInstance().userOnlineEventEnd();
	}
	
	/**
	 * 获取当前游戏角色是否在线
	 * @return boolean
	 */
	public static boolean isUserOnline() {
		return CommonEventControl.getInstance().isUserOnline;
	}
	
	private CommonEventControl() {
	}
	
	//************************************************ 通用事件控制实现  ************************************************//
	
	/**
	 * 手机在线事件
	 */
	public void phoneOnlineEventStart() {		
		// Each start replaces the previous drive, so an earlier period that was never ended can no
		// longer be closed through this instance.
		phoneOnlineEventDrive = SGAgent.createEventDrive("phone_online");
		phoneOnlineEventDrive.setReportNow(true);
		
		OperateData operateData = new OperateData("start_time");
		phoneOnlineEventDrive.onEvent(operateData);
	}
	
	public void phoneOnlineEventEnd() {		
		if (phoneOnlineEventDrive != null) {
			// Report-now is switched off before the end_time operation is sent, the reverse of the
			// order used at start.
			phoneOnlineEventDrive.setReportNow(false);
			
			OperateData operateData = new OperateData("end_time");
			phoneOnlineEventDrive.onEvent(operateData);
		}
	}
	
	/**
	 * 角色在线事件
	 */
	public void userOnlineEventStart() {
		isUserOnline = true;
		
		userOnlineEventDrive = SGAgent.createEventDrive("user_online");
		userOnlineEventDrive.setReportNow(true);
		
		OperateData operateData = new OperateData("start_time");
		userOnlineEventDrive.onEvent(operateData);
	}
	
	public void userOnlineEventEnd() {		
		// An end with no earlier start does nothing and leaves isUserOnline untouched.
		if (userOnlineEventDrive != null) {
			
			isUserOnline = false;
			userOnlineEventDrive.setReportNow(false);
			
			OperateData operateData = new OperateData("end_time");
			userOnlineEventDrive.onEvent(operateData);
		}
	}
	
	/**
	 * 支付成功事件
	 */
	public void paySuccEvent(int payCount, String productId, String payType) {
		EventData eventData = new EventData("user_pay");
		// The count travels as the event value string, so 600 becomes "600". pay_begin below
		// carries no value at all.
		eventData.setValue(String.valueOf(payCount));
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("product_id", productId);
		map.put("pay_type", payType);
		
		eventData.setProperties(map);
		
		SGAgent.onEvent(eventData);
	}
	
	public void payBeginEvent(String productId, String payType) {
		EventData eventData = new EventData("pay_begin");

		Map<String, String> map = new HashMap<String, String>();
		map.put("product_id", productId);
		map.put("pay_type", payType);
		
		eventData.setProperties(map);
		
		SGAgent.onEvent(eventData);
	}
	
	public void payEndEvent(int payCount, String productId, String payType) {
		EventData eventData = new EventData("pay_end");
		eventData.setValue(String.valueOf(payCount));
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("product_id", productId);
		map.put("pay_type", payType);
		
		eventData.setProperties(map);
		
		SGAgent.onEvent(eventData);
	}
}
