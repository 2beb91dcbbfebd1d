/*
 * Base of the reply types: Gson fills code and message from the JSON keys of the same names, and
 * subclasses add their payload beside them.
 */
package com.ralletix.sdk.data.model.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every server reply: its code (200 ok) and message.
 */
public class APIResponse implements Serializable {
    /**
     * Boxed, so a reply without "code" leaves it null rather than 0.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
