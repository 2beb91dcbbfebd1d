package com.cynevel.sdk.plugin.user;

import java.util.Map;

/**
 * The game's listener for login results and logout; SGProxy calls it on the UI thread.
 */
public interface IUserListener {

    void onLoginSuccess(UserInfos pUserInfos, Map<String, String> customParams);

    void onLoginFail(int errorCode, String reason, Map<String, String> customParams);

    void onLogout(boolean isSuccess);
}
