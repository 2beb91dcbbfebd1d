/*
 * Mutable bean for one payment. The game fills it first; then OrderEventMrg.packPayParams sets
 * sdkUserId, sdkOrderId and payType, and packPayEventData reads every string field and extraInfo.
 * Nothing is validated, and each string getter returns null until it is set.
 */
package com.cynevel.sdk.plugin.pay;

import android.os.Bundle;

/**
 * One payment: what the game gives, and the SDK order id, user id and pay type that OrderEventMrg
 * stamps on it.
 */
public class PayParams {
    private String productId;
    private String appOrderId;
    /**
     * Kept as text and sent as it is under "price"; nothing here parses it or checks its format.
     */
    private String price;
    private String productName;
    private String productDesc;
    private String userId;
    /**
     * Each entry becomes one field of the JSON text sent under "ext", with its value turned into
     * text.
     */
    private Bundle extraInfo;
    /**
     * packPayEventData does not read this field, so it is not part of the order post; it is 0
     * until set.
     */
    private int payPluginType;
    /**
     * Sent as "notify_url"; OrderEventUtils.getPayCallbackUrl builds such a URL from the url
     * nickname.
     */
    private String payNotifyUrl;
    private String payType;
    /**
     * packPayParams fills this with a new 32-character id each time it runs.
     */
    private String sdkOrderId;
    private String sdkUserId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getPayPluginType() {
        return payPluginType;
    }

    public void setPayPluginType(int payPluginType) {
        this.payPluginType = payPluginType;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSdkOrderId() {
        return sdkOrderId;
    }

    public void setSdkOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId;
    }

    public String getSdkUserId() {
        return sdkUserId;
    }

    public void setSdkUserId(String sdkUserId) {
        this.sdkUserId = sdkUserId;
    }
}
