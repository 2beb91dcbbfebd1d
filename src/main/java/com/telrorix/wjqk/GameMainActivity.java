/*
 * Connects a Unity game to an account and payment SDK, an event-tracking SDK, GCloud lifecycle
 * plugins and a notch-screen helper. Unity calls the public methods by name: login, pay, event
 * reporting, exit and simple getters. Results arrive later on listener objects, which turn each
 * outcome into one fixed command string for SendMsg2Unity. SendMsg2Unity delivers it to the game
 * object and method stored by InitUnityCallBackGameObject, so that call should come before
 * anything that triggers a callback. The activity lifecycle overrides pass each event on to the
 * SDK and GCloud after calling super. Shared state (login identity, battery level, notch width) is
 * written by callbacks and read back by the getters, which return the defaults until those
 * callbacks fire.
 */
package com.telrorix.wjqk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.plugin.pay.IPayCallBack;
import com.cynevel.sdk.plugin.pay.PayParams;
import com.cynevel.sdk.plugin.pay.PayProxy;
import com.cynevel.sdk.plugin.user.IEventListener;
import com.cynevel.sdk.plugin.user.IExitListener;
import com.cynevel.sdk.plugin.user.IUserListener;
import com.cynevel.sdk.plugin.user.UserExtraData;
import com.cynevel.sdk.plugin.user.UserInfos;
import com.cynevel.sdk.plugin.user.UserProxy;
import com.cynevel.sdk.utils.SGDebug;
import com.cynevel.sdk.utils.ToastUtil;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.net.IStringHttpListener;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;
import com.tencent.gcloud.plugin.GCloudAppLifecycle;
import com.unity3d.player.UnityPlayer;
import com.ralletix.sdk.tracking.VGPTracking;

import dev.song.kiem.loan.vu.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.valtavio.NotchScreenProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the Unity player activity, so the inherited mUnityPlayer view is the container the
 * splash image is added to and removed from.
 */
public class GameMainActivity extends UnityPlayerActivity {
    private static final String TAG = GameMainActivity.class.getSimpleName();
    //======================里程碑事件枚举 begin=====================
    public static final int em_select_server = 1;//选择服务器
    /**
     * SubmitExtraData matches these codes against its type argument: 10–16 and 18–23 go straight
     * to the tracking SDK without reading content, while 2, 3, 5–9 and 17 need JSON content. Codes
     * 1, 4, 24–27 and 50–58 have no branch of their own, so with JSON content they are parsed and
     * then nothing is sent.
     */
    public static final int em_create_role = 2;//创建角色 (b)
    public static final int em_login_success = 3;//登录成功并进入游戏  (c)
    public static final int em_game_pay = 4;//付费  (d)
    public static final int em_role_uplevel = 5;// 角色升级
    public static final int em_sq_click_event = 6;// 广告营销上报
    public static final int em_sq_level_achieved = 7;// 角色等级上报
    public static final int em_vip_change = 8;// vip级别发生变化
    public static final int em_open_payment_screen = 9;// 打开支付界面
    public static final int em_download_start = 10;// 开始下载资源
    public static final int em_download_success = 11;// 下载资源成功
    public static final int em_download_failed = 12;// 下载资源失败
    public static final int em_download_percentage = 13;// 下载资源百分比
    public static final int em_decompression_start = 14;// 开始解压
    public static final int em_decompression_success = 15;// 解压成功
    public static final int em_decompression_failed = 16;// 解压失败
    public static final int em_recharge_to_account = 17;// 充到账
    public static final int em_start_get_game_server_list = 18;// 开始获取服务器列表
    public static final int em_get_game_server_list_fail = 19;// 获取服务器列表失败
    public static final int em_get_game_server_list_success = 20;// 获取服务器列表成功
    public static final int em_check_version_start = 21;// 开始版本比较
    public static final int em_check_version_fail = 22;// 版本比较失败
    public static final int em_check_version_success = 23;// 版本比较成功
    public static final int em_enter_server = 24;// 进入服务器
    public static final int em_novice_task_completed = 25;// 完成新手任务
    public static final int em_daily_task_completed = 26;// 完成每日任务
    public static final int em_first_join_legion = 27;// 首次加入军团
    public static final int em_download_split_start = 50; //开始下载分包资源
    public static final int em_download_split_fail = 51; //分包资源下载失败
    public static final int em_download_split_success = 52; //分包资源下载成功
    public static final int em_decompress_split_start = 53; //开始解压分包资源
    public static final int em_decompress_split_fail = 54; //分包资源解压失败
    public static final int em_decompress_split_success = 55; //分包资源解压成功
    public static final int em_decompress_update_start = 56; //开始解压更新包
    public static final int em_decompress_update_fail = 57; //更新包解压失败
    public static final int em_decompress_update_success = 58; //更新包解压成功

