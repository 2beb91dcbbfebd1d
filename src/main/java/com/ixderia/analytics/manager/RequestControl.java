/*
 * Sends analytics payloads as JSON POSTs through VolleyRequest and acts on the reply: install
 * data, user data, single live events and batches of cached events. Each success handler reads
 * "code" and "time" from the reply, records the server clock offset, and treats code 2000 as
 * success. On failure, each kind of payload is handled differently. Install data is kept in
 * AppTools storage for the next attempt, and a live event is written to the event database. A
 * cached batch is deleted only when the event table has grown past
 * SGAgent.getMaxCacheEventCount(). Database counts and deletes run on newly started threads.
 */
package com.ixderia.analytics.manager;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.ixderia.analytics.SGAgent;
import com.cynevel.record.constant.NetConstant;
import com.ixderia.analytics.network.VolleyCallback;
import com.ixderia.analytics.network.VolleyRequest;
import com.ixderia.analytics.utils.SGDatabaseUtils;
import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.analytics.utils.json.KJSONArray;
import com.ixderia.analytics.utils.json.KJSONObject;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;

import java.util.List;

import org.json.JSONObject;

public class RequestControl {

	/**
	 * Created on the first getInstance call and also passed to SGDebug as the log tag object in
	 * every log line here.
	 */
	private static RequestControl INSTANCE;
	/**
	 * Read once when the singleton is built, so every later request uses whatever context SGAgent
	 * held at that moment.
	 */
	private Context mAppContext = SGAgent.getAppContext();

	private RequestControl() {}

	public static RequestControl getInstance() {
		if (null == INSTANCE) {
			synchronized (RequestControl.class) {
				INSTANCE = new RequestControl();
			}
		}
		return INSTANCE;
	}
	
