/*
 * Routes user-account calls to up to two plugins loaded by PluginFactory: the channel plugin
 * stored under key 101 and the SMS-billing plugin under key 102, going by the code comments. init
 * must run first, since it builds the map that every other method reads. Login, account switching,
 * logout and account deletion go only to the 101 plugin, and exit chains the 101 plugin into the
 * 102 plugin. The remaining operations go to every registered plugin. Each plugin call is handed
 * to SGProxy.runOnUiThread rather than made directly.
 */
package com.cynevel.sdk.plugin.user;

import android.app.Activity;

import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.plugin.PluginFactory;
import com.cynevel.sdk.utils.SGDebug;

import java.util.HashMap;
import java.util.Map;

public class UserProxy {

    /**
     * Created lazily on the first getInstance call, without locking.
     */
    private static UserProxy instance = null;
    /**
     * Maps the plugin type key (101 or 102) to its plugin. It is null until init runs, and only
     * keys whose plugin loaded are present.
     */
    private Map<Integer, IUserPlugin> mUserPluginMap;
    /**
     * Only stored and returned here; no logic in this class reads it to choose behaviour.
     */
    private boolean isHasExitDialog = false;

    private UserProxy() {
    }

    public boolean isHasExitDialog() {
        return isHasExitDialog;
    }

    public void setHasExitDialog(boolean hasExitDialog) {
        this.isHasExitDialog = hasExitDialog;
    }

    public static UserProxy getInstance() {
        if (instance == null)
            instance = new UserProxy();
        return instance;
    }

    /**
     * Each call replaces the map with a fresh one, so plugins registered by an earlier init are
     * dropped and requested again from PluginFactory.
     */
    public void init() {
        mUserPluginMap = new HashMap<>();

        // 渠道的
        IUserPlugin channelUserPlugin = (IUserPlugin) PluginFactory
                .getInstance().initPlugin(101);
        // A null from PluginFactory leaves the key absent, which isSupportUserPlugin and the null
        // checks in the methods below rely on.
        if (channelUserPlugin != null) {
            mUserPluginMap.put(101,
                    channelUserPlugin);
        }

        // 短信计费的
        IUserPlugin smsUserPlugin = (IUserPlugin) PluginFactory.getInstance()
                .initPlugin(102);
        if (smsUserPlugin != null) {
            mUserPluginMap.put(102, smsUserPlugin);
        }

        if (channelUserPlugin != null)
            SGDebug.i(this, "channelUserPlugin 成功初始化:"
                    + channelUserPlugin.getClass().getName());
        if (smsUserPlugin != null)
            SGDebug.i(this, "smsUserPlugin 成功初始化:"
                    + smsUserPlugin.getClass().getName());
    }

    /**
     * Reports whether init registered a plugin under type; for example, 101 gives true only when
     * the channel plugin loaded.
     */
    public boolean isSupportUserPlugin(int type) {
        return mUserPluginMap.containsKey(type);
    }

    private IUserPlugin getUserPlugin(Integer pType) {
        return this.mUserPluginMap.get(pType);
    }

    /**
     * Delegates with null custom parameters.
     */
    public void login(final Activity pActivity) {
        login(pActivity, null);
    }

    public void login(final Activity pActivity, final Map<String, String> customParams) {
        final IUserPlugin channelUserPlugin = this
                .getUserPlugin(101);
        // With no 101 plugin the call is dropped without any callback.
        if (channelUserPlugin == null)
            return;

        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelUserPlugin.login(pActivity, customParams);
            }
        });
    }

    public void switchLogin(Activity pActivity) {
        switchLogin(pActivity, null);
    }

    public void switchLogin(final Activity pActivity, final Map<String, String> customParams) {
        final IUserPlugin channelUserPlugin = this
                .getUserPlugin(101);
        if (channelUserPlugin == null)

            return;
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelUserPlugin.switchLogin(pActivity, customParams);
            }
        });
    }

    public void logout(final Activity pActivity) {
        final IUserPlugin channelUserPlugin = this
                .getUserPlugin(101);
        if (channelUserPlugin == null)
            return;
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelUserPlugin.logout(pActivity);
            }
        });

    }

    /**
     * Both plugins are looked up before posting, so the runnable uses the plugins registered at
     * call time.
     */
    public void exit(final Activity pActivity, final Map<String, String> customParams, final IExitListener pExitListener) {
        final IUserPlugin channelUserPlugin = this
                .getUserPlugin(101);
        final IUserPlugin smsUserPlugin = this
                .getUserPlugin(102);

        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (channelUserPlugin != null) {
                    if (smsUserPlugin != null) { // 优先短信计费
                        // When both plugins are present, the 101 plugin exits first. When it calls
                        // back, the 102 plugin exits with the caller's pExitListener, so the
                        // caller hears only from the second plugin.
                        channelUserPlugin.exit(pActivity, customParams, new IExitListener() {
                            @Override
                            public void onExit(final Map<String, String> pParams) {
                                Map<String, String> params;
                                // A null result from the 101 plugin falls back to the caller's
                                // customParams, so the 102 plugin still receives parameters.
                                if (pParams == null) {
                                    params = customParams;
                                } else {
                                    params = pParams;
                                }
                                smsUserPlugin.exit(pActivity, params, pExitListener);
                            }
                        });
                    } else { // 第三方退出
                        channelUserPlugin.exit(pActivity, customParams, pExitListener);
                    }
                } else {
                    // When neither plugin is present, nothing runs and pExitListener is never
                    // called.
                    if (smsUserPlugin != null) { // 优先短信计费
                        smsUserPlugin.exit(pActivity, customParams, pExitListener);
                    }
                }

            }
        });
    }

    public void moreGame(final Activity pActivity) {
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Iteration order over HashMap values is unspecified, so with both plugins
                // registered, which one is called first is not fixed.
                for (IUserPlugin plugin : mUserPluginMap.values()) {
                    plugin.moreGame(pActivity);
                }
            }
        });
    }

    public void pauseGame(final Activity pActivity) {
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IUserPlugin plugin : mUserPluginMap.values()) {
                    plugin.pauseGame(pActivity);
                }
            }
        });
    }

    public void jumpGameRecommend(final Activity pActivity) {
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IUserPlugin plugin : mUserPluginMap.values()) {
                    plugin.jumpGameRecommend(pActivity);
                }
            }
        });
    }

    /**
     * Every registered plugin receives the same listener, so with both plugins present it may get
     * a result from each.
     */
    public void getUserIcon(final Activity pActivity, final IUserIconListener userIconListener) {
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IUserPlugin plugin : mUserPluginMap.values()) {
                    plugin.getUserIcon(pActivity, userIconListener);
                }
            }
        });
    }

    public void submitExtraData(final UserExtraData pExtraData) {
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IUserPlugin plugin : mUserPluginMap.values()) {
                    plugin.submitExtraData(pExtraData);
                }
            }
        });
    }

    /**
     * Like login, only the 101 plugin handles this; if it is absent, the call is dropped.
     */
    public void deleteAccount(Activity activity) {
        final IUserPlugin channelUserPlugin = this
                .getUserPlugin(101);
        if (channelUserPlugin == null)
            return;
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelUserPlugin.deleteAccount(activity);
            }
        });
    }


}
