/*
 * Pay plugin that hands every pay request to the ChannelSdk singleton. It reports type 201 and
 * accepts any method name.
 */
package com.ixnora.bridge;

import android.app.Activity;

import com.cynevel.sdk.plugin.pay.IPayCallBack;
import com.cynevel.sdk.plugin.pay.PayParams;
import com.cynevel.sdk.plugin.pay.PayPluginAdapter;

public class PayPlugin extends PayPluginAdapter {

	public PayPlugin() {
		super();
	}

	@Override
	public void pay(Activity pActivity, PayParams pPayParams, IPayCallBack pPayCallBack) {
		ChannelSdk.getInstance().pay(pActivity, pPayParams, pPayCallBack);
	}
	
	@Override
	public int getPayPluginType() {
		return 201;
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// Returns true for every name, including null.
		return true;
	}

}
