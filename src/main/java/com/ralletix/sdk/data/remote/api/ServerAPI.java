/*
 * Declares the account, phone, password, social-link and payment endpoints as Retrofit methods,
 * each returning an RxJava3 Single that emits the parsed response or an error. Most are
 * form-encoded POSTs whose arguments become the named form fields; the GETs take a query parameter
 * or a full URL. Paths are relative to the base URL of the Retrofit that creates the proxy, which
 * ServerAPIImpl sets from Constants.API_URL. The sign-in calls all send the same device, agency,
 * campaign, media_source and afid attribution fields.
 */
package com.ralletix.sdk.data.remote.api;

import com.ralletix.sdk.data.model.api.response.APIResponse;
import com.ralletix.sdk.data.model.api.response.IAPResponse;
import com.ralletix.sdk.data.model.api.response.LoginResponse;
import com.ralletix.sdk.data.model.api.response.PaymentSettingResponse;
import com.ralletix.sdk.data.model.api.response.ServerInfoResponse;
import com.ralletix.sdk.data.model.api.response.ServerSettingResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ServerAPI {

    @GET
    Single<ServerInfoResponse> getServerInfo(@Url String url);

    @FormUrlEncoded
    @POST("account/signin")
    Single<LoginResponse> login(@Field("username") String username, @Field("password") String password, @Field("device") String device,
                                @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    /**
     * Sends no username; the only credential is the value in the password field.
     */
    @FormUrlEncoded
    @POST("account/token")
    Single<LoginResponse> tokenLogin(@Field("password") String password, @Field("device") String device,
                                     @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    @FormUrlEncoded
    @POST("account/social")
    Single<LoginResponse> loginFacebook(@Field("username") String username, @Field("password") String password, @Field("device") String device,
                                        @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    /**
     * Sends no password; the username alone identifies the quick-play account.
     */
    @FormUrlEncoded
    @POST("account/quick_play")
    Single<LoginResponse> loginQuickPlay(@Field("username") String username, @Field("device") String device,
                                         @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    @FormUrlEncoded
    @POST("account/signup-with-email")
    Single<LoginResponse> register(@Field("username") String username, @Field("password") String password, @Field("email") String email,
                                   @Field("device") String device, @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    /**
     * The token travels as a query parameter, so it becomes part of the request URL.
     */
    @GET("account/user")
    Single<LoginResponse> getUserInfo(@Query("user_token") String user_token);

    /**
     * Shares the path of getUserInfo; only the HTTP method tells the two apart.
     */
    @FormUrlEncoded
    @POST("account/user")
    Single<LoginResponse> updateUserInfo(@Field("user_token") String user_token, @Field("personal_identity") String personal_identity,
                                         @Field("name") String name, @Field("gender") String gender, @Field("birthday") String birthday,
                                         @Field("place_of_issue") String place_of_issue, @Field("date_of_issue") String date_of_issue,
                                         @Field("address") String address);

    @FormUrlEncoded
    @POST("account/user/phone")
    Single<APIResponse> updatePhone(@Field("user_token") String user_token, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("account/user/retry_phone")
    Single<APIResponse> retryPhone(@Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("account/verify/phone")
    Single<APIResponse> verifyPhone(@Field("user_token") String user_token, @Field("code") String code,
                                    @Field("device") String device);

    @FormUrlEncoded
    @POST("account/user/update_password")
    Single<APIResponse> updatePassword(@Field("user_token") String user_token, @Field("old_password") String old_password,
                                       @Field("new_password") String new_password, @Field("device") String device);

    /**
     * The long t is sent as its decimal text; the request carries no user token and is keyed only
     * by email.
     */
    @FormUrlEncoded
    @POST("account/email/forgot")
    Single<APIResponse> resetPassword(@Field("email") String email, @Field("t") long t, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("account/user/email")
    Single<APIResponse> regEmail(@Field("email") String email, @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("account/user/connect_quickplay")
    Single<APIResponse> linkQuickPlay(@Field("user_token") String user_token, @Field("username") String username);

    @FormUrlEncoded
    @POST("account/user/disconnect_quickplay")
    Single<APIResponse> unLinkQuickPlay(@Field("user_token") String user_token, @Field("username") String username);

    /**
     * The social token is sent in the password field.
     */
    @FormUrlEncoded
    @POST("account/user/connect_social")
    Single<APIResponse> linkFacebook(@Field("user_token") String user_token, @Field("username") String username, @Field("password") String facebookToken);

    /**
     * facebookUserID goes out as username and facebookToken as password.
     */
    @FormUrlEncoded
    @POST("account/user/disconnect_social")
    Single<APIResponse> unLinkFacebook(@Field("user_token") String user_token, @Field("username") String facebookUserID,
                                       @Field("password") String facebookToken, @Field("device") String device);

    @FormUrlEncoded
    @POST("account/user/protect_account")
    Single<APIResponse> protectAccount(@Field("user_token") String user_token, @Field("password") String password,
                                       @Field("username") String username);

    /**
     * A null packageName drops the package_name query parameter.
     */
    @GET("payment/settings")
    Single<PaymentSettingResponse> getPaymentSetting(@Query("package_name") String packageName);

    /**
     * Parses into IAPResponse, whereas payByIAP parses into APIResponse.
     */
    @FormUrlEncoded
    @POST("payment/direct")
    Single<IAPResponse> payByWallet(@Field("user_token") String user_token, @Field("server_id") String server_id,
                                    @Field("character_id") String character_id, @Field("partner_token") String partner_token,
                                    @Field("item_id") String item_id);

    @GET("account/sdk/settings")
    Single<ServerSettingResponse> getServerSetting();

    /**
     * The int type is sent as decimal text in receipt_type; the other field names match those
     * IAPCachedInfo serializes.
     */
    @FormUrlEncoded
    @POST("payment/in-app")
    Single<APIResponse> payByIAP(@Field("user_token") String user_token, @Field("server_id") String server_id,
                                 @Field("character_id") String character_id, @Field("partner_token") String partner_token,
                                 @Field("item_id") String item_id, @Field("receipt_type") int type, @Field("receipt_data") String receipt_data);

    /**
     * Takes device before the token, whereas most other calls put user_token first.
     */
    @FormUrlEncoded
    @POST("account/removal/initiate")
    Single<APIResponse> deleteAccount(@Field("device") String device, @Field("user_token") String token);
}
