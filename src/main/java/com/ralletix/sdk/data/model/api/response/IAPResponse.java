/*
 * Carries the iap string from a server response on top of the shared APIResponse fields.
 */
package com.ralletix.sdk.data.model.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IAPResponse extends APIResponse{
    @SerializedName("iap")
    @Expose
    private String iap;

    public String getIap() {
        return iap;
    }
}
