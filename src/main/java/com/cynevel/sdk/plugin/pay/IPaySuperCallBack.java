package com.cynevel.sdk.plugin.pay;

/**
 * A pay callback that also gets the SG server's check of the order after a success (PayCheckMgr).
 */
public interface IPaySuperCallBack extends IPayCallBack {

    /**
     * Reached only for payments that first reported onSuccess.
     */
    void onServerCheckFinish(boolean isSucc, int code, String msg, OrderInfos pOrderInfos);
}
