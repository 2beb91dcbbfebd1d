/*
 * Reply carrying, under "data", the protocol, domain and port of a server endpoint, on top of the
 * base code and message.
 */
package com.ralletix.sdk.data.model.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the server-info call: where the account and payment API of this game is.
 */
public class ServerInfoResponse extends APIResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * Null when the JSON had no "data" object.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("protocol")
        private String protocol;

        @Expose
        @SerializedName("domain")
        private String domain;

        /**
         * Held as a String; nothing here parses it or checks its range.
         */
        @Expose
        @SerializedName("port")
        private String port;

        public String getProtocol() {
            return protocol;
        }

        public String getDomain() {
            return domain;
        }

        public String getPort() {
            return port;
        }
    }
}
