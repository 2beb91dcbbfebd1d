/*
 * Implements ServerAPI by forwarding each call, with arguments unchanged and in the same order, to
 * the Retrofit proxy returned by getResponseAPI. That proxy lives in static fields shared by every
 * instance. It is built against Constants.API_URL with a lenient Gson converter, an RxJava3 call
 * adapter, and an OkHttp client that runs ErrorCatchInterceptor ahead of a logging interceptor.
 * Each returned Single is cold: nothing is sent until it is subscribed, and each subscription
 * sends a new request.
 */
package com.ralletix.sdk.data.remote.implement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.ErrorCatchInterceptor;
import com.ralletix.sdk.data.model.api.response.APIResponse;
import com.ralletix.sdk.data.model.api.response.IAPResponse;
import com.ralletix.sdk.data.model.api.response.LoginResponse;
import com.ralletix.sdk.data.model.api.response.PaymentSettingResponse;
import com.ralletix.sdk.data.model.api.response.ServerInfoResponse;
import com.ralletix.sdk.data.model.api.response.ServerSettingResponse;
import com.ralletix.sdk.data.remote.api.ServerAPI;
import com.ralletix.sdk.utils.Constants;

import io.reactivex.rxjava3.core.Single;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Delegates every call to a shared Retrofit proxy. The base URL check compares an HttpUrl with a
 * String and never matches, so the proxy is rebuilt on every call with the current
 * Constants.API_URL.
 */
public class ServerAPIImpl implements ServerAPI {
    /**
     * Replaced together with retrofit whenever a Retrofit is built; every delegate calls through
     * it.
     */
    private static ServerAPI responseAPI;
    private static Retrofit retrofit;

    /**
     * A new lenient Gson is built on every call, though it is used only when a Retrofit is built;
     * lenient parsing lets responses with relaxed JSON syntax, such as unquoted names, still be
     * read.
     */
    public static ServerAPI getResponseAPI() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        if (retrofit == null) {

            Retrofit.Builder builder = new Retrofit.Builder();
            // Relative endpoint paths such as account/signin resolve against this base, so a base
            // with a path must end with a slash or Retrofit rejects it.
            builder.baseUrl(Constants.API_URL).client(getOkHttpClient());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            // create() yields synchronous calls that run on the subscribing thread, so callers
            // must subscribe on a background scheduler to keep network work off the Android main
            // thread.
            builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());

