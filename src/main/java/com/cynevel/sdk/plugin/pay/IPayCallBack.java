/*
 * Reports a payment's success or failure with a code, a text and the PayParams.
 */
package com.cynevel.sdk.plugin.pay;

public interface IPayCallBack {

    void onSuccess(int resultCode, String sucessInfo, PayParams pPayParams);

    void onFail(int errorCode, String failInfo, PayParams pPayParams);
}