	/**
	 * 发送INSTALL请求
	 */
	public void sendInstall(final SendInstallCallback pSendInstallCallback) {
		// A body cached by an earlier failed attempt is reused, so a retry sends the same install
		// data. A fresh body is built only when nothing is cached or the cached text does not
		// parse, which is when createJsonObject returns null.
		final String installJsonData = AppTools.getInstallData(mAppContext);
		SGDebug.d(INSTANCE, "sendInstall >> 缓存的installJsonData="+installJsonData);
		KJSONObject jObject = null;
		if (!TextUtils.isEmpty(installJsonData)) {
			jObject = KJSONObject.createJsonObject(installJsonData);
		}
		if (null == jObject) {
			jObject = DataFactory.getInstallData(mAppContext);
		}
		// The final copy lets the callbacks capture it, and it is the exact object cached if the
		// send fails.
		final KJSONObject jsonObject = jObject;
		// 请求回调
		VolleyCallback<JSONObject> requestCallback = new VolleyCallback<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				SGDebug.i(INSTANCE, "sendInstall response:" + response);
				// A null reply skips every branch, so pSendInstallCallback is not called at all in
				// that case.
				if (null != response) {
					try {
						int responseCode = response.optInt("code");
						long serverTime = response.optLong("time");
						// The clock offset is stored before the code is checked, so a rejected
						// reply with a time still corrects the time difference.
						updateTimeInterval(serverTime);
						// On success the auit is stored and the cache is cleared to the empty
						// string, so the next sendInstall builds a new body. The phone and app
						// tokens are then saved and true is reported.
						if (responseCode == 2000) {
							String auit = response.optString("auit");
							AppTools.setAuit(mAppContext, auit);
							AppTools.setInstallData(mAppContext,"");
							AppTools.setPhoneToken(mAppContext, DeviceUtil.getPhoneToken(mAppContext));
							AppTools.setAppToken(mAppContext, DeviceUtil.getAppToken(mAppContext));
							if (null != pSendInstallCallback) {
								pSendInstallCallback.onCallback(true);
							}
						} else {
							// The body is cached only if the cache is empty, so a retry of already
							// cached data does not rewrite it.
							String checkJsonData = AppTools.getInstallData(mAppContext);
							if (TextUtils.isEmpty(checkJsonData) && null != jsonObject) {
								AppTools.setInstallData(mAppContext, jsonObject.toString());// 缓存此数据
							}
							if (null != pSendInstallCallback) {
								pSendInstallCallback.onCallback(false);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (null != pSendInstallCallback) {
							pSendInstallCallback.onCallback(false);
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network error follows the same caching rule as a non-2000 reply before false
				// is reported.
				String checkJsonData = AppTools.getInstallData(mAppContext);
				if (TextUtils.isEmpty(checkJsonData) && null != jsonObject) {
					AppTools.setInstallData(mAppContext, jsonObject.toString());// 缓存此数据
				}
				if (null != pSendInstallCallback) {
					pSendInstallCallback.onCallback(false);
				}
				SGDebug.print_w(INSTANCE, "sendInstall error:" + error);
			}
		};
		String url = NetConstant.getUrlInit();
		VolleyRequest.sendPostJsonObjectRequest(mAppContext, url, jsonObject, requestCallback);
	}
	
	/**
	 * 发送用户数据
	 */
	public void sendUserData(final KJSONObject bodyData) {
		// There is no retry here. The body is saved locally only after the server accepts it with
		// 2000, and network errors are only logged.
		VolleyCallback<JSONObject> requestCallback = new VolleyCallback<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				SGDebug.i(INSTANCE, "sendUserData response:" + response);
				if (null != response) {
					try {
						int responseCode = response.optInt("code");
						long serverTime = response.optLong("time");
						updateTimeInterval(serverTime);
						if (responseCode == 2000) {
							if (null != bodyData) {
								// 发送成功才进行保存
								AppTools.setUserData(mAppContext, bodyData.toString());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onErrorResponse(VolleyError error) {
				SGDebug.print_w(INSTANCE, "sendUserData error:" + error);
			}
		};
		String url = NetConstant.getUrlInit();
		VolleyRequest.sendPostJsonObjectRequest(mAppContext, url, bodyData, requestCallback);
	}
	
	/**
	 * 发送当前事件
	 */
	public void sendNowEvent(final KJSONObject bodyData) {
		// Any failure caches the event for a later sendCacheEvent batch: a non-2000 code, an
		// exception while reading the reply, or a network error.
		VolleyCallback<JSONObject> requestCallback = new VolleyCallback<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				SGDebug.i(INSTANCE, "sendNowEvent response:" + response);
				if (null != response) {
					try {
						int responseCode = response.optInt("code");
						long serverTime = response.optLong("time");
						updateTimeInterval(serverTime);
						// The time is updated before this check, so even a non-2000 reply with a
						// time adjusts the offset before the event is cached.
						if (responseCode != 2000) {
							cacheFailureEventData(bodyData);
						}
					} catch (Exception e) {
						e.printStackTrace();
						// 发送失败
						cacheFailureEventData(bodyData);
					}
				}
			}
			
			@Override
			public void onErrorResponse(VolleyError error) {
				SGDebug.print_w(INSTANCE, "sendNowEvent error:" + error);
				// 发送失败
				cacheFailureEventData(bodyData);
			}
		};
		// Live and cached events both go to the OP URL, while install and user data go to the init
		// URL.
		String url = NetConstant.getUrlOP();
		VolleyRequest.sendPostJsonObjectRequest(mAppContext, url, bodyData, requestCallback);
	}
	
	/**
	 * 发送失败缓存EVENT数据
	 */
	private void cacheFailureEventData(KJSONObject pJsonObject) {
		// Expects a body shaped as {"event":[{...,"name":...}]} and stores only the first element
		// of the event array under its name. A missing object, array or element means nothing is
		// stored.
		if (null != pJsonObject) {
			KJSONArray jsonArray = pJsonObject.getJSONArray("event");
			if (null != jsonArray) {
				KJSONObject eventData = jsonArray.getJSONObject(0);
				if (null != eventData) {
					String name = eventData.getString("name");
					DataFactory.addEventRecordToDbase(mAppContext, name, eventData);
					SGDebug.w(INSTANCE, "cacheFailureEventData name>>>" + name);
					SGDebug.w(INSTANCE, "cacheFailureEventData eventData>>>" + eventData);
				}
			}
		}
	}
	
	/**
	 * 发送缓存EVENT数据
	 */
	public void sendCacheEvent(final KJSONObject bodyData, final SGDatabaseUtils.QueryData queryData) {
		// 请求回调
		VolleyCallback<JSONObject> requestCallback = new VolleyCallback<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				SGDebug.i(INSTANCE, "sendCacheEvent response:" + response);
				if (null != response) {
					try {
						int responseCode = response.optInt("code");
						long serverTime = response.optLong("time");
						updateTimeInterval(serverTime);
						// queryData lists the database ids of the rows packed into bodyData. They
						// are deleted once the server accepts them; otherwise they are kept unless
						// the table is over its cap.
						if (responseCode == 2000) {
							deleteQueryDataFromDatabase(queryData);
						} else {
							checkToDelete(queryData);
						}
					} catch (Exception e) {
						e.printStackTrace();
						checkToDelete(queryData);
					}
				}
			}
			
			@Override
			public void onErrorResponse(VolleyError error) {
				SGDebug.print_w(INSTANCE, "sendCacheEvent error:" + error);
				checkToDelete(queryData);
			}
		};
		String url = NetConstant.getUrlOP();
		VolleyRequest.sendPostJsonObjectRequest(mAppContext, url, bodyData, requestCallback);
	}
	
	/**
	 * 删除QueryData数据（某些情况）
	 */
	private void deleteQueryDataFromDatabase(final SGDatabaseUtils.QueryData queryData) {
		// Each id gets its own open, delete and close, so an exception on one id is caught and the
		// remaining ids are still deleted.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				if (null != queryData) {
					List<String> deleteIdList = queryData.idList;
					if (null != deleteIdList && deleteIdList.size() > 0) {
						for (String id : deleteIdList) {
							try {
								SGDatabaseUtils databaseUtils = SGDatabaseUtils.getInstance(mAppContext);
								databaseUtils.open();
								databaseUtils.deleteFromEventById(id);
								databaseUtils.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}).start();
	}
	
	private void checkToDelete(final SGDatabaseUtils.QueryData queryData){
		// Counts the rows in the event table on a new thread. If the count query throws, count
		// stays 0 and nothing is deleted.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				long count = 0;
				try {
					SGDatabaseUtils databaseUtils = SGDatabaseUtils.getInstance(mAppContext);
					databaseUtils.open();
					count = databaseUtils.queryDataCountFromEvent();
					SGDebug.d("Send data fail ! Table count = "+count);
					databaseUtils.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// With a cap of 500, a count of 501 drops this failed batch and a count of 500
				// keeps it, so the table stops growing past the cap.
				if(count > SGAgent.getMaxCacheEventCount()){
					SGDebug.w("Count too long,need to delete !");
					// This starts a second thread for the deletes.
					deleteQueryDataFromDatabase(queryData);
				}
			}
		}).start();
	}
	
	/**
	 * Stores server minus local time in milliseconds. For example, a server time of 1000500 with a
	 * local time of 1000000 stores 500. A reply without "time" gives 0 and stores nothing.
	 */
	private void updateTimeInterval(long serverTime) {
		// A reply without a time (0) leaves the stored offset as it is.
		if (serverTime == 0) {
			return;
		}
		long intervalTime = serverTime - System.currentTimeMillis();
		SGDebug.d(INSTANCE, "updateTimeInterval intervalTime=" + intervalTime);
		AppTools.setTimeInterval(mAppContext, intervalTime);
	}
}
