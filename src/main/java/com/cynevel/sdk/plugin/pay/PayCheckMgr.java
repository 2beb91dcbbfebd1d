/*
 * Polls the server's pay-check endpoint for one order until it gets a definite result, runs out of
 * attempts or times out, then reports through IPaySuperCallBack.onServerCheckFinish on the UI
 * thread. check() creates a main-looper Handler, builds signed request parameters once, shows an
 * optional spinner, posts the first request after 200 ms and posts a timeout runnable. Each
 * response picks the next step: code 2000 reports success, 3010, an exception or a network error
 * schedules another request after 2000 ms, and any other code reports failure. setTimeOutMillis
 * only takes effect if it is called before check().
 */
package com.cynevel.sdk.plugin.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.net.NetConstants;
import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.analytics.SGAgent;
import com.ixderia.sgsdkproject.sgtool.AmountUtils;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.MD5Utils;
import com.ixderia.sgsdkproject.sgtool.SGTreeMap;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;

import java.util.Map;

import org.json.JSONObject;

public class PayCheckMgr {
    /**
     * Wait before asking again after an undecided answer, a parse exception or a network error.
     */
    private final static int DELAY_CHECK_TIME = 2000;
    private final static int FIRST_DELAY = 200;
    /**
     * With this default, delayRequest calls 1 to 15 post a request and the 16th reports a timeout.
     */
    private static final int MAX_COUNT = 15;
    /**
     * Overall deadline, counted from check(), after which timeOutRunnable reports failure.
     */
    private static final int TIME_OUT = 30 * 1000;

    private Context mContext;
    private PayParams mPayParams;
    private IPaySuperCallBack mPaySuperCallBack;
    /**
     * Read on every delayRequest, so a change also limits attempts that are still to come.
     */
    private int mMaxCheckCount = MAX_COUNT;
    private int mTimeOutMillis = TIME_OUT;

    public PayCheckMgr(Context pContext, PayParams pPayParams, IPaySuperCallBack pPaySuperCallBack) {
        mContext = pContext;
        mPayParams = pPayParams;
        mPaySuperCallBack = pPaySuperCallBack;
    }

    public void setShowDialog(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public void setMaxCheckCount(int pMaxCheckCount) {
        mMaxCheckCount = pMaxCheckCount;
    }

    public void setTimeOutMillis(int pTimeOutMillis) {
        mTimeOutMillis = pTimeOutMillis;
    }

    /**
     * Created in check() on the main looper. Both the request and the timeout runnables are posted
     * here, and notifyCheckResult removes them from it.
     */
    private Handler mHandler = null;
    /**
     * Built once in check() and reused for every retry, so each request carries the same
     * signature.
     */
    private Map<String, String> mRequestParams;
    /**
     * Counts scheduled requests for the life of this instance.
     */
    private int count = 0;
    private boolean isTimeOut = false;// 是否超时,true:超时,则不再请求了
    private boolean isShowDialog = true;// 是否显示等待dialog
    private ProgressDialog progressDialog;    //对话框


    /**
     * The dialog is non-cancelable, so the user cannot dismiss it while polling continues; an
     * existing dialog is reused.
     */
    private void buildProgressDialog() {
        if (!isShowDialog) {
            return;
        }
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage("正在查询结果,请稍后...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }

    /**
     * Clearing the reference makes the next buildProgressDialog create a new dialog.
     */
    private void cancelProgressDialog() {
        if (!isShowDialog) {
            return;
        }
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
            }
        });
    }


