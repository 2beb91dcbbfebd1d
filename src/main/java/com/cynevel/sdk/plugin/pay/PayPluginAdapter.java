/*
 * An abstract base that gives IPayPlugin no-op defaults: getCustomData returns null, and pay and
 * checkUnknownPay do nothing. Subclasses override only the calls they support.
 */
package com.cynevel.sdk.plugin.pay;

import android.app.Activity;

import com.cynevel.sdk.common.DataBundle;
import com.cynevel.sdk.common.ISDKCallBack;

public abstract class PayPluginAdapter implements IPayPlugin {

    @Override
    public DataBundle getCustomData() {
        return null;
    }

    @Override
    public void pay(Activity activity, PayParams payParams, IPayCallBack payCallBack) {

    }

    @Override
    public void checkUnknownPay(DataBundle ext, ISDKCallBack callback) {

    }

}
