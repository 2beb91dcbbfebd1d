/*
 * Loads the SDK's remote configuration as a chain of three asynchronous Retrofit requests: server
 * info, then server settings, then payment settings. Each stage is enqueued only from the previous
 * stage's success branch, so the callback given at the start is handed down unchanged and gets one
 * call per run: successful after the last stage, failure on a non-2xx reply or a body code other
 * than 200, or error when a request itself fails. Results go into shared state: Constants.API_URL,
 * getServerInfoDone and the configs stored on SDKData.
 */
package com.ralletix.sdk.network;

import com.ralletix.sdk.R;
import com.ralletix.sdk.commons.Constants;
import com.ralletix.sdk.commons.SDKData;
import com.ralletix.sdk.commons.Utils;
import com.ralletix.sdk.network.response.APIResponse;
import com.ralletix.sdk.network.response.PaymentSettingResponse;
import com.ralletix.sdk.network.response.ServerInfoResponse;
import com.ralletix.sdk.network.response.ServerSettingResponse;
import com.ralletix.sdk.tracking.VGPTracking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SDKSettingService {
    /**
     * Set to true once the server info stage succeeds; nothing in this class sets it back to
     * false, so it still reads true after a later failed run.
     */
    public static boolean getServerInfoDone = false;

    /**
     * The successful method receives the payment settings body, not the bodies of the earlier
     * stages.
     */
    public interface ServiceCallBack {
        void successful(APIResponse response);

        void failure(String message);

        void error(Throwable message);
    }

    /**
     * Entry point of the chain; calling getServerSetting or getPaymentConfig directly skips the
     * earlier stages and the state they set.
     */
    public static void initServerAndPaymentSetting(ServiceCallBack serviceCallBack) {
        Call<ServerInfoResponse> responseCall = ConnectServer.getResponseAPI().getServerInfo(Constants.SERVER_SETTING_URL);

        responseCall.enqueue(new Callback<ServerInfoResponse>() {
            @Override
            public void onResponse(Call<ServerInfoResponse> call, Response<ServerInfoResponse> response) {

                if (response.isSuccessful()) {
                    // Both checks are needed, because an HTTP success can still carry a body code
                    // other than 200, which is reported through failure with the server's message.
                    if (response.body().getCode() == 200) {
                        Constants.API_URL = String.format("%s://%s:%s/%s/%s/",
                                response.body().getData().getProtocol(),
                                response.body().getData().getDomain(),
                                response.body().getData().getPort(),
                                Constants.GAME_ID,
                                6
                        );
                        SDKSettingService.getServerInfoDone = true;
                        // Runs only after API_URL and the flag are updated, so the next stage
                        // starts with the new address in place.
                        SDKSettingService.getServerSetting(serviceCallBack);
                    } else {
                        serviceCallBack.failure(response.body().getMessage());
                    }
                } else {
                    // Retrofit gives no body for a non-2xx reply, so a localized generic message
                    // from the app's resources is sent instead.
                    serviceCallBack.failure(SDKData.getInstance().getContext().getString(R.string.com_ralletix_error_happen));
                }
            }

            @Override
            public void onFailure(Call<ServerInfoResponse> call, Throwable t) {
                // Network or parsing failures reach the caller first as the Throwable, then go to
                // the shared failure handler.
                serviceCallBack.error(t);
                Utils.retrofitFailedHandler(SDKData.getInstance().getContext(), t);
            }
        });
    }

    public static void getServerSetting(ServiceCallBack serviceCallBack) {
        Call<ServerSettingResponse> responseCall = ConnectServer.getResponseAPI().getServerSetting();

        responseCall.enqueue(new Callback<ServerSettingResponse>() {
            @Override
            public void onResponse(Call<ServerSettingResponse> call, Response<ServerSettingResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        // The server config is stored before the payment stage starts, so it is
                        // already set when successful fires.
                        SDKData.getInstance().setServerConfig(response.body().getConfig());
                        SDKSettingService.getPaymentConfig(serviceCallBack);
                    } else {
                        serviceCallBack.failure(response.body().getMessage());
                    }
                } else {
                    serviceCallBack.failure(SDKData.getInstance().getContext().getString(R.string.com_ralletix_error_happen));
                }
            }

            @Override
            public void onFailure(Call<ServerSettingResponse> call, Throwable t) {
                serviceCallBack.error(t);
                Utils.retrofitFailedHandler(SDKData.getInstance().getContext(), t);
            }
        });
    }

    public static void getPaymentConfig(ServiceCallBack serviceCallBack) {
        Call<PaymentSettingResponse> responseCall = ConnectServer.getResponseAPI().getPaymentSetting(SDKData.getInstance().getContext().getPackageName());

        responseCall.enqueue(new Callback<PaymentSettingResponse>() {
            @Override
            public void onResponse(Call<PaymentSettingResponse> call, Response<PaymentSettingResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        // Success is tracked before the payment config is stored and before the
                        // caller is told.
                        VGPTracking.getInstance().logSDKLoadSuccess();
                        SDKData.getInstance().setPaymentConfig(response.body().getConfig());
                        serviceCallBack.successful(response.body());
                    } else {
                        serviceCallBack.failure(response.body().getMessage());
                        Utils.log(response.body().getMessage());
                    }
                } else {
                    // Unlike the earlier stages, this one uses the com_ralletix_error string and
                    // also writes the message to the log.
                    serviceCallBack.failure(SDKData.getInstance().getContext().getString(R.string.com_ralletix_error));
                    Utils.log(SDKData.getInstance().getContext().getString(R.string.com_ralletix_error));
                }
            }

            @Override
            public void onFailure(Call<PaymentSettingResponse> call, Throwable t) {
                Utils.log(t.toString());
                serviceCallBack.error(t);
                Utils.retrofitFailedHandler(SDKData.getInstance().getContext(), t);
            }
        });
    }
}
