package com.cynevel.sdk.plugin.pay;

import android.app.Activity;

import com.cynevel.sdk.common.DataBundle;
import com.cynevel.sdk.common.ISDKCallBack;
import com.cynevel.sdk.plugin.IPlugin;

/**
 * Contract of a pay plugin; PayProxy keeps one per plugin type (201 channel, 202 SMS, 203 SnowPay).
 */
public interface IPayPlugin extends IPlugin {

    /**
     * The type PayProxy keys this plugin by, such as 201 for channel pay.
     */
    int getPayPluginType();

    void pay(Activity pActivity, PayParams pPayParams, IPayCallBack pPayCallBack);

    DataBundle getCustomData();

    void checkUnknownPay(DataBundle pExtData, ISDKCallBack pCallBack);
}
