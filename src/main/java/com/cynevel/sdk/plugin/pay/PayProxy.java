/*
 * Routes each payment request to one of the registered pay plugins, keyed by the plugin type codes
 * 201, 202 and 203. init must run first: it stores the SDK activity and operator, registers the
 * channel (201) and SMS (202) plugins that PluginFactory returns, and reads the "payData" section
 * of the SDK params. pay() opens a loading dialog, sets a busy guard, picks a type with getPayType
 * and hands off through payByPayType on the UI thread. The wrapper from getPayCallBack reports
 * results to the caller and to analytics, and closes the dialog. On some failures it sets flags
 * that later getPayType calls read, or retries with another plugin type.
 */
package com.cynevel.sdk.plugin.pay;

import android.app.Activity;

import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.callback.SdkServerConfigRequestCallback;
import com.cynevel.sdk.common.DataBundle;
import com.cynevel.sdk.common.ISDKCallBack;
import com.cynevel.sdk.constants.ResultCode;
import com.cynevel.sdk.plugin.PluginFactory;
import com.cynevel.sdk.utils.HandlerUtils;
import com.cynevel.sdk.utils.LoadingDialogMrg;
import com.cynevel.sdk.utils.OperatorUtils;
import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.analytics.utils.json.KJSONObject;
import com.cynevel.sdk.vo.VoSdkServerConfig;
import com.ixderia.analytics.SGAgent;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付插件类型：201 渠道支付，202 短信支付，203 酒点支付
 */
public class PayProxy {

	/**
	 * Eager singleton, so every caller shares the flags and plugin map below.
	 */
	private static final PayProxy instance = new PayProxy();
	/**
	 * Window in milliseconds during which further pay calls are dropped.
	 */
	private static final long BUSY_TIME_INTERVAL = 5000; // 防止重复支付的间隔时间

	private Activity mActivity;
	private String mOperator;
	/**
	 * Filled only by init, so getPayPlugin and isSupportPayPlugin need init to have run first.
	 */
	private Map<Integer, IPayPlugin> mPayPluginMap;
	/**
	 * Per-product settings keyed by product id; stays null when the SDK params are missing.
	 */
	private KJSONObject mPayDataJSON;
	/**
	 * Set by the failure wrapper and read by getPayType; nothing in this class clears it.
	 */
	private boolean isSMSPayFail = false;
	private boolean isSnowPayFail = false;
	/**
	 * Cleared only on the server-config branch of getPayType, so a fixed-pay or SMS-failure choice
	 * keeps it true.
	 */
	private boolean isFirstPay = true; // SDK进来第一次支付
	private boolean isBusy = false;

	private PayProxy() {}

	public static PayProxy getInstance() {
		return instance;
	}

	public void init() {
		// Retries and pay checks use this stored activity, not the one passed to pay().
		this.mActivity = SGProxy.getInstance().getActivity();
		SGProxy.getInstance().setSdkServerConfigRequestCallback(mSdkServerConfigRequestCallback);
		this.mOperator = OperatorUtils.getOperator(this.mActivity);
		this.mPayPluginMap = new HashMap<Integer, IPayPlugin>();

		// A null plugin is left out of the map, so isSupportPayPlugin then reports that type as
		// unsupported.
		IPayPlugin channelPayPlugin = (IPayPlugin) PluginFactory.getInstance().initPlugin(201);
		if(channelPayPlugin !=null) {
			this.mPayPluginMap.put(201, channelPayPlugin);
		}

		IPayPlugin smsPayPlugin = (IPayPlugin) PluginFactory.getInstance().initPlugin(202);
		if(smsPayPlugin != null){
			this.mPayPluginMap.put(202, smsPayPlugin);
		}

		if(channelPayPlugin != null) {
			SGDebug.i(this,"channelPayPlugin 成功初始化:"+channelPayPlugin.getClass().getName());
		}
		if(smsPayPlugin != null) {
			SGDebug.i(this,"smsPayPlugin 成功初始化:"+smsPayPlugin.getClass().getName());
		}

		KJSONObject sdkServerConfigJson = SGProxy.getInstance().getSDKParamsJSON(this.mActivity);
		if (sdkServerConfigJson != null) {
			this.mPayDataJSON = sdkServerConfigJson.getJSONObject("payData");
		}
	}

