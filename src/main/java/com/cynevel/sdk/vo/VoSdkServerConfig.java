package com.cynevel.sdk.vo;

import org.json.JSONObject;

/**
 * The SDK's switches from the SG server config: channel pay, and whether SnowPay is open and
 * comes first.
 */
public class VoSdkServerConfig {
    private boolean nChannelPay;
    private boolean snowPayFirst;
    private boolean snowPayOpen;

    public VoSdkServerConfig(JSONObject pJSON) {
        // A missing key reads as false, as does any value that is neither a boolean nor
        // "true"/"false" text.
        nChannelPay = pJSON.optBoolean("nChannelPay");
        snowPayFirst = pJSON.optBoolean("snowPayFirst");
        snowPayOpen = pJSON.optBoolean("snowPayOpen");
    }

    public boolean isnChannelPay() {
        return nChannelPay;
    }

    public boolean isSnowPayFirst() {
        return snowPayFirst;
    }

    public boolean isSnowPayOpen() {
        return snowPayOpen;
    }
}
