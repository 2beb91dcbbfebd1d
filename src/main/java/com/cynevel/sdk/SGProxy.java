/*
 * Holds the SDK's shared settings in one process-wide object and passes host lifecycle calls on to
 * plugin listeners. The host Application calls onAppAttachBaseContext and then onAppCreate; these
 * create the IApplicationListener classes named by PluginFactory's application config and then
 * load the plugin config. The activity then calls init, which reads the debug and test-server
 * flags, may show a consent dialog, and asks for permissions before the user, pay, push, config
 * and ads proxies start. Activity callbacks go to each registered IActivityListener in the order
 * it registered, and login events reach the single IUserListener on the UI thread.
 */
package com.cynevel.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.cynevel.sdk.callback.SdkServerConfigRequestCallback;
import com.cynevel.sdk.common.CpServerConfigRequestCallback;
import com.cynevel.sdk.common.DataConfigLoader;
import com.cynevel.sdk.common.IActivityListener;
import com.cynevel.sdk.common.IApplicationListener;
import com.cynevel.sdk.constants.ResultCode;
import com.cynevel.sdk.plugin.PluginFactory;
import com.cynevel.sdk.plugin.ads.AdsProxy;
import com.cynevel.sdk.plugin.pay.PayProxy;
import com.cynevel.sdk.plugin.push.PushProxy;
import com.cynevel.sdk.plugin.user.IEventListener;
import com.cynevel.sdk.plugin.user.IUserListener;
import com.cynevel.sdk.plugin.user.UserInfos;
import com.cynevel.sdk.plugin.user.UserProxy;
import com.cynevel.sdk.utils.HandlerUtils;
import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.analytics.utils.json.KJSONObject;
import com.cynevel.sdk.vo.VoSdkServerConfig;
import com.ixderia.analytics.SGAgent;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.MetaInfReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SGProxy {
    /**
     * Created on the first getInstance call and kept for the life of the process; none of the
     * shown code resets it.
     */
    private static SGProxy instance = null;

    private Activity mActivity;
    private Application mApplication;

    private boolean isLandscape;
    private boolean isOnlineGame;
    private boolean isNeedLogin;
    private boolean isServerNotifyDeliverGoods;
    private boolean isQP = false;
    private boolean isWDZZX = false;
    /**
     * Defaults to true. It decides whether SGAgent is started in initSGIxnora and whether it is
     * called in onPause, onResume and onDestroy, so it must be set before init to affect start-up.
     */
    private boolean isAutoAnAnalytics = true;
    /**
     * Only ever set to true here, by checkIsTestServer, so once a run has found it true it stays
     * true even if init is called again.
     */
    private boolean isTestServer = false;

    /**
     * Every init call replaces this listener. init(Activity) passes null, so it clears a listener
     * set earlier through setUserListener.
     */
    private IUserListener mUserListener;
    private IEventListener mEventListener;

    /**
     * Filled by onAppAttachBaseContext and emptied at the start of each attach and in onDestroy.
     */
    private List<IApplicationListener> mApplicationListeners = new ArrayList<>();
    private List<IActivityListener> mActivityListeners = new ArrayList<>();

    private SGProxy() {
    }

    /**
     * Returns the shared instance and creates it on the first call; every caller works on the same
     * activity, listeners and flags.
     */
    public static SGProxy getInstance() {
        if (instance == null) {
            synchronized (SGProxy.class) {
                instance = new SGProxy();
            }
        }
        return instance;
    }

    public static void setDebugMode(boolean pIsDebugMode) {
        SGDebug.setDebugMode(pIsDebugMode);
    }

    /**
     * Applies the manifest meta-data SG_DEBUG first: a trimmed "true" or "false" sets the mode,
     * and any other value leaves it as it is. MetaInfReader is read afterwards and can only turn
     * debug on. For example, a manifest value of "false" with MetaInfReader returning " true "
     * ends with debug on.
     */
    private void checkIfDebug() {
        String debugEnable = "";
        try {
            debugEnable = DeviceUtil.getAppMetaData(this.mActivity, "SG_DEBUG");
        } catch (Exception e) {
        }
        if (debugEnable != null) {
            if ("true".equals(debugEnable.trim())) {
                SGProxy.setDebugMode(true);
            } else if ("false".equals(debugEnable.trim())) {
                SGProxy.setDebugMode(false);
            }
        }

        debugEnable = MetaInfReader.getDebugEnable(this.mActivity);
        if (debugEnable != null && "true".equals(debugEnable.trim())) {
            SGProxy.setDebugMode(true);
        }

    }

    /**
     * Unlike checkIfDebug, the meta-data must equal "true" exactly, with no trimming.
     * MetaInfReader is asked only when the manifest has not already turned the flag on.
     */
    private void checkIsTestServer() {
        String isTestServerStr = DeviceUtil.getAppMetaData(this.mActivity, "SG_TEST_S");
        if ("true".equals(isTestServerStr)) {
            isTestServer = true;
        }
        if (!isTestServer) {
            isTestServer = MetaInfReader.isTestServer(this.mActivity);
        }
    }

    @Deprecated
    public void init(Activity pActivity, boolean isLandscape, boolean isOnlineGame) {
        init(pActivity, isLandscape, isOnlineGame, null);
    }

    /**
     * The isOnlineGame argument sets both the server-notify-delivery flag and isOnlineGame. The
     * latter is later passed to SGAgent.initSdk.
     */
    @Deprecated
    public void init(Activity pActivity, boolean isLandscape,
                     boolean isOnlineGame, IUserListener pUserListener) {
        setLandscape(isLandscape);
        setServerNotifyDeliverGoods(isOnlineGame);
        this.isOnlineGame = isOnlineGame;
        init(pActivity, pUserListener);
    }

    public void init(Activity pActivity) {
        init(pActivity, null);
    }

    /**
     * mActivity must be stored first, because the debug check, the test-server check, HandlerUtils
     * and the permission dialog all read it. The dialog step comes last because its outcome is
     * what starts the plugins.
     */
    public void init(Activity pActivity, IUserListener pUserListener) {
        this.mActivity = pActivity;
        this.mUserListener = pUserListener;

        checkIfDebug();
        checkIsTestServer();

        HandlerUtils.init(mActivity);

        showPermissionTipsDialog();
    }

    /**
     * 权限提示对话框，已授予存储权限时直接申请权限
     **/
    private void showPermissionTipsDialog() {
        // When storage is already granted, the dialog is skipped and requestPermissions is called
        // at once; it still covers microphone and phone state.
        if (isPermissionAllGranted(mActivity)) {
            requestPermissions();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("Người chơi thân mến");
            builder.setMessage("Chào bạn!\nLần đầu khởi động game, chúng tôi mong bạn đồng ý một số quyền hạn\n" +
                    "  1.Quyền lưu trữ: Đọc tài nguyên game\n" +
                    "  2.Điện thoại: Tối ưu hoá phù hợp với từng loại máy\n" +
                    "  3.Microphone: Sử dụng tính năng đàm thoại trong game");
            builder.setPositiveButton("Đồng ý", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    requestPermissions();
                }
            });
            // The dialog cannot be cancelled, so the only way to reach requestPermissions from
            // here is the positive button.
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE alone; RECORD_AUDIO and READ_PHONE_STATE do not affect the
     * result.
     */
    private boolean isPermissionAllGranted(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both callbacks lead to initSGIxnora, so the plugins start whether or not the user grants the
     * three permissions.
     */
    private void requestPermissions() {
        // SoulPermission gets all three permissions in one request and answers through exactly one
        // of the two listener methods below.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                ), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        SGDebug.d("全部权限都同意了");
                        initSGIxnora(mActivity);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        SGDebug.d("只要有权限拒绝了");
                        initSGIxnora(mActivity);
                    }
                });
    }

    //------------------------------ 权限管理 ------------------------------
    //重新申请权限，不再提示的权限则跳转设置界面
    private void applyPermissions(Permission[] refusedPermissions) {
        boolean shouldGoSettings = false;
        for (Permission permission : refusedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    permission.permissionName)) {
                shouldGoSettings = true;
                break;
            }
        }
        if (shouldGoSettings) {
            goIntentSetting();
        } else {
            requestPermissions();
        }
    }

    //有拒绝了的权限，提示去设置或退出
    private void showRefusePermissionDialog(final Permission[] refusedPermissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Cần quyền hạn");
        builder.setMessage("Game cần thông tin thiết bị, microphone và quyền hạn bộ nhớ, hãy đến cài đặt để mở");
        builder.setNegativeButton("Cài đặt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                applyPermissions(refusedPermissions);

            }
        });
        builder.setPositiveButton("Từ chối", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mActivity.finish();
                System.exit(0);
            }

        });

        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Starts the user, pay and push proxies, then loads the server config and starts ads, in that
     * fixed order. SGAgent receives whatever isOnlineGame holds at this moment.
     */
    private void initSGIxnora(Activity pActivity) {
        UserProxy.getInstance().init();
        PayProxy.getInstance().init();
        PushProxy.getInstance().init();
        DataConfigLoader.getInstance().initServerConfigData(pActivity);
        AdsProxy.getInstance().init(pActivity);
        if (isAutoAnAnalytics) {
            SGAgent.initSdk(pActivity, isOnlineGame);
        }
    }

    /**
     * Relies on mActivity set by init; any notify method called before init would throw
     * NullPointerException here.
     */
    public void runOnUiThread(Runnable pRunnable) {
        mActivity.runOnUiThread(pRunnable);
    }

    public boolean isAutoAnAnalytics() {
        return isAutoAnAnalytics;
    }

    /**
     * If you want to control the buried point by yourself, please call this
     * interface
     *
     * @param isAutoAnAnalytics <p>
     *                          true : switch on automatic buried point (default
     *                          parameters)
     *                          </p>
     *                          <p>
     *                          false : turn off automatic buried point
     *                          </p>
     */
    public void setAutoAnAnalytics(boolean isAutoAnAnalytics) {
        this.isAutoAnAnalytics = isAutoAnAnalytics;
    }

    /**
     * Keeps the flag locally for isQP and also forwards it to SGAgent.
     */
    public void setIsQP(boolean pIsQP) {
        isQP = pIsQP;
        SGAgent.setQP(pIsQP);
    }

    public void setIsOnlineGame(boolean isOnLineGame) {
        isOnlineGame = isOnLineGame;
    }

    public void setIsWdzzx(boolean pIsWdzzx) {
        isWDZZX = pIsWdzzx;
        SGAgent.setQP(pIsWdzzx);
    }

    public boolean isTestServer() {
        return this.isTestServer;
    }

    public boolean isQP() {
        return this.isQP;
    }

    public boolean isWDZZX() {
        return this.isWDZZX;
    }

    public Activity getActivity() {
        return this.mActivity;
    }

    /**
     * Null until onAppCreate has run.
     */
    public Application getApplication() {
        return this.mApplication;
    }

    /**
     * This getter and the config getters and callback setters below all delegate to the shared
     * DataConfigLoader instance.
     */
    public KJSONObject getSDKParamsJSON(Context pContext) {
        return DataConfigLoader.getInstance().loadSDKParamsJSON(pContext);
    }

    public Bundle getManifestMetaData(Context pContext) {
        return DataConfigLoader.getInstance().getManifestMetaData(pContext);
    }

    public VoSdkServerConfig getVoSdkServerConfig(Context pContext) {
        return DataConfigLoader.getInstance().getVoSdkServerConfig(pContext);
    }

    public KJSONObject getCpServerConfigJSON() {
        return DataConfigLoader.getInstance().getCpServerConfigJSON();
    }

    public void setCpServerConfigRequestCallback(CpServerConfigRequestCallback cpServerConfigRequestCallback) {
        DataConfigLoader.getInstance().setCpServerConfigRequestCallback(cpServerConfigRequestCallback);
    }

    public void setSdkServerConfigRequestCallback(SdkServerConfigRequestCallback sdkServerConfigRequestCallback) {
        DataConfigLoader.getInstance().setSdkServerConfigRequestCallback(sdkServerConfigRequestCallback);
    }

    public boolean isLandscape() {
        return this.isLandscape;
    }

    public boolean isOnlineGame() {
        return this.isOnlineGame;
    }

    public boolean isNeedLogin() {
        return this.isNeedLogin;
    }

    public void setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    public void setNeedLogin(boolean isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public void setServerNotifyDeliverGoods(boolean isServerNotifyDeliverGoods) {
        this.isServerNotifyDeliverGoods = isServerNotifyDeliverGoods;
    }

    public boolean isServerNotifyDeliverGoods() {
        return this.isServerNotifyDeliverGoods;
    }

    /**
     * Null and equal listeners are ignored, so registering the same object twice still delivers
     * each event to it once.
     */
    public void registerActivityListener(IActivityListener listener) {
        if (listener != null && !mActivityListeners.contains(listener)) {
            mActivityListeners.add(listener);
        }
    }

    /**
     * Removes the first equal entry; a listener that was never registered is a no-op.
     */
    public void unregisterActivityListener(IActivityListener listener) {
        if (listener != null) {
            mActivityListeners.remove(listener);
        }
    }

    public void setUserListener(IUserListener pUserListener) {
        mUserListener = pUserListener;
    }

    public void setEventListener(IEventListener pEventListener) {
        this.mEventListener = pEventListener;
    }

    /**
     * Does nothing when no event listener is set; otherwise the callback is posted to the UI
     * thread through mActivity.
     */
    public void notifyShowSwitchLoginDialog() {
        if (this.mEventListener != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mEventListener.onShowSwitchLoginDialog();
                }
            });
        }
    }

    /**
     * Delivered on the UI thread, and only when a user listener is set; with none set, the event
     * is dropped.
     */
    public void notifyLoginSuccess(final UserInfos pUserInfos,
                                   final Map<String, String> customParams) {
        if (mUserListener != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mUserListener.onLoginSuccess(pUserInfos, customParams);
                }
            });
        }
    }

    /**
     * The reason text comes from ResultCode.getMessage for the given code.
     */
    public void notifyLoginFail(final int errorCode,
                                final Map<String, String> customParams) {
        notifyLoginFail(errorCode, ResultCode.getMessage(errorCode), customParams);
    }

    public void notifyLoginFail(final int errorCode, final String reason,
                                final Map<String, String> customParams) {
        if (mUserListener != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mUserListener.onLoginFail(errorCode, reason, customParams);
                }
            });
        }
    }

    public void notifyLogout(final boolean isSuccess) {
        if (mUserListener != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mUserListener.onLogout(isSuccess);
                }
            });
        }
    }

    /**
     * Clears the list first so that a repeated attach does not add listeners twice. Blank class
     * names and classes that fail to instantiate are skipped. The listeners that remain are
     * attached in config order.
     */
    public void onAppAttachBaseContext(Application pApplication, Context pContext) {
        mApplicationListeners.clear();

        List<String> listeners = PluginFactory.getInstance().loadApplicationConfig(pContext);
        if (listeners != null && !listeners.isEmpty()) {
            for (String className : listeners) {
                if (!TextUtils.isEmpty(className)) {
                    SGDebug.d("add a new application listener:" + className);
                    IApplicationListener listener = newApplicationInstance(pApplication, className);
                    if (listener != null) {
                        mApplicationListeners.add(listener);
                    }
                }
            }
        }

        for (IApplicationListener listener : mApplicationListeners) {
            listener.onProxyAttachBaseContext(pApplication, pContext);
        }
    }

    /**
     * Application listeners get onProxyCreate before the plugin config is loaded from the base
     * context.
     */
    public void onAppCreate(Application pApplication) {
        mApplication = pApplication;
        for (IApplicationListener listener : mApplicationListeners) {
            listener.onProxyCreate(pApplication);
        }
        PluginFactory.getInstance().loadPluginConfig(pApplication.getBaseContext());
    }

    public void onAppConfigurationChanged(Application pApplication, Configuration newConfig) {
        for (IApplicationListener listener : mApplicationListeners) {
            listener.onProxyConfigurationChanged(pApplication, newConfig);
        }
    }

    public void onAppTerminate(Application pApplication) {
        for (IApplicationListener listener : mApplicationListeners) {
            listener.onProxyTerminate(pApplication);
        }
    }

    public void onAppLowMemory(Application pApplication) {
        for (IApplicationListener listener : mApplicationListeners) {
            listener.onProxyLowMemory(pApplication);
        }
    }

    /**
     * Needs a class reachable by Class.forName with a public no-argument constructor. A missing
     * class, a failed instantiation, or a class that is not an IApplicationListener
     * (ClassCastException) is printed, and null is returned.
     */
    private IApplicationListener newApplicationInstance(Application application, String proxyAppClassName) {
        if (TextUtils.isEmpty(proxyAppClassName)) {
            return null;
        }
        IApplicationListener listener = null;
        try {
            Class<?> delegateClass = Class.forName(proxyAppClassName);
            listener = (IApplicationListener) delegateClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listener;
    }

    /**
     * Listeners see the result first. Code 10000 matches goIntentSetting and reruns the permission
     * request after the user returns from settings; code 10001 matches goIntentOverlay and shows a
     * toast again if overlay permission is still missing on API 23 or later.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (requestCode == 10000) {//从设置界面返回后重新申请权限
            requestPermissions();
        }

        if (requestCode == 10001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this.mActivity)) {
                    Toast.makeText(this.mActivity, "Please open the permission of floating window！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onCreate(savedInstanceState);
            }
        }
    }

    public void onStart() {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onStart();
            }
        }
    }

    /**
     * Listeners are paused before SGAgent is told, and only when automatic analytics is on.
     */
    public void onPause() {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onPause();
            }
        }

        if (isAutoAnAnalytics) {
            SGAgent.onPause(this.mActivity);
        }
    }

    /**
     * Listeners resume before SGAgent is told, mirroring onPause.
     */
    public void onResume() {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onResume();
            }
        }

        if (isAutoAnAnalytics) {
            SGAgent.onResume(this.mActivity);
        }
    }

    public void onAttachedToWindow() {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onAttachedToWindow();
            }
        }
    }

    public void onNewIntent(Intent newIntent) {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onNewIntent(newIntent);
            }
        }
    }

    public void onStop() {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onStop();
            }
        }
    }

    public void onBackPressed() {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onBackPressed();
            }
        }
    }

    /**
     * Both listener lists are emptied after the callbacks; they stay in place, so a new activity
     * can register again.
     */
    public void onDestroy() {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onDestroy();
            }
        }
        this.mActivityListeners.clear();
        // After this, onAppConfigurationChanged, onAppTerminate and onAppLowMemory reach no
        // listener until onAppAttachBaseContext runs again.
        this.mApplicationListeners.clear();

        // SGAgent is shut down only when automatic analytics is on, matching the condition used at
        // start-up.
        if (isAutoAnAnalytics) {
            SGAgent.exitSdk();
        }
    }

    public void onRestart() {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onRestart();
            }
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onWindowFocusChanged(hasFocus);
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onSaveInstanceState(outState);
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onConfigurationChanged(newConfig);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.mActivityListeners != null) {
            for (IActivityListener listener : this.mActivityListeners) {
                listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }


    /**
     * Opens the settings screen for this package with request code 10000, which onActivityResult
     * answers by requesting permissions again. If starting the activity throws, the exception is
     * printed and nothing else happens.
     */
    private void goIntentSetting() {   //所有文件访问权限的开启
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        Uri uri = Uri.fromParts("package", this.mActivity.getPackageName(), null);
        intent.setData(uri);
        try {
            this.mActivity.startActivityForResult(intent, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing below API 23 or when overlay permission is already granted; otherwise it shows
     * a toast and opens the overlay settings for this package with request code 10001.
     */
    public void goIntentOverlay() {   //浮窗权限的开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this.mActivity)) {
                Toast.makeText(this.mActivity, "Please open the permission of floating window！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + this.mActivity.getPackageName()));
                this.mActivity.startActivityForResult(intent, 10001);
            }
        }
    }


}
