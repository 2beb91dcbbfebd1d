package com.cynevel.sdk.common;

/**
 * Callback passed to a pay plugin's checkUnknownPay.
 */
public interface ISDKCallBack {
}