    //======================里程碑事件枚举 end=======================
    private static final String MSG_LOGIN_SUCCESS = "OnLoginSuccess";//登录成功
    /**
     * Each MSG_ value is passed as the only argument to the Unity method named by _callBackName,
     * so the Unity side tells events apart by this exact text.
     */
    private static final String MSG_LOGIN_FAIL = "OnLoginFail";//登录失败
    private static final String MSG_PAY_SUCCESS = "OnPaySuccess";//支付成功
    private static final String MSG_PAY_FAIL = "OnPayFail";//支付失败
    private static final String MSG_LOGIN_OUT = "OnLoginOut";// 注销
    private static final String MSG_Exit = "OnExit";// 静默退出
    private static final String MSG_SHOW_EXIT_DIALOG = "OnShowExitDialog";// 退出弹窗
    private static final String MSG_SWITCH_ACCOUNT = "OnSwitchAccount";// 切换账号弹窗
    private Context _Context;
    /**
     * SendMsg2Unity reads these two fields at call time, so any callback that fires before
     * InitUnityCallBackGameObject runs is addressed with the initial empty names.
     */
    private String _callBackName = "";
    private String _gameObjectName = "";
    /**
     * Written only by onLoginSuccess and returned by the Get* accessors. Nothing here clears them
     * on logout, so they keep the last successful login's values.
     */
    private String token = "";
    private String userId = "";
    private String userName = "";
    /**
     * Set to this in onCreate and used as the context for SDK calls and the settings dialog, so it
     * is null until onCreate runs.
     */
    private Activity mActivity;
    private String orderUrl = "http://pay-api.example/pay";
    private int _amount = 0;//支付金额
    private String _orderId = "";
    /**
     * Starts at 100.0 and then holds the raw "level" extra from the battery broadcast as a float,
     * for example 57 becomes 57.0. The value is not rescaled against the broadcast's scale extra.
     */
    private float power = 100.0f;
    private UserInfos userInfo;
    /**
     * Stays 0 on devices without a notch; otherwise the notch init callback sets it to a pixel
     * inset (see InitNotch).
     */
    private int notchWidth = 0;

    /**
     * Non-null while the splash image is attached, or at least created. onShowSplash checks it so
     * that repeated calls do not stack several images.
     */
    private ImageView bgView = null;

    /**
     * Looks up a drawable named "splash" by name, puts it on a new ImageView sized to the full
     * display in pixels, and adds that view over the Unity view. This method does the work on the
     * calling thread, while HideSplash posts its work to the UI thread.
     */
    public void onShowSplash(){
        if (bgView == null){
            try{
                Resources res = UnityPlayer.currentActivity.getResources();
                bgView = new ImageView(UnityPlayer.currentActivity);
                String iconName = "splash";
                // getIdentifier returns 0 when no such drawable exists, and a background resource
                // of 0 leaves the view with no background, so a missing image shows nothing rather
                // than throwing.
                int resId = res.getIdentifier(iconName,"drawable", UnityPlayer.currentActivity.getPackageName());
                bgView.setBackgroundResource(resId);
                bgView.setScaleType(ImageView.ScaleType.CENTER);
                mUnityPlayer.addView(bgView,res.getDisplayMetrics().widthPixels,res.getDisplayMetrics().heightPixels);
            }catch (Exception e){
                Log.d(TAG,"onShowSplash："+e.toString());
            }
        }
    }