    /**
     * Returns without any callback if the context, params or callback is missing. The setup runs
     * on the UI thread, so the Handler and dialog are created there.
     */
    public void check() {
        if (mContext == null || mPayParams == null || mPaySuperCallBack == null) {
            return;
        }
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler = new Handler(Looper.getMainLooper());
                mRequestParams = getRequestParams();
                buildProgressDialog();
                delayRequest(FIRST_DELAY);

                if (mHandler != null) {
                    mHandler.postDelayed(timeOutRunnable, mTimeOutMillis);
                }
            }
        });
    }

    /**
     * Fires once after mTimeOutMillis unless notifyCheckResult removes it first; the flag it sets
     * blocks further requests and stops later responses from being reported.
     */
    private Runnable timeOutRunnable = new Runnable() {

        @Override
        public void run() {
            isTimeOut = true;// 超时
            SGDebug.w(PayCheckMgr.this, "isTimeOut = true");
            notifyTimeOut();
        }
    };

    /**
     *
     * 验证订单的请求参数，其中参数
     * orderid	是	String	SDK订单号
     * game_order	是	String	游戏订单号
     */
    private Map<String, String> getRequestParams() {
        SGTreeMap map = new SGTreeMap();
        map.put("orderid", mPayParams.getSdkOrderId());
        map.put("game_order", mPayParams.getAppOrderId());
        map.put("app_token", DeviceUtil.getAppToken(mContext));
        map.put("phone_token", DeviceUtil.getPhoneToken(mContext));
        // The signature is computed over the four entries above before "sig" is added, so it does
        // not cover itself.
        map.put("sig", MD5Utils.getMD5WithKey(map, "SIG_KEY_PLACEHOLDER"));
        return map;
    }

    /**
     * Each run sends one POST; the listener's callbacks decide whether another run is scheduled.
     */
    private Runnable handlerRunnable = new Runnable() {
        @Override
        public void run() {
            SGDebug.d(PayCheckMgr.this, "handlerRunnable start run...check request");
            VolleyRequest.sendPostJsonObjectRequest(mContext, NetConstants.getUrlPayCheck(), mRequestParams, mJsonObjectHttpListener);
            SGDebug.i("pay order checkUrl——>" + NetConstants.getUrlPayCheck());
        }
    };

    /**
     * The pre-increment makes the first call count 1.
     */
    private void delayRequest(long delayMillis) {
        if (isTimeOut) {
            return;
        }
        // Once the budget is spent, the check reports a timeout instead of posting another
        // request.
        if (++count <= mMaxCheckCount) {
            SGDebug.v(this, "delayRequest, count = " + count);
            if (mHandler != null) {
                mHandler.postDelayed(handlerRunnable, delayMillis);
            }
        } else {
            SGDebug.w(this, "delayRequest, timeOut = " + count);
            notifyTimeOut();
        }
    }

    private void notifyTimeOut() {
        // No server data exists here, so the order info comes from the local PayParams and is
        // reported with code -1.
        OrderInfos orderInfos = new OrderInfos();
        orderInfos.setPayParams(mPayParams);
        orderInfos.setSdkOrderId(mPayParams.getSdkOrderId());
        orderInfos.setAppOrderId(mPayParams.getAppOrderId());
        orderInfos.setPrice(mPayParams.getPrice());
        notifyCheckResult(false, -1, "请求超时", orderInfos);
    }

    private IJsonObjectHttpListener mJsonObjectHttpListener = new IJsonObjectHttpListener() {
        @Override
        public void onResponse(JSONObject pResponse) {
            // A null response neither retries nor reports, so the check then ends only through the
            // timeout; a reply after the timeout is not reported again.
            if (pResponse != null && !isTimeOut) {
                try {
                    OrderInfos orderInfos = new OrderInfos();
                    orderInfos.setPayParams(mPayParams);

                    // optInt yields 0 when "code" is absent, which falls into the failure branch
                    // below.
                    int code = pResponse.optInt("code");
                    String msg = pResponse.optString("msg");
                    orderInfos.setSdkOrderId(pResponse.optString("orderid"));
                    orderInfos.setAppOrderId(pResponse.optString("game_order"));
                    orderInfos.setPrice(AmountUtils.changeY2F(pResponse.optString("price")));
                    // Only 2000 counts as paid and only 3010 means undecided and keeps polling;
                    // every other code ends the check as a failure.
                    if (code == 2000) {
                        // 支付成功
                        SGDebug.i(PayCheckMgr.this, "request onResponse,pay succeed, code = " + code);
                        notifyCheckResult(true, code, msg, orderInfos);
                    } else if (code == 3010) {
                        // 支付结果未知
                        SGDebug.d(PayCheckMgr.this, "request onResponse, pay no result, code = " + code);
                        delayRequest(DELAY_CHECK_TIME);
                    } else {
                        // 支付失败
                        SGDebug.d(PayCheckMgr.this, "request onResponse, pay failed, code = " + code);
                        notifyCheckResult(false, code, msg, orderInfos);
                    }
                } catch (Exception e) {
                    // Any exception while reading the response is treated like an undecided result
                    // and retried after 2000 ms.
                    SGDebug.w(PayCheckMgr.this, "request onResponse, Exception = " + e.getMessage());
                    delayRequest(DELAY_CHECK_TIME);
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResponse(VolleyError pError) {
            SGDebug.w(PayCheckMgr.this, "request onResponse, VolleyError");
            // The retry is scheduled before logging. The server error is reported to SGAgent only
            // while the device has a network connection.
            delayRequest(DELAY_CHECK_TIME);
            if (pError != null) {
                SGDebug.print_w("payCheck error >>>" + pError.getMessage());
                if(DeviceUtil.isNetWorkConnected(mContext)) {
                    SGAgent.reportServerException(NetConstants.getUrlPayCheck(), pError.getMessage());
                    SGDebug.i("pay order check error, checkUrl——>" + NetConstants.getUrlPayCheck());
                }
            }
        }

    };

    /**
     * Runs on the UI thread. It removes any pending request and the timeout runnable so neither
     * runs after the result is delivered, then closes the dialog.
     */
    private void notifyCheckResult(final boolean isSucc, final int code, final String msg, final OrderInfos pOrderInfos) {

        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(handlerRunnable);
                mHandler.removeCallbacks(timeOutRunnable);
                cancelProgressDialog();
                if (mPaySuperCallBack != null) {
                    mPaySuperCallBack.onServerCheckFinish(isSucc, code, msg, pOrderInfos);
                }
            }
        });

    }
}
