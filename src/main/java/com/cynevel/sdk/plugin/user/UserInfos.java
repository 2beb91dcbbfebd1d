/*
 * Holds the logged-in user's id, token, name, nickname and avatar URL. The last two have setters
 * only, so nothing outside this class can read them back.
 */
package com.cynevel.sdk.plugin.user;

/**
 * The user the login check returned, handed to IUserListener.onLoginSuccess.
 */
public class UserInfos {
    /**
     * Unset fields stay null, and no setter checks its value.
     */
    private String userId;
    private String token;
    private String userName;
    private String nickName;
    private String avatarUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