    /**
     * Returns right away if no splash is showing. Otherwise the removal is deferred, and bgView
     * only becomes null once the posted Runnable has run.
     */
    public void HideSplash(){
        try{
            if(bgView == null){
                return;
            }
            // Changes to the view hierarchy must run on the UI thread, so removing the view and
            // clearing the field both happen inside the posted Runnable.
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mUnityPlayer.removeView(bgView);
                    bgView = null;
                }
            });
        }catch (Exception ex){
            Log.d(TAG,"onHideSplash："+ex.toString());
        }
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to 0 if the broadcast has no "level" extra.
            power = intent.getIntExtra("level", 0);
        }
    };
    /**
     * Registered with the SDK in InitSdk through SGProxy.init. It receives every login,
     * login-failure and logout outcome started by Login, SwitchLogin or Logout.
     */
    private IUserListener pUserListener = new IUserListener() {
        @Override
        public void onLoginSuccess(UserInfos pUserInfos, Map<String, String> pCustomParams) {
            SGDebug.w("返回到游戏端  onLoginSuccess");
            SGDebug.v("pUserInfos=" + pUserInfos);
            if (pCustomParams != null) {
                String isSwitchUserAccount = pCustomParams.get("isSwitchUserAccount");
                if ("true".equals(isSwitchUserAccount)) {
                }
            }
            // The identity fields are stored before Unity is told about the login, so a getter
            // that Unity calls while handling OnLoginSuccess already sees the new user.
            userInfo = pUserInfos;
            userId = pUserInfos.getUserId();
            token = pUserInfos.getToken();
            userName = pUserInfos.getUserName();
            Log.i(TAG, "userId=" + userId);
            // Only records whether a token came back, never the token's value.
            Log.d(TAG, "token=" + (token == null ? "null" : "***"));
            SendMsg2Unity(MSG_LOGIN_SUCCESS);
        }

        @Override
        public void onLoginFail(int errorCode, String reason, Map<String, String> customParams) {
            Log.d(TAG, "返回到游戏端  onLoginFail");
            // Shows a login-failure toast and leaves the stored identity unchanged, so the getters
            // still return any earlier login.
            ToastUtil.showLong(mActivity, "Đăng nhập thất bại");
            SendMsg2Unity(MSG_LOGIN_FAIL);
        }

        @Override
        public void onLogout(boolean isSuccess) {
            Log.d(TAG, "返回到游戏端  onLogout" + " isSuccess:" + isSuccess);
            // A failed logout sends nothing to Unity, and the stored identity is left as it was in
            // either case.
            if (isSuccess) {
                SendMsg2Unity(MSG_LOGIN_OUT);
            }
        }
    };
    /**
     * Passed with each PayProxy.pay call in Pay. Unity receives only the success or failure
     * command string, with none of the result code, info text or PayParams.
     */
    private IPayCallBack pPayCallBack = new IPayCallBack() {
        @Override
        public void onSuccess(int resultCode, String successInfo, PayParams payParams) {
            Log.i(TAG, "返回到游戏端 :" + successInfo);
            SendMsg2Unity(MSG_PAY_SUCCESS);
        }

        @Override
        public void onFail(int errorCode, String failInfo, PayParams payParams) {
            ToastUtil.showLong(GameMainActivity.this, "Thanh toán thất bại");
            Log.w(TAG, "返回到游戏端 :" + failInfo);
            SendMsg2Unity(MSG_PAY_FAIL);
        }
    };
    static{
        // Runs once when the class is loaded, before any instance or onCreate exists, so both
        // native plugins are loaded first, TDataMaster and then GVoice.
        loadPluginByReflection("TDataMaster");
        loadPluginByReflection("GVoice");
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        mActivity = this;
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it delivers the current
        // level right away and power is replaced before Unity can read it.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        //刘海屏
        InitNotch();
        // The notch helper is set up before the SDK. Both start asynchronous work whose callbacks
        // fill in notchWidth and the login state.
        InitSdk(paramBundle);
    }

    /**
     * 初始化安卓刘海屏
     */
    public void InitNotch() {
        //初始化回调  可以获取刘海屏信息
        NotchScreenProxy.getNotchScreenProxy().initAndUseNotch(this, new NotchScreenProxy.InitListener() {
            @Override
            public void initComplete() {
                // Non-notch devices leave notchWidth at 0. On a notched device the first non-zero
                // safe inset is used, checked in the order left, right, top, bottom; for example
                // left 0 and right 80 give 80. If all four insets are 0, 60 is used.
                if (NotchScreenProxy.getNotchScreenProxy().isNotch()) {
                    int LeftWidth = NotchScreenProxy.getNotchScreenProxy().getSafeLeft();
                    int RightWidth = NotchScreenProxy.getNotchScreenProxy().getSafeRight();
                    int TopWidth = NotchScreenProxy.getNotchScreenProxy().getSafeTop();
                    int BottomWidth = NotchScreenProxy.getNotchScreenProxy().getSafeBottom();
                    if (LeftWidth != 0) notchWidth = LeftWidth;
                    else if (RightWidth != 0) notchWidth = RightWidth;
                    else if (TopWidth != 0) notchWidth = TopWidth;
                    else if (BottomWidth != 0) notchWidth = BottomWidth;
                    else if (notchWidth == 0) notchWidth = 60;
                    Log.d(TAG, "notchWidth == " + notchWidth);
                }
            }
        });
    }

    /**
     * SDK初始化
     *
     * @param paramBundle
     */
    public void InitSdk(Bundle paramBundle) {
        //横屏显示游戏
        SGProxy.getInstance().setLandscape(true);

        //需要登录才能玩游戏
        SGProxy.getInstance().setNeedLogin(true);

        //由服务器通知发货
        SGProxy.getInstance().setServerNotifyDeliverGoods(true);

        //离线游戏，无角色等级排行榜页签
        SGProxy.getInstance().setIsOnlineGame(false);

        //初始化功能，并配置回调接口对象
        SGProxy.getInstance().init(this, pUserListener);

        //切换账号弹框回调
        SGProxy.getInstance().setEventListener(new IEventListener() {
            //切换账号弹框回调
            public void onShowSwitchLoginDialog() {
                // Unity gets OnSwitchAccount and decides for itself how to show the switch-account
                // prompt.
                System.out.println("onShowSwitchLoginDialog");
                SendMsg2Unity(MSG_SWITCH_ACCOUNT);
            }
        });

        // The report observer is added by class name before the lifecycle's onCreate call, so it
        // is already registered when onCreate is passed to GCloud.
        GCloudAppLifecycle.Instance.addObserverByName("com.tencent.tdm.gcloud.lifecycle.PluginReportLifecycle");
        GCloudAppLifecycle.Instance.onCreate(this, paramBundle);
    }

    /**
     * First tries GCloud's PluginUtils.loadLibrary through reflection. If finding the class or
     * method, or invoking it, throws an Exception, the stack trace is printed and
     * System.loadLibrary is tried with the same name.
     */
    public static void loadPluginByReflection(String pluginName) {
        try {
            Class<?> pluginClass = Class.forName("com.tencent.gcloud.plugin.PluginUtils");
            java.lang.reflect.Method loadLibraryMethod = pluginClass.getDeclaredMethod("loadLibrary", String.class);
            loadLibraryMethod.invoke(pluginClass, pluginName);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                System.loadLibrary(pluginName);
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }
    }

    /**
     * onRequestPermissionsResult only handles results that carry this code. openAppDetailSetting
     * also uses 100, but as an activity request code whose result goes through onActivityResult
     * instead.
     */
    private final int PermissionRequestCode = 100;

    /**
     * Skips null entries and permissions that are already granted, and asks only for the rest. For
     * example, [A, B, C] with B granted requests [A, C]. If nothing is left, no request is made
     * and no permission result callback follows.
     */
    private void RequestPermission(Activity activity, List<String> permissionList, int requestCode) {
        if (activity == null || permissionList == null) {
            return;
        }

        List<String> request_permission_List = new ArrayList<>();
        for (int i = 0; i < permissionList.size(); ++i) {
            String permission = permissionList.get(i);
            if (permission == null) continue;
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                request_permission_List.add(permission);
            }
        }

        if (request_permission_List.size() > 0) {
            String[] ask_permission_list_array = request_permission_List.toArray(new String[request_permission_List.size()]);
            ActivityCompat.requestPermissions(activity, ask_permission_list_array, requestCode);
        }
    }

    /**
     * Returns 0 without any request when the microphone is already granted. Otherwise it asks for
     * the missing ones among audio settings, microphone and storage and returns 1. The user's
     * answer comes later through onRequestPermissionsResult, not through this return value.
     */
    public int VelnoVoRequestDynamicPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        RequestPermission(this, permissionList, PermissionRequestCode);
        return 1;
    }

    /**
     * 鉴权token
     *
     * @param userid
     * @param token
     */
    private void checkLogin(String userid, String token) {
        String url = "http://uc.auth-center.example/api.php?s=index/checkToken";
        Map<String, String> params = new HashMap<>();
        params.put("uid", userid);
        params.put("token", token);
        // Posts uid and token as form parameters. The reply is only logged: a code of 2000 also
        // logs the returned uid, and nothing is stored or sent to Unity. optInt yields 0 when
        // "code" is absent.
        VolleyRequest.sendPostStringRequest(this, url, params, new IStringHttpListener() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse：" + response);
                if (response != null) {
                    JSONObject object;
                    try {
                        object = new JSONObject(response);
                        int code = object.optInt("code");
                        String msg = object.optString("msg");
                        if (code == 2000) {
                            String uid = object.optString("uid");
                            Log.i(TAG, "uid：" + uid);
                        }
                        Log.i(TAG, "msg：" + msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "onErrorResponse：" + error);
            }
        });
    }

    private void SendMsg2Unity(String strMsgCmd) {
        // Forwards to Unity's UnitySendMessage, which calls the method _callBackName on the
        // GameObject _gameObjectName with strMsgCmd as its string argument.
        UnityPlayer.UnitySendMessage(_gameObjectName, _callBackName, strMsgCmd);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Like the other lifecycle overrides below, this calls super first and then passes the
        // event to the SDK. Focus, save-state, back and configuration events go only to the SDK,
        // while result, start, pause, resume, new-intent, stop, destroy and restart events also go
        // to GCloud.
        SGProxy.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SGProxy.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SGProxy.getInstance().onActivityResult(requestCode, resultCode, intent);
        GCloudAppLifecycle.Instance.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // GCloud is told the result when the microphone was granted. Its denial opens the
        // microphone settings prompt instead. An empty grantResults array, which happens when the
        // request is interrupted, counts as granted.
        if (requestCode == PermissionRequestCode) {
            boolean microphoneGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                // permissions and grantResults are parallel arrays, and only a microphone denial
                // changes the result. For example, storage denied but microphone granted still
                // counts as granted, and GCloud is told.
                if (Manifest.permission.RECORD_AUDIO.equals(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    microphoneGranted = false;
                    break;
                }
            }
            if (microphoneGranted) {
                GCloudAppLifecycle.Instance.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else {
                // GCloud is not told about a denial; the user gets the settings prompt instead.
                openAppDetailSetting();
            }
        }
    }

    /**
     * Builds a non-cancelable dialog, so the user has to choose either to open this app's settings
     * page or to dismiss. The dialog text asks for the microphone permission needed by voice.
     */
    private void openAppDetailSetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("Bạn chưa mở quyền hạn Micro, vào Cài đặt - Quyền hạn - Quyền hạn ứng dụng hiện tại để mở quyền Micro, để được dùng chức năng Voice bình thường");
        builder.setPositiveButton("Cài Đặt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                try {
                    // The settings screen is started for a result with code 100. The return
                    // arrives in onActivityResult, where it is passed to the SDK and GCloud, and
                    // the permission is not checked again here.
                    mActivity.startActivityForResult(intent, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("Huỷ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The SDK is notified before GCloud, the same order used in every override that calls
        // both.
        SGProxy.getInstance().onStart();
        GCloudAppLifecycle.Instance.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        SGProxy.getInstance().onPause();
        GCloudAppLifecycle.Instance.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SGProxy.getInstance().onResume();
        GCloudAppLifecycle.Instance.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SGProxy.getInstance().onNewIntent(intent);
        GCloudAppLifecycle.Instance.onNewIntent(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        SGProxy.getInstance().onStop();
        GCloudAppLifecycle.Instance.onStop();
    }

    @Override
    public void onDestroy() {
        // The process is killed last, after the SDK, Notch and GCloud onDestroy calls.
        super.onDestroy();
        // The three shutdown calls run after super.onDestroy in the order SDK, notch helper,
        // GCloud.
        SGProxy.getInstance().onDestroy();
        NotchScreenProxy.getNotchScreenProxy().onDestroy();
        GCloudAppLifecycle.Instance.onDestroy();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SGProxy.getInstance().onRestart();
        GCloudAppLifecycle.Instance.onRestart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SGProxy.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SGProxy.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * 安卓手机电池电量查询
     *
     * @return
     */
    public float GetBatteryLevel() {
        // Returns the most recent battery level the receiver stored, or 100.0 if no broadcast has
        // arrived.
        return power;
    }

    /**
     * 登录
     *
     * @param strData
     */
    public void Login(String strData) {
        // A non-null strData, even an empty one, is sent as "loginPlatform", while null sends no
        // parameter map. The result comes back later through pUserListener, not from this method.
        if (strData != null) {
            Map<String, String> params = new HashMap<>();
            params.put("loginPlatform", strData);
            UserProxy.getInstance().login(this, params);
        } else {
            UserProxy.getInstance().login(this, null);
        }
    }

    public void DeletionAccount() {
        UserProxy.getInstance().deleteAccount(mActivity);
    }

    /**
     * 切换登录
     */
    public void SwitchLogin() {
        // Starts the SDK's account switch with no extra parameters.
        UserProxy.getInstance().switchLogin(mActivity, null);
    }

    /**
     * 充值
     *
     * @param content
     * @throws JSONException
     */
    public void Pay(String content) throws JSONException {
        Log.d("Unity", content);
        Log.d(TAG, "onclick pay");
        // Every getString below throws JSONException if its key is missing, and Pay declares that
        // exception, so the whole call fails before PayProxy.pay. All 14 keys are required. A
        // numeric value is turned into its text, so "price": 99 becomes "99".
        JSONObject payInfo = new JSONObject(content);

        PayParams payParams = new PayParams();//支付参数
        payParams.setProductId(payInfo.getString("itemId"));//您的游戏自己的商品id，必须
        payParams.setAppOrderId(payInfo.getString("cpOrderId"));//您游戏自己生成的订单号
        payParams.setPrice(payInfo.getString("price"));//商品的价格，或者支付的金额
        payParams.setProductName(payInfo.getString("itemName"));//商品的名称
        payParams.setProductDesc(payInfo.getString("itemDes"));//商品的描述
        // The SDK user id is set from the game's roleId rather than from the stored login userId.
        payParams.setUserId(payInfo.getString("roleId"));//角色id

        //下面参数为可选扩展字段
        Bundle bundle = new Bundle();
        // Several keys are renamed for the SDK bundle, for example coinName becomes balanceName,
        // serverId becomes zoneId and legionName becomes partyName.
        bundle.putString("roleId", payInfo.getString("roleId"));
        bundle.putString("roleName", payInfo.getString("roleName"));
        bundle.putString("balanceName", payInfo.getString("coinName"));
        bundle.putString("balanceNum", payInfo.getString("remainCoin"));
        bundle.putString("zoneId", payInfo.getString("serverId"));
        bundle.putString("zoneName", payInfo.getString("serverName"));
        bundle.putString("roleLevel", payInfo.getString("roleLevel"));
        bundle.putString("vipLevel", payInfo.getString("vip"));
        bundle.putString("partyName", payInfo.getString("legionName"));
        payParams.setExtraInfo(bundle);//额外参数字段
        //支付接口
        PayProxy.getInstance().pay(this, payParams, pPayCallBack);
    }

    /**
     * 判断是不是Json格式
     *
     * @param Data
     * @return
     */
    public static boolean getJSONType(String Data) {
        // Checks only the trimmed first and last characters, so "{x}" passes and "[1]" passes too.
        // Real parsing is left to new JSONObject in SubmitExtraData, which throws JSONException
        // for either of these.
        if (Data.isEmpty()) {
            return false;
        }
        String str = Data.trim();
        if (Data != "") {
            return ((str.startsWith("{") && str.endsWith("}"))
                    || (str.startsWith("[") && str.endsWith("]")));
        }
        return false;
    }

    /**
     * SDK扩展功能接口
     *
     * @param content
     * @param type    1=select_server 2=create_role 3=enter_game 5=levelup 6=点击打点 7=达成等级打点  8=VIP变化 17=充到账
     * @throws JSONException
     */
    public void SubmitExtraData(String content, int type) throws JSONException {
        // The event code in type is matched first and picks the route, and content is interpreted
        // according to that route.
        SGDebug.print_i("strData == " + content);
        SGDebug.print_i("type == " + type);
        if (type == em_download_start) {
            VGPTracking.getInstance().logStartDownloadResource();

        } else if (type == em_download_success) {
            VGPTracking.getInstance().logDownloadResourceSuccess();

        } else if (type == em_download_failed) {
            VGPTracking.getInstance().logDownloadResourceFail();

        } else if (type == em_download_percentage) {
            // content must be a plain integer string here; "45" reports 45. Anything else throws
            // NumberFormatException, which is unchecked, so it is not covered by the throws
            // clause.
            VGPTracking.getInstance().logDownloadResourcePercent(Integer.parseInt(content));

        } else if (type == em_decompression_start) {
            VGPTracking.getInstance().logStartExtractResource();

        } else if (type == em_decompression_success) {
            VGPTracking.getInstance().logExtractResourceSuccess();

        } else if (type == em_decompression_failed) {
            VGPTracking.getInstance().logExtractResourceFail();

        } else if (type == em_start_get_game_server_list) {
            VGPTracking.getInstance().logStartGetGameServerList();

        } else if (type == em_get_game_server_list_fail) {
            VGPTracking.getInstance().logGetGameServerListFail();

        } else if (type == em_get_game_server_list_success) {
            VGPTracking.getInstance().logGetGameServerListSuccess();

        } else if (type == em_check_version_start) {
            VGPTracking.getInstance().logStartCheckGameVersionClient();

        } else if (type == em_check_version_fail) {
            VGPTracking.getInstance().logCheckGameVersionClientFail();

        } else if (type == em_check_version_success) {
            VGPTracking.getInstance().logCheckGameVersionClientSuccess();
        } else if (getJSONType(content)) {
            JSONObject data = new JSONObject(content);
            //SDK提供扩展接口必传相关参数
            UserExtraData extraData = new UserExtraData();
            extraData.setRoleId(data.getString("roleID"));//角色id
            extraData.setRoleName(data.getString("roleName"));//角色名字
            extraData.setRoleLevel(data.getInt("roleLevel"));//角色等级
            extraData.setZoneId(data.getInt("serverID"));//游戏区服serverId
            extraData.setZoneName(data.getString("serverName"));//游戏区服名字
            extraData.setRoleCreateTime(data.getInt("createRoleTime"));//角色创建时间
            extraData.setVipLevel(data.getInt("vip"));//vip

            // Select-server events stop here after the parse, so they still fail if any required
            // key is missing.
            if (type != em_select_server) {
                if (type == em_create_role) {//创建角色的事件调用。
                    extraData.setType("createRole");//角色操作类型参数
                    UserProxy.getInstance().submitExtraData(extraData);
                } else if (type == em_login_success) {//获取到角色数据，进入游戏时调用。
                    extraData.setType("enterGame");//角色操作类型参数
                    UserProxy.getInstance().submitExtraData(extraData);
                } else if (type == em_role_uplevel) {//角色升级事件调用；
                    extraData.setType("levelUp");//角色操作类型参数
                    UserProxy.getInstance().submitExtraData(extraData);
                } else if (type == em_sq_click_event) {//广告营销上报
                    extraData.setType("clickEvent");//角色操作类型参数
                    // af_adrev_ad_type is required only for this event type, and af_level only for
                    // the next.
                    extraData.setExtraData(data.getString("af_adrev_ad_type"));//扩展数据字段
                    UserProxy.getInstance().submitExtraData(extraData);
                } else if (type == em_sq_level_achieved) {//角色等级上报
                    extraData.setType("level_achieved");//角色操作类型参数
                    extraData.setExtraData(data.getString("af_level"));//扩展数据字段
                    UserProxy.getInstance().submitExtraData(extraData);
                } else if (type == em_vip_change) {//VIP升级
                    // A VIP change is sent only to the tracking SDK, as an achievement unlock
                    // numbered by the new vip level; the account SDK is not called.
                    VGPTracking.getInstance().logUnlockAchievement(data.getInt("vip"));

                } else if (type == em_open_payment_screen) {//打开支付界面
                    VGPTracking.getInstance().logOpenPaymentScreen();

                } else if (type == em_recharge_to_account) {//充到账
                    int recharge_type = data.getInt("recharge_type");
                    // Only recharge_type 0 is tracked. For example
                    // {"recharge_type":0,"recharge_price":99,"recharge_product_id":"p1"} logs a
                    // purchase of 99 for p1, while any other type returns without reading price or
                    // product.
                    if (recharge_type == 0) {
                        int price = data.getInt("recharge_price");
                        String product_id = data.getString("recharge_product_id");
                        VGPTracking.getInstance().logPurchase(price, product_id);
                    }
                }
            }
        } else {
            // Content that is not JSON is only logged, with no exception and no report sent.
            SGDebug.print_e("strData 不是json文件，请检查： " + content);
        }
    }

    /**
     * 注销
     */
    public void Logout() {
        // A successful logout comes back through pUserListener.onLogout as OnLogout.
        UserProxy.getInstance().logout(mActivity);
    }

    /**
     * 退出游戏
     */
    public void Exit() {
        // The SDK decides what happens on exit. An isExit value of "true" in any letter case
        // finishes the activity, and its onDestroy then shuts everything down. A null map or any
        // other value asks Unity to show its own exit dialog.
        UserProxy.getInstance().exit(mActivity, null, new IExitListener() {
            @Override
            public void onExit(Map<String, String> pParams) {
                SGDebug.print_d("退出回调到游戏端");
                if (pParams != null) {
                    String isExit = pParams.get("isExit");
                    if ("true".equalsIgnoreCase(isExit)) {
                        mActivity.finish();
                    } else {
                        //pParams中有 isExit字段但不为true，或者pParams为null时，由游戏弹出退出弹框
                        ShowExitDialog();
                    }
                } else {
                    ShowExitDialog();
                }
            }
        });
    }

    /**
     * Unity 回调GameObject 接口
     *
     * @param gameObjectName
     * @param callBackName
     */
    public void InitUnityCallBackGameObject(String gameObjectName, String callBackName) {
        // Both names are stored as given, with no check, and are used by every later SendMsg2Unity
        // call.
        _gameObjectName = gameObjectName;
        _callBackName = callBackName;
    }

    /**
     * 获取SDKToken
     *
     * @return
     */
    public String GetSDKToken() {
        // Returns the token from the last successful login, or an empty string if none has
        // happened yet.
        return token;
    }

    /**
     * 获取SDKUserID
     *
     * @return
     */
    public String GetUserId() {
        return userId;
    }

    /**
     * 获取SDKUserName
     *
     * @return
     */
    public String GetUserName() {
        return userName;
    }

    /**
     * 弹出推出提示框
     */
    public void ShowExitDialog() {
        // Shows no native dialog; it only sends OnShowExitDialog so that Unity draws one.
        SendMsg2Unity(MSG_SHOW_EXIT_DIALOG);
    }

    //======================unity C# 反射 begin=====================
    /**
     * 渠道标记
     *
     * @return
     */
    public String GetChannel() {
        // Returns the channel string that DeviceUtil reads for this app context.
        return DeviceUtil.getChannel(this);
    }

    /**
     * 获取 AppKey
     *
     * @return
     */
    public String GetAppKey() {
        return DeviceUtil.getAppKey(this);
    }

    /**
     * 获取安卓刘海屏信息
     *
     * @return 非刘海屏默认返回0  刘海屏返回对应px值
     */
    public int GetNotchSupportInfo() {
        // Reads 0 until the notch init callback has run, and always 0 on devices without a notch.
        return notchWidth;
    }

    /**
     * 查看cpu
     *
     * @return
     */
    public String GetCpuInfo() {
        // Returns the platform's Build.HARDWARE value as it is.
        return android.os.Build.HARDWARE;
    }

    /**
     * 设备信息
     *
     * @return
     */
    public String GetDevicesInfo() {
        return DeviceUtil.getModel();
    }

    /**
     * 网络连接方式
     *
     * @return
     */
    public String GetNetworkState() {
        return DeviceUtil.getNetworkClass(this);
    }

    /**
     * 获取渠道ID
     *
     * @return
     */
    public int GetChannelId() {
        // Fixed values, like the version string and switch-login flag below, returned the same on
        // every device.
        return 1;
    }

    /**
     * 获取SDK版本号
     *
     * @return
     */
    public String GetSDKVersionCode() {
        return "1.0.1";
    }

    /**
     * 判断是否支持切换账号**/
    public int IsSupportSwitchLogin() {
        return 1;
    }
    //======================unity C# 反射 end=======================
}
