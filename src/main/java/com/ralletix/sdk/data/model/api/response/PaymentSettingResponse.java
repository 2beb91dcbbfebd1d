/*
 * Wraps the server's payment configuration, found under the config key, on top of APIResponse's
 * common fields.
 */
package com.ralletix.sdk.data.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.ralletix.sdk.data.model.api.response.classes.PaymentConfig;

public class PaymentSettingResponse extends APIResponse {


    public PaymentConfig getConfig() {
        return config;
    }

    public void setConfig(PaymentConfig config) {
        this.config = config;
    }

    /**
     * Stays null when the response has no config key, so check getConfig before using it.
     */
    @SerializedName("config")
    private PaymentConfig config;

}
