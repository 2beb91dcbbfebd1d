/*
 * User plugin whose methods forward to the ChannelSdk singleton. Constructing it runs
 * ChannelSdk.init with the proxy's current activity and SDK params, so it must be created before
 * any login, pay or exit call. getUserIcon does nothing.
 */
package com.ixnora.bridge;

import android.app.Activity;

import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.plugin.user.IExitListener;
import com.cynevel.sdk.plugin.user.IUserIconListener;
import com.cynevel.sdk.plugin.user.UserExtraData;
import com.cynevel.sdk.plugin.user.UserPluginAdapter;
import com.cynevel.sdk.utils.Arrays;
import com.cynevel.sdk.utils.SGDebug;

import java.util.Map;

public class UserPlugin extends UserPluginAdapter {

	/**
	 * isSupportMethod reports only these three names. logout, submitExtraData and deleteAccount
	 * are overridden but are not listed here.
	 */
	private String[] supportedMethods = { "login", "switchLogin", "exit" };
	private Activity mActivity;

	public UserPlugin() {
		super();
		SGDebug.i(this,"VGPSDK UserPlugin()");
		mActivity = SGProxy.getInstance().getActivity();
		// Init happens here and not in ChannelSdk itself, so the shared instance cannot be used
		// until a UserPlugin exists.
		ChannelSdk.getInstance().init(mActivity, SGProxy.getInstance().getSDKParamsJSON(mActivity));
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

	@Override
	public void login(Activity pActivity, Map<String, String> customParams) {
		ChannelSdk.getInstance().login(pActivity, customParams);
	}

	@Override
	public void switchLogin(Activity pActivity, Map<String, String> customParams) {
		ChannelSdk.getInstance().switchLogin(pActivity, customParams);
	}

	@Override
	public void logout(Activity pActivity) {
		ChannelSdk.getInstance().logout(pActivity);
	}

	@Override
	public void getUserIcon(Activity activity, IUserIconListener userIconListener) {

	}

	@Override
	public void exit(Activity pActivity, Map<String, String> customParams, IExitListener pExitListener) {
		ChannelSdk.getInstance().exit(pActivity, customParams, pExitListener);
	}

	@Override
	public void submitExtraData(UserExtraData pExtraData) {
		ChannelSdk.getInstance().submitExtraData(pExtraData);
	}


	@Override
	public void deleteAccount(Activity activity) {

		ChannelSdk.getInstance().deleteAccount(activity);
	}
}
