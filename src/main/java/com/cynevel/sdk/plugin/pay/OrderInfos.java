/*
 * Plain holder for one checked order: the payment's PayParams plus the SDK order id, the game
 * order id and the price as strings. No field is checked or derived, so each getter returns null
 * until its setter is called.
 */
package com.cynevel.sdk.plugin.pay;

/**
 * An order as the SG server's pay check reports it.
 */
public class OrderInfos {
    private PayParams payParams;
    private String sdkOrderId;
    private String appOrderId;
    private String price;

    public PayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    public String getSdkOrderId() {
        return sdkOrderId;
    }

    public void setSdkOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId;
    }

    public String getAppOrderId() {
        return appOrderId;
    }

    public void setAppOrderId(String appOrderId) {
        this.appOrderId = appOrderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
