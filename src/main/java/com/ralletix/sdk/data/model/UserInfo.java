/*
 * Copies id, username and token out of a User when built; later changes to that User are not seen.
 */
package com.ralletix.sdk.data.model;

/**
 * What the game is told of the signed-in user.
 */
public class UserInfo {
    private final long id;
    private final String username;
    private final String user_token;

    /**
     * A null user throws NullPointerException.
     */
    public UserInfo(User user) {
        id = user.getId();
        username = user.getUsername();
        user_token = user.getUser_token();
    }

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getUser_token() {
        return user_token;
    }
}