            retrofit = builder.build();
            responseAPI = retrofit.create(ServerAPI.class);
        } else if (!retrofit.baseUrl().equals(Constants.API_URL)) {
            // Same configuration as the first build, so a rebuilt proxy differs only in its base
            // URL and its fresh OkHttp client.
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(Constants.API_URL).client(getOkHttpClient());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());

            retrofit = builder.build();
            responseAPI = retrofit.create(ServerAPI.class);
        }
        return responseAPI;
    }

    /**
     * Builds a new client on each call; interceptors run in the order added, so
     * ErrorCatchInterceptor sees each request before the logger does.
     */
    public static OkHttpClient getOkHttpClient() {
        // With no level set, HttpLoggingInterceptor stays at NONE, so it logs nothing.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Reads the context from AppDataManager each time a client is built.
        ErrorCatchInterceptor errorCatchInterceptor = new ErrorCatchInterceptor(AppDataManager.getInstance().getContext());
        builder.addInterceptor(errorCatchInterceptor);
        builder.addInterceptor(logging);
        return builder.build();
    }

    @Override
    public Single<ServerInfoResponse> getServerInfo(String url) {
        return getResponseAPI().getServerInfo(url);
    }

    @Override
    public Single<LoginResponse> login(String username, String password, String device, String agency, String campaign, String media_source, String afid) {
        // getResponseAPI runs when this method is called, not at subscription, so the proxy in use
        // is the one current at call time.
        return getResponseAPI().login(username, password, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> tokenLogin(String password, String device, String agency, String campaign, String media_source, String afid) {
        return getResponseAPI().tokenLogin(password, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> loginFacebook(String username, String password, String device, String agency, String campaign, String media_source, String afid) {
        return getResponseAPI().loginFacebook(username, password, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> loginQuickPlay(String username, String device, String agency, String campaign, String media_source, String afid) {
        return getResponseAPI().loginQuickPlay(username, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> register(String username, String password, String email, String device, String agency, String campaign, String media_source, String afid) {
        return getResponseAPI().register(username, password, email, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> getUserInfo(String user_token) {
        // The returned Single emits a LoginResponse, the same type the sign-in calls produce.
        return getResponseAPI().getUserInfo(user_token);
    }

    @Override
    public Single<LoginResponse> updateUserInfo(String user_token, String personal_identity,
                                                String name, String gender, String birthday,
                                                String place_of_issue, String date_of_issue,
                                                String address) {
        return getResponseAPI().updateUserInfo(user_token, personal_identity, name, gender, birthday, place_of_issue, date_of_issue, address);
    }

    @Override
    public Single<APIResponse> updatePhone(String user_token, String phone) {
        return getResponseAPI().updatePhone(user_token, phone);
    }

    @Override
    public Single<APIResponse> retryPhone(String user_token) {
        return getResponseAPI().retryPhone(user_token);
    }

    @Override
    public Single<APIResponse> verifyPhone(String user_token, String code, String device) {
        return getResponseAPI().verifyPhone(user_token, code, device);
    }

    @Override
    public Single<APIResponse> updatePassword(String user_token, String old_password, String new_password, String device) {
        return getResponseAPI().updatePassword(user_token, old_password, new_password, device);
    }

    @Override
    public Single<APIResponse> resetPassword(String email, long t, String hash) {
        return getResponseAPI().resetPassword(email, t, hash);
    }

    @Override
    public Single<APIResponse> regEmail(String email, String user_token) {
        return getResponseAPI().regEmail(email, user_token);
    }

    @Override
    public Single<APIResponse> linkQuickPlay(String user_token, String username) {
        return getResponseAPI().linkQuickPlay(user_token, username);
    }

    @Override
    public Single<APIResponse> unLinkQuickPlay(String user_token, String username) {
        return getResponseAPI().unLinkQuickPlay(user_token, username);
    }

    @Override
    public Single<APIResponse> linkFacebook(String user_token, String username, String facebookToken) {
        return getResponseAPI().linkFacebook(user_token, username, facebookToken);
    }

    @Override
    public Single<APIResponse> unLinkFacebook(String user_token, String facebookUserID, String facebookToken, String device) {
        return getResponseAPI().unLinkFacebook(user_token, facebookUserID, facebookToken, device);
    }

    @Override
    public Single<APIResponse> protectAccount(String user_token, String password, String username) {
        return getResponseAPI().protectAccount(user_token, password, username);
    }

    @Override
    public Single<PaymentSettingResponse> getPaymentSetting(String packageName) {
        return getResponseAPI().getPaymentSetting(packageName);
    }

    @Override
    public Single<ServerSettingResponse> getServerSetting() {
        return getResponseAPI().getServerSetting();
    }

    @Override
    public Single<APIResponse> payByIAP(String user_token, String server_id, String character_id, String partner_token, String item_id, int type, String purchase_token) {
        // purchase_token here is the interface's receipt_data, so the purchase token is posted in
        // the receipt_data field.
        return getResponseAPI().payByIAP(user_token, server_id, character_id, partner_token, item_id, type, purchase_token);
    }

    @Override
    public Single<IAPResponse> payByWallet(String user_token, String server_id, String character_id, String partner_token, String item_id) {
        // Unlike payByIAP, this takes no receipt and yields an IAPResponse.
        return getResponseAPI().payByWallet(user_token, server_id, character_id, partner_token, item_id);
    }

    @Override
    public Single<APIResponse> deleteAccount(String device, String token) {
        // Keeps the device-then-token order, with token ending up in the user_token field.
        return getResponseAPI().deleteAccount(device, token);
    }
}
