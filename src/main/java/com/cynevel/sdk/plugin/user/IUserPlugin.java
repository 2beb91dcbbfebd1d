/*
 * Declares the user-account operations a plugin must offer on top of the base plugin contract:
 * login, account switching, logout, exit with a listener, icon lookup, account deletion and extra
 * data submission.
 */
package com.cynevel.sdk.plugin.user;

import android.app.Activity;

import com.cynevel.sdk.plugin.IPlugin;

import java.util.Map;

public interface IUserPlugin extends IPlugin {

    void login(Activity pActivity, Map<String, String> customParams);

    void switchLogin(Activity pActivity, Map<String, String> customParams);

    void logout(Activity pActivity);

    void exit(Activity pActivity, Map<String, String> customParams, IExitListener pExitListener);

    void moreGame(Activity pActivity);

    void pauseGame(Activity pActivity);

    void jumpGameRecommend(Activity activity);

    void getUserIcon(Activity pActivity, IUserIconListener userIconListener);

    void deleteAccount(Activity pActivity);

    /**
     * 提交额外数据
     */
    void submitExtraData(UserExtraData pExtraData);

}