	public void pay(final Activity pActivity, final PayParams pPayParams, final IPayCallBack pPayCallBack){
		SGDebug.d("SGPay--->pay");

		// A call during the busy window returns at once: no callback, no dialog, no analytics.
		if(isBusy){
			return;
		}
		LoadingDialogMrg.getInstance().buildLoadingDialog("being processed...");
		if(SGProxy.getInstance().isAutoAnAnalytics()){
			SGAgent.onPayBeginEvent(pPayParams.getProductId(), "");
		}

		// Cleared only by the delayed runnable, not by any result, so even a payment that finishes
		// quickly blocks new calls for the full 5 s.
		isBusy = true;
		HandlerUtils.postDelayed(new Runnable(){
			@Override
			public void run() {
				isBusy = false;
				SGDebug.print_d("isBusy = false");
				LoadingDialogMrg.getInstance().cancelLoadingDialog();
			}}, BUSY_TIME_INTERVAL);

		// Stays 202 if getPayType throws.
		int payType = 202;
		try {
			payType = getPayType(pActivity, pPayParams.getProductId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		payByPayType(pActivity, pPayParams, pPayCallBack, payType);
	}

	/**
	 * @desc 根据支付类型来选择支付插件
	 * @param pActivity
	 * @param pPayParams
	 * @param pPayCallBack
	 * @param aPayType
	 */
	private void payByPayType(final Activity pActivity, final PayParams pPayParams, final IPayCallBack pPayCallBack, int aPayType){
		// A missing plugin reports CODE_INIT_FAIL at once and closes the loading dialog.
		final IPayPlugin payPlugin = getPayPlugin(aPayType);
		if(payPlugin != null){
			SGProxy.getInstance().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Records the plugin used, so onFail can tell which plugin failed and choose a
					// fallback.
					pPayParams.setPayPluginType(payPlugin.getPayPluginType());
					payPlugin.pay(pActivity, pPayParams, getPayCallBack(pPayCallBack));
				}
			});
		}else{
			SGDebug.print_w(this, "payPlugin 未成功初始化");
			if(pPayCallBack != null){
				pPayCallBack.onFail(ResultCode.CODE_INIT_FAIL, "payPlugin 未成功初始化", pPayParams);
			}
			LoadingDialogMrg.getInstance().cancelLoadingDialog();
		}
	}

	/**
	 * Wraps the caller's callback. A retry from onFail passes the raw caller callback back into
	 * payByPayType, so each retry gets a fresh wrapper.
	 */
	private IPayCallBack getPayCallBack(final IPayCallBack pPayCallBack){
		return new IPayCallBack() {
			@Override
			public void onSuccess(int resultCode, String sucessInfo, PayParams pPayParams) {
				if (pPayCallBack != null) {
					pPayCallBack.onSuccess(resultCode, sucessInfo, pPayParams);
					if(pPayCallBack instanceof IPaySuperCallBack){
						// The server-side check runs only for super callbacks, and only after the
						// caller's onSuccess.
						payCheck(pPayParams, (IPaySuperCallBack)pPayCallBack);
					}
				}
				if(SGProxy.getInstance().isAutoAnAnalytics()){
					int price = 0;
					try {
						// A price such as "6.00" fails to parse, so the reported price stays 0.
						price = Integer.valueOf(pPayParams.getPrice());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					SGAgent.onPaySuccEvent(price, pPayParams.getProductId(), pPayParams.getPayType());
					// End-event codes used here: 1 success, 2 failure, 3 cancel.
					SGAgent.onPayEndEvent(1, pPayParams.getProductId(), pPayParams.getPayType());
				}
				LoadingDialogMrg.getInstance().cancelLoadingDialog();
			}

			@Override
			public void onFail(int errorCode, String failInfo, final PayParams pPayParams) {
				// A non-cancel SMS failure sets the flag, then retries on the channel plugin if it
				// exists and the product is not fixed to "sms". The return skips the caller's
				// onFail, so the caller sees only the retry's result.
				if(202 == pPayParams.getPayPluginType()){
					if(errorCode != ResultCode.CODE_PAY_CANCEL){
						isSMSPayFail = true;
						SGDebug.w("PayProxy>>> SMS pay Fail, isSMSPayFail = true");
						if(isSupportPayPlugin(201)){
							String fixedPay = getFixedPay(pPayParams.getProductId());
							if( !(fixedPay != null && "sms".equalsIgnoreCase(fixedPay)) ){
								SGDebug.v("PayProxy>>> SMS pay Fail ,Try channel pay !");
								payByPayType(mActivity, pPayParams, pPayCallBack, 201);
								return;
							}
						}
					}
				}else if(203 == pPayParams.getPayPluginType() && errorCode != ResultCode.CODE_PAY_CANCEL){
					// With no payment type for 203, the code tries channel if it exists; if the
					// product is fixed to "sms", it reports the failure instead of trying SMS. SMS
					// is tried only when channel is absent.
					if(errorCode == ResultCode.CODE_PAY_NOSNOW_PAYTYPE){
						if(isSupportPayPlugin(201)){
							String fixedPay = getFixedPay(pPayParams.getProductId());
							if( !(fixedPay != null && "sms".equalsIgnoreCase(fixedPay)) ){
								SGDebug.print_w("PayProxy>>> NO snowPayType ,Try channel pay !");
								payByPayType(mActivity, pPayParams, pPayCallBack, 201);
								return;
							}
						}else if(isSupportPayPlugin(202)){
							SGDebug.print_w("PayProxy>>> NO snowPayType ,Try sms pay !");
							payByPayType(mActivity, pPayParams, pPayCallBack, 202);
							return;
						}
					}else{
					    isSnowPayFail = true;
						SGDebug.w("PayProxy>>> Snow pay Fail, isSnowPayFail = true");
					}
				}

				if (pPayCallBack != null) {
					pPayCallBack.onFail(errorCode, failInfo, pPayParams);
				}
				if(SGProxy.getInstance().isAutoAnAnalytics()){
					if(errorCode == ResultCode.CODE_PAY_CANCEL){
						SGAgent.onPayEndEvent(3, pPayParams.getProductId(), pPayParams.getPayType());
					}else{
						SGAgent.onPayEndEvent(2, pPayParams.getProductId(), pPayParams.getPayType());
					}
				}
				LoadingDialogMrg.getInstance().cancelLoadingDialog();
			}
		};
	}

	/**
	 * Returns the product's "FixedPay" value, or null when payData or the product entry is
	 * missing.
	 */
	private String getFixedPay(String pProductId){
		if(this.mPayDataJSON != null){
			KJSONObject payMeta = this.mPayDataJSON.getJSONObject(pProductId);
			if(payMeta != null){
				return payMeta.getString("FixedPay");
			}
		}

		return null;
	}

	/**
	 * @desc   根据固定支付，服务器配置，支付失败情况等选择合适的支付插件
	 * @param  pActivity
	 * @param  pProductId
	 * @return 支付类型
	 * @throws Exception
	 */
	private int getPayType(Activity pActivity, String pProductId) throws Exception {
		// Example: both plugins exist, first pay, no fixed pay, no SMS failure, and the server
		// config says channel: the result is 201 and isFirstPay becomes false. Every later call
		// then returns 201 through the else branch.
		int payType = 202;
		if(isSupportPayPlugin(202) && isSupportPayPlugin(201)){
			if(isFirstPay){
				String fixedPay = getFixedPay(pProductId); // 固定支付
				if(fixedPay != null && "channel".equalsIgnoreCase(fixedPay)){
					payType = 201;
				}else if(fixedPay != null && ("sms".equalsIgnoreCase(fixedPay) || "jd".equalsIgnoreCase(fixedPay))){
					payType = 202;
				}else if(isSMSPayFail){
					if(isSupportPayPlugin(203) && !isSnowPayFail){
						payType = 203;
					}else{
						payType = 201;
					}
				}else{
					VoSdkServerConfig voSdkServerConfig = SGProxy.getInstance().getVoSdkServerConfig(pActivity);
					if(voSdkServerConfig !=null){
						payType = voSdkServerConfig.isnChannelPay() ? 201 : 202;
						if (isSupportPayPlugin(203)) { // 酒点是否开启
							if(voSdkServerConfig.isSnowPayFirst()){
								payType = 203; // 酒点优先
							}
						}
					}
					isFirstPay = false;
				}
			}else{
				payType = 201;
			}
		}else if(!isSupportPayPlugin(202)){
			if(isSupportPayPlugin(201)){
				String fixedPay = getFixedPay(pProductId); // 固定支付
				if(fixedPay != null && "channel".equalsIgnoreCase(fixedPay)){
					payType = 201;
				}else{
					if (isSupportPayPlugin(203)) { // 酒点是否开启
						VoSdkServerConfig voSdkServerConfig = SGProxy.getInstance().getVoSdkServerConfig(pActivity);
						if(voSdkServerConfig != null){
							if(voSdkServerConfig.isSnowPayFirst()){
								payType = 203; // 酒点优先
							}else{
								payType = 201;
							}
						}else{
							payType = 201;
						}
					}else{
						payType = 201;
					}
				}
			}
		}else if(!isSupportPayPlugin(201)){
			String fixedPay = getFixedPay(pProductId); // 固定支付
			if(fixedPay != null && ("sms".equalsIgnoreCase(fixedPay) || "jd".equalsIgnoreCase(fixedPay))){
				payType = 202;
			}else if(isSMSPayFail && isSupportPayPlugin(203) && !isSnowPayFail){ // 短信计费失败，则切换酒点支付
				payType = 203;
			}else{
				if (!(isSupportPayPlugin(203))) {
					payType = 202;
				}else{
					VoSdkServerConfig voSdkServerConfig = SGProxy.getInstance().getVoSdkServerConfig(pActivity);
					if(voSdkServerConfig != null){
						if(voSdkServerConfig.isSnowPayFirst()){
							payType = 203; // 酒点优先
						}else{
							payType = 202;
						}
					}else{
						payType = 202;
					}
				}
			}
		}
		return payType;
	}


	private IPayPlugin getPayPlugin(Integer pType){
		return this.mPayPluginMap.get(pType);
	}

	public boolean isSupportPayPlugin(int type){
		return this.mPayPluginMap.containsKey(type);
	}

	/**
	 * Returns the plugin's custom data, or null if that type is not registered.
	 */
	public DataBundle getCustomData(Integer pPayType){
		IPayPlugin payPlugin = getPayPlugin(pPayType);
		if(payPlugin != null){
			return payPlugin.getCustomData();
		}
		return null;
	}

	/**
	 * Each successful super-callback payment builds a new PayCheckMgr on the UI thread.
	 */
	private void payCheck(final PayParams pPayParams, final IPaySuperCallBack pPaySuperCallBack){
		SGProxy.getInstance().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new PayCheckMgr(mActivity, pPayParams, pPaySuperCallBack).check();
			}
		});
	}

	/**
	 * Registered in init; when a config arrives it only logs.
	 */
	private SdkServerConfigRequestCallback mSdkServerConfigRequestCallback = new SdkServerConfigRequestCallback() {
		@Override
		public void onCallback(VoSdkServerConfig pVoSdkServerConfig) {
			if(pVoSdkServerConfig != null){
				SGDebug.print_d("isSnowPayOpen = " + pVoSdkServerConfig.isSnowPayOpen());
				SGProxy.getInstance().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						System.out.println("csj in...");
						"mm".equals(DeviceUtil.getUmengChannel(mActivity));
					}
				});
			}
		}
	};

	/**
	 * Only the channel plugin is asked; without it the callback is never invoked.
	 */
	public void checkUnknownPay(DataBundle ExtData, ISDKCallBack pCallBack){
		IPayPlugin channelPayPlugin = getPayPlugin(201);
		if(channelPayPlugin !=null) {
			channelPayPlugin.checkUnknownPay(ExtData, pCallBack);
		}
	}
}
