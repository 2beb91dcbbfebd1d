/*
 * OkHttp interceptor that adds app_token, os and lang query parameters to each request and, while
 * the app is running, reacts to the response status. For 200 responses it parses the body as an
 * APIResponse to find an embedded 401 code that means the session has ended. An HTTP 401 logs out.
 * A 500 and all other codes show a toast. The response is returned to the caller in every case, so
 * these reactions add to normal error handling rather than replace it.
 */
package com.ralletix.sdk.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.model.api.response.APIResponse;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.ToastUtils;
import com.ralletix.sdk.utils.Utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ErrorCatchInterceptor implements Interceptor {

    private final Gson gson = new Gson();
    private final Context mContext;

    public ErrorCatchInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Being offline only produces a warning; the request still goes ahead, and the failure
        // comes out of chain.proceed as an IOException.
        if (!Utils.isNetworkConnected(mContext))
            ToastUtils.backgroundThreadShortToast(mContext,
                    Utils.getStringByLocal(mContext, R.string.com_ralletix_network_not_available));
        Request request = chain.request();
        // addQueryParameter appends, so a request that already has one of these names ends up
        // carrying it twice.
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("app_token", Constants.APP_TOKEN)
                .addQueryParameter("os", "Android")
                .addQueryParameter("lang", Constants.LANG)
                .build();

        Request requestNew = request.newBuilder().url(url).build();

        Response response;

        response = chain.proceed(requestNew);

        //chỉ xử lý mã trả về khi app đang chạy
        if (Utils.isAppRunning(mContext)) {
            switch (response.code()) {
                case 200: {
                    ResponseBody responseBody = response.body();
                    // Reading the body consumes its stream, so its content type is captured and a
                    // new body is built from bodyString below; without that, the next reader would
                    // find the body already consumed.
                    String bodyString = response.body().string();
                    MediaType contentType = responseBody.contentType();
                    try {
                        // Gson throws JsonSyntaxException for text that is not JSON and
                        // IllegalStateException when the top level is not an object; both are only
                        // logged, and the body is still rebuilt.
                        APIResponse apiResponse = gson.fromJson(bodyString, APIResponse.class);
                        // getCode is boxed, so the null check keeps bodies without a code from
                        // throwing on unboxing.
                        if (apiResponse != null && apiResponse.getCode() != null
                                && apiResponse.getCode() == 401) {
                            ToastUtils.backgroundThreadShortToast(mContext,
                                    Utils.getStringByLocal(mContext, R.string.com_ralletix_session_end));
                            VGPGameSDK.getInstance().logout();
                        }
                    } catch (IllegalStateException | JsonSyntaxException exception) {
                        Utils.log(requestNew.url().toString(), exception.getMessage());
                    }
                    response = response.newBuilder()
                            .body(ResponseBody.create(contentType, bodyString))
                            .build();
                    break;
                }

                // An HTTP-level 401 logs out silently, unlike the embedded-code path, which also
                // shows a session-ended toast.
                case 401: {
                    VGPGameSDK.getInstance().logout();
                    break;
                }
                case 500: {
                    ToastUtils.backgroundThreadShortToast(mContext,
                            Utils.getStringByLocal(mContext, R.string.com_ralletix_network_500_error));
                    break;
                }
                // Every other status lands here, including other 2xx and 404, and its numeric code
                // is formatted into the toast text.
                default: {
                    ToastUtils.backgroundThreadShortToast(mContext,
                            Utils.getStringByLocal(mContext, R.string.com_ralletix_network_unknown_code_error, response.code()));
                }
            }
        }
        return response;
    }
}
