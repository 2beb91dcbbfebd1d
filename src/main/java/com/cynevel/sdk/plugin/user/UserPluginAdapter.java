/*
 * Gives every user-plugin operation an empty body, so a concrete plugin can extend this class and
 * override only the calls it supports. Any operation it leaves alone silently does nothing.
 */
package com.cynevel.sdk.plugin.user;

import android.app.Activity;

import java.util.Map;

public abstract class UserPluginAdapter implements IUserPlugin {

    @Override
    public void login(Activity pActivity, Map<String, String> customParams) {
    }

    @Override
    public void switchLogin(Activity pActivity, Map<String, String> customParams) {

    }

    @Override
    public void logout(Activity pActivity) {
    }

    /**
     * An exit that is not overridden never calls pExitListener, so a caller waiting on that
     * listener gets no callback.
     */
    @Override
    public void exit(Activity pActivity, Map<String, String> customParams, IExitListener pExitListener) {
    }

    @Override
    public void moreGame(Activity pActivity) {
    }

    @Override
    public void pauseGame(Activity pActivity) {
    }

    @Override
    public void jumpGameRecommend(Activity pActivity) {
    }

    @Override
    public void getUserIcon(Activity pActivity, IUserIconListener userIconListener) {
    }

    @Override
    public void deleteAccount(Activity pActivity) {

    }

    @Override
    public void submitExtraData(UserExtraData pExtraData) {
    }

}
