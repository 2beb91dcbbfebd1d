/*
 * Server settings response carrying one ServerConfig under the config key, alongside the
 * APIResponse fields.
 */
package com.ralletix.sdk.data.model.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralletix.sdk.data.model.api.response.classes.ServerConfig;

import java.io.Serializable;

/**
 * Serializable so it can be passed between components.
 */
public class ServerSettingResponse extends APIResponse implements Serializable {
    /**
     * Java serialization of this response also writes this field, which is why ServerConfig
     * implements Serializable too.
     */
    @Expose
    @SerializedName("config")
    private ServerConfig config;

    public ServerConfig getConfig() {
        return config;
    }

}
