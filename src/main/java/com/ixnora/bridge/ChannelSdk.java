/*
 * Bridges the host game SDK's user and payment calls to VGPGameSDK. init must run first: it stores
 * the activity and the pay configuration, prepares the order base class and registers the VGP
 * callbacks. Login has two stages: showLogin opens the VGP screen, and its success callback
 * records the VGP id and verifies the user through LoginTask before SGProxy tells the game.
 * Payment needs that recorded id, fills a missing price and name from VoPayParam, sends an order
 * event and then starts the VGP purchase.
 */
package com.ixnora.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.ixnora.bridge.online.LoginTask;
import com.ixnora.bridge.online.SGConstants;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.constants.ResultCode;
import com.cynevel.sdk.game.channel.BaseChannelSdk;
import com.cynevel.sdk.game.order.IOrderCallback;
import com.cynevel.sdk.game.order.OrderEventUtils;
import com.cynevel.sdk.plugin.pay.IPayCallBack;
import com.cynevel.sdk.plugin.pay.PayParams;
import com.cynevel.sdk.plugin.user.IExitListener;
import com.cynevel.sdk.plugin.user.UserExtraData;
import com.cynevel.sdk.plugin.user.UserInfos;
import com.cynevel.sdk.plugin.user.UserProxy;
import com.cynevel.sdk.utils.SGDebug;
import com.cynevel.sdk.utils.ToastUtil;
import com.ixderia.analytics.utils.json.KJSONObject;
import com.ixderia.analytics.SGAgent;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.model.UserInfo;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.interfaces.VGPSDKCallback;
import com.ralletix.sdk.partner.helper.FacebookShare;
import com.ralletix.sdk.tracking.VGPTracking;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChannelSdk extends BaseChannelSdk {


    /**
     * Single shared instance. The user and pay plugins both reach it through getInstance, so every
     * field below is shared between them.
     */
    private final static ChannelSdk instance = new ChannelSdk();
    /**
     * Set only by init. login, pay and the login check all use it, so init must have run before
     * any of them.
     */
    private Activity mActivity;
    /**
     * Per-product pay configuration, parsed from the SDK params in init.
     */
    private VoPayParam mVoPayParam;
    /**
     * Custom params of the latest login request. The VGP success callback carries no such params,
     * so it reads these and passes them to the game's success or failure notice.
     */
    private Map<String, String> loginCustomParams;
    /**
     * Last role data submitted. payStart uses its zone id when the pay params hold none.
     */
    private UserExtraData userExtraData;

    /**
     * VGP user id, recorded on VGP login success. pay treats an empty value as not logged in.
     */
    private String mVGPId;

    public static ChannelSdk getInstance() {
        return instance;
    }

    /**
     * Order matters here: the nickname is resolved before super.init, and the VGP callbacks are
     * registered only after that.
     */
    @Override
    public void init(Activity pActivity, KJSONObject pSdkParamsJSON) {
        mActivity = pActivity;
        mVoPayParam = new VoPayParam(pSdkParamsJSON);
        urlNickname = mVoPayParam.getUrlNickname();
        // When the backend config gives a blank nickname, the app key is used instead.
        if (TextUtils.isEmpty(urlNickname)) {//若后台没提供，则用应用标识
            urlNickname = DeviceUtil.getAppKey(mActivity);
        }
        OrderEventUtils.setPayType("yuenan");
        // urlNickname is set before super.init, so the base class builds the order URL from it.
        super.init(pActivity, pSdkParamsJSON);

        // Turns off the exit dialog flag; exit below calls the game's listener directly.
        UserProxy.getInstance().setHasExitDialog(false);


        VGPGameSDK.getInstance().setGameVersion(getAppVersionName(pActivity.getApplicationContext()));
        VGPGameSDK.getInstance().init(pActivity, new VGPSDKCallback() {

            //VGPSDK登录
            @Override
            public void onUserLoginSuccess(UserInfo userInfo) {

                // The id is stored as a string in mVGPId so that pay can tell a logged-in user.
                // Verification then uses the params that loginGame stored.
                long vgpId = userInfo.getId();
                mVGPId = String.valueOf(userInfo.getId());
                String username = userInfo.getUsername();
                String token = userInfo.getUser_token();
                SGDebug.d("vgp sdk 登录成功获取到信息:"
                        + "\nvgpId = " + vgpId
                        + "\nusername = " + username
                        + "\ntoken = " + token);
                //vgp sdk 登录成功，进行登录验证
                loginCheck(loginCustomParams, String.valueOf(vgpId), username, token);
            }

            //退出登录
            @Override
            public void onUserLogout() {
                // A VGP logout is forwarded to the game as a logout notice.
                SGDebug.d("vgp sdk 登出，游戏需要回到登录界面:");
                //注销 需要回到 登录界面
                SGProxy.getInstance().notifyLogout(true);
            }

            @Override
            public void onPaymentFinished() {
                // This callback fires for both paid and cancelled purchases, so it cannot tell
                // them apart; it only writes a log line.
                SGDebug.d("vgp sdk 支付完成，包含已支付和取消支付");
            }
        });


    }

    /**
     * Runs the VGP account deletion on the given activity's UI thread.
     */
    public void deleteAccount(Activity pActivity){
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VGPGameSDK.getInstance().deleteAccount();
            }
        });
    }

    /**
     * 获取应用 版本名称
     */
    private String getAppVersionName(Context context) {
        // Returns the package's version name, or null when the package lookup throws. init passes
        // this value to VGP as the game version.
        String versionName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    public void submitExtraData(UserExtraData pExtraData) {
        // Null data is ignored. Otherwise the data is kept for payStart before its type is
        // checked.
        if (pExtraData != null) {
            userExtraData = pExtraData;
            String type = pExtraData.getType();
            String roleID = pExtraData.getRoleId();
            int GameLevel = pExtraData.getRoleLevel();
            String roleName = pExtraData.getRoleName();
            // The zone id is converted to a string because VGP join-server tracking takes string
            // ids.
            String serverID = String.valueOf(pExtraData.getZoneId());
            String serverName = pExtraData.getZoneName();
            int roleVip = pExtraData.getVipLevel();
            long RoleCreateTime = pExtraData.getRoleCreateTime();

            Log.d("uuid:", Settings.System.getString(mActivity.getContentResolver(), Settings
                    .Secure.ANDROID_ID));
            SGDebug.d(this, "角色 上报的信息为:mType="
                    + type
                    + "roleID="
                    + roleID
                    + "GameLevel="
                    + GameLevel
                    + ";"
                    + "roleName="
                    + roleName
                    + ";serverID="
                    + serverID
                    + ";"
                    + "serverName="
                    + serverName
                    + ";"
                    + "roleVip="
                    + roleVip
                    + ";"
                    + "RoleCreateTime="
                    + RoleCreateTime);
            // Only enterGame, createRole and levelUp reach VGPTracking; any other type is only
            // logged.
            if ("enterGame".equals(type)) {
                //进入游戏
                SGDebug.d("sdk  进入游戏上报数据接口调用了");
                VGPTracking.getInstance().logJoinServer(serverID, roleID);
            } else if ("createRole".equals(type)) {
                //创建游戏角色
                VGPTracking.getInstance().logCreatedCharacter();
                SGDebug.d("sdk  创建游戏角色上报数据接口调用了");
            } else if ("levelUp".equals(type)) {
                //游戏角色升级
                VGPTracking.getInstance().logLevelUp(GameLevel);
                SGDebug.d("sdk  游戏角色升级上报数据接口调用了:role Level up = " + GameLevel);
            } else if (null == pExtraData.getExtraData()) {
            }

        }
    }

    /**
     * Posts to mActivity's UI thread, not pActivity's, so init must have run first. pay also calls
     * this method, passing null custom params.
     */
    public void login(Activity pActivity, final Map<String, String> customParams) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                loginGame(customParams);
            }
        });
    }

    /**
     * 游戏登陆：保存自定义参数并弹出VGP登录界面
     */
    private void loginGame(final Map<String, String> customParams) {
        // Stored before showLogin because the user logs in later; the VGP success callback reads
        // these params then.
        loginCustomParams = customParams;
        VGPGameSDK.getInstance().showLogin();
    }

    /**
     * Switching accounts follows the same flow as a fresh login.
     */
    public void switchLogin(Activity pActivity, Map<String, String> customParams) {
        login(pActivity, customParams);
    }

    /**
     * Runs the VGP logout on the UI thread of the given activity.
     */
    public void logout(Activity pActivity) {
        pActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                VGPGameSDK.getInstance().logout();
            }
        });
    }


    /**
     * VGPSDK登录验证
     */
    private void loginCheck(final Map<String, String> customParams, String vgpId, String
            username, String token) {
        // Second stage of login: the VGP id, username and token go to the server through
        // LoginTask. The result is mapped to an SGProxy login success or failure, carrying the
        // caller's custom params.
        LoginTask.newInstance().doRequest(mActivity, vgpId, username, token, new
                IJsonObjectHttpListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        SGDebug.i("LoginTask-->" + response);
                        try {
                            if (null != response) {
                                int code = response.optInt("code");
                                // Only code 2000 counts as success. A missing code reads as 0
                                // through optInt and is treated as a failure.
                                if (code == 2000) {// 登录成功
                                    // If data is absent, the next optString call throws, and the
                                    // catch below reports a login failure.
                                    JSONObject data = response.optJSONObject("data");
                                    // 更新用户的userID
                                    String mid = data.optString("mid");
                                    // The server's mid becomes the SDK user id used later to pack
                                    // pay params, while the game receives cid as its user id.
                                    mSdkUserId = mid;

                                    String token = data.optString("token");
                                    String cname = data.optString("cname");//不用
                                    String password = data.optString("pwd");//不用
                                    String cid = data.optString("cid");
                                    cname = data.optString("cname");
                                    String chead = data.optString("chead");
                                    UserInfos userInfos = new UserInfos();
                                    userInfos.setUserId(cid);
                                    userInfos.setToken(token);
                                    userInfos.setUserName(cname);
                                    userInfos.setNickName(cname);
                                    userInfos.setAvatarUrl(chead);
                                    // 通知游戏登录成功
                                    SGProxy.getInstance().notifyLoginSuccess(userInfos,
                                            customParams);
                                } else {// 登录验证失败
                                    SGProxy.getInstance().notifyLoginFail(ResultCode.CODE_LOGIN_FAIL, customParams);
                                }
                            } else {
                                SGProxy.getInstance().notifyLoginFail(ResultCode.CODE_LOGIN_FAIL, customParams);
                            }
                        } catch (Exception e) {
                            SGProxy.getInstance().notifyLoginFail(ResultCode.CODE_LOGIN_FAIL, customParams);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every error is reported to the game as a login failure. The server
                        // exception also goes to analytics, but only when an error object exists
                        // and the device is online.
                        SGDebug.print_w("LoginTask error-->" + error);
                        SGProxy.getInstance().notifyLoginFail(ResultCode.CODE_LOGIN_FAIL, customParams);
                        if (null != error) {
                            if (DeviceUtil.isNetWorkConnected(mActivity)) {
                                SGAgent.reportServerException(SGConstants.getLoginUrl(), error
                                        .getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * Pay requires a VGP login. With no VGP id, it shows a toast, starts a login with null custom
     * params and returns at once.
     */
    public void pay(Activity pActivity, final PayParams pPayParams, final IPayCallBack pPayCallBack) {
        if (TextUtils.isEmpty(mVGPId)) {
            ToastUtil.showShort(mActivity, "please login first!");
            login(mActivity, null);
            return;
        }
        String productId = pPayParams.getProductId();
        String price = pPayParams.getPrice();
        // A price that is empty or exactly "0" is replaced from config. For example, price "0" for
        // product p1, with payData p1 price "0.99", becomes "0.99"; a product with no config entry
        // stays "0".
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            price = mVoPayParam.getPayPrice(productId);
            pPayParams.setPrice(price);
        }

        // An empty product name is filled from config, or becomes "" when the product has no
        // config entry.
        if (TextUtils.isEmpty(pPayParams.getProductName())) {
            pPayParams.setProductName(mVoPayParam.getPayProductName(productId));
        }

        //设置异步通知地址
        pPayParams.setPayNotifyUrl(OrderEventUtils.getPayCallbackUrl(urlNickname));
        SGDebug.d("payment NotifyUrl = " + pPayParams.getPayNotifyUrl());

        // Packing uses mSdkUserId from the login check, which ties the order to the verified user.
        mOrderEventMrg.packPayParams(pPayParams, mSdkUserId);
        // 封装支付事件数据
        final Map<String, String> payEventParams = mOrderEventMrg.packPayEventData(pPayParams);
        SGDebug.d("create order url:" + payEventUrl);
        // The base-class flag isServerNotifyDeliverGoods decides when the purchase starts. If it
        // is true, the purchase waits for this order event to succeed, and a failed order reports
        // CODE_PAY_FAIL to the pay callback. If it is false, this callback does nothing and the
        // purchase starts straight after the send.
        mOrderEventMrg.sendPayEvent(payEventUrl, payEventParams, "0", new IOrderCallback() {

            @Override
            public void onCallback(boolean isSucc) {
                if (isServerNotifyDeliverGoods) { // 由服务器通知发货
                    if (isSucc) {
                        SGProxy.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                payStart(pPayParams, pPayCallBack, payEventParams);
                            }
                        });
                    } else {
                        pPayCallBack.onFail(ResultCode.CODE_PAY_FAIL, "支付下单失败", pPayParams);
                    }
                }
            }
        });

        // This path does not wait for the order result, so the purchase starts even if the order
        // event later fails.
        if (!isServerNotifyDeliverGoods) { // 由游戏方通知发货
            SGProxy.getInstance().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    payStart(pPayParams, pPayCallBack, payEventParams);
                }
            });
        }

    }

    /**
     * Builds the VGP purchase from four values: the SDK order id, the role id taken from the pay
     * params' user id, a zone id, and the channel product id mapped through VoPayParam.
     */
    private void payStart(final PayParams pPayParams, final IPayCallBack pPayCallBack, final
    Map<String, String> pPayEventParams) {
        String roleId = pPayParams.getUserId();
        String zoneId = null;
        Bundle extraInfo = pPayParams.getExtraInfo();
        // The zone id comes first from extraInfo's "zoneId" and then from the last submitted role
        // data. It stays null if neither exists.
        if (null != extraInfo && extraInfo.containsKey("zoneId")) {
            zoneId = extraInfo.getString("zoneId");
        } else if (null != userExtraData) {
            zoneId = String.valueOf(userExtraData.getZoneId());
        }

        String orderId = pPayParams.getSdkOrderId();//SDK的订单ID
        // Maps the game's product id to the channel's product id; a product with no config entry
        // yields an empty string.
        String productId = mVoPayParam.getProductId(pPayParams.getProductId());//渠道商品ID
        VGPPayModel vgpPayModel = new VGPPayModel(zoneId, roleId, orderId, productId);
        VGPGameSDK.getInstance().purchase(vgpPayModel);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs before the VGP SDK is destroyed.
        super.onDestroy();
        SGDebug.d(this, "onDestroy");
        VGPGameSDK.getInstance().destroySDK();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded so that Facebook share dialogs receive their outcome.
        super.onActivityResult(requestCode, resultCode, data);
        SGDebug.d(this, "onActivityResult");
        // 分享 回调
        FacebookShare.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * On the UI thread, calls the listener with the custom params, or with an empty map when they
     * are null. If there is no listener, nothing happens.
     */
    public void exit(final Activity pActivity, final Map<String, String> customParams, final
    IExitListener pExitListener) {
        SGDebug.d(this, "exit");
        pActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (null != pExitListener) {
                    Map<String, String> exitParams = customParams;
                    if (null == exitParams) {
                        exitParams = new HashMap<String, String>();
                    }
                    pExitListener.onExit(exitParams);
                }


            }
        });
    }

    /**
     * Shares an image file to Facebook. Each outcome is only logged and is not passed on to any
     * other code.
     */
    private void shareImg2FB(String path) {
        FacebookShare.getInstance().shareImageToFB(path, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d("Facebook", "share success");
            }

            @Override
            public void onCancel() {
                Log.d("Facebook", "share cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("Facebook", "share failed");
            }
        });
    }

    /**
     * Same as shareImg2FB, but shares an in-memory bitmap.
     */
    private void shareBitmap2FB(Bitmap bitmap) {
        FacebookShare.getInstance().shareImageToFB(bitmap, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d("Facebook", "share success");
            }

            @Override
            public void onCancel() {
                Log.d("Facebook", "share cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("Facebook", "share failed");
            }
        });
    }
}
