package com.ralletix.sdk.data.model.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralletix.sdk.data.model.User;

/**
 * Reply of the account calls that return the user.
 */
public class LoginResponse extends APIResponse {
    /**
     * Null when the reply JSON carries no "user" object.
     */
    @Expose
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
