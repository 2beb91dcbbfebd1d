/*
 * Reports analytics events. log merges the caller's event map with the device, game and user
 * values held in Params into one JSON object, then posts it without waiting for or checking the
 * reply. Callers fill Params beforehand and call clearUserInfo to drop the user-scoped values. The
 * Retrofit proxy is built on the first log and kept, so LOG_URL is read only then.
 */
package com.ralletix.sdk.data.remote.implement;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.remote.api.LogServerAPI;
import com.ralletix.sdk.utils.Utils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LogServerImpl {
    private static LogServerAPI responseAPI;
    private static Retrofit retrofit;

    /**
     * If it has a path, it must end with a slash for Retrofit to accept it as a base URL; changing
     * it after the first request has no effect.
     */
    public static String LOG_URL = "https://log.sdk.example/";

    public static LogServerAPI getResponseAPI() {
        // Retrofit's built-in converters handle the RequestBody argument and the Void result
        // before any added factory, so this Gson does not shape the log payload.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        if (retrofit == null) {

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(LOG_URL).client(getOkHttpClient());
            builder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofit = builder.build();
            responseAPI = retrofit.create(LogServerAPI.class);
        }
        return responseAPI;
    }

    public static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of each request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(logging);
        return builder.build();
    }

    public static void log(HashMap<String, String> hashMap) {
        // Loads the stored advertising id only when none is set yet, and keeps it for later
        // events.
        if (TextUtils.isEmpty(Params.adjust_id)) {
            Params.adjust_id = AppDataManager.getInstance().getString("ADVERTISING_ID");
        }
        RequestBody body;
        try {
            body = getRequestBody(hashMap);
            Call<Void> call = getResponseAPI().log(body);
            // Runs on OkHttp's dispatcher threads; EmptyCallback discards the result, so a failed
            // send is silently lost.
            call.enqueue(new EmptyCallback<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private static RequestBody getRequestBody(HashMap<String, String> hashMap) throws JSONException {
        // Keys missing or null in the map become empty strings, and any other map keys are
        // ignored; for example, {event=login} yields purchase_item_id and purchase_value of "".
        JSONObject json = new JSONObject()
                .put("event", hashMap.get("event") != null ? hashMap.get("event") : "")
                .put("purchase_item_id", hashMap.get("purchase_item_id") != null ? hashMap.get("purchase_item_id") : "")
                .put("purchase_value", hashMap.get("purchase_value") != null ? hashMap.get("purchase_value") : "")
                .put("game_version", Params.game_version != null ? Params.game_version : "")
                .put("game_id", Params.game_id != null ? Params.game_id : "")
                .put("device_id", Params.device_id != null ? Params.device_id : "")
                .put("adjust_id", Params.adjust_id != null ? Params.adjust_id : "")
                .put("os_version", Params.os_version != null ? Params.os_version : "")
                .put("device", Params.device != null ? Params.device : "")
                .put("media_source", Params.media_source != null ? Params.media_source : "")
                .put("campaign_name", Params.campaign_name != null ? Params.campaign_name : "")
                .put("server_id", Params.server_id != null ? Params.server_id : "")
                .put("character_id", Params.character_id != null ? Params.character_id : "")
                .put("vgp_id", Params.vgp_id != null ? Params.vgp_id : "")
                .put("os", "android")
                .put("sdk_version", "3.0.20");
        Utils.log(hashMap.toString(), json.toString());
        return RequestBody.create(json.toString(), MediaType.parse("application/json"));
    }

    public static class Params {
        public static String game_version, game_id, device_id, adjust_id, os_version, device, media_source, campaign_name, vgp_id, server_id, character_id;

        /**
         * Resets only the user-scoped values; the device and game fields stay for later events.
         */
        public static void clearUserInfo() {
            vgp_id = null;
            server_id = null;
            character_id = null;
        }
    }

    static class EmptyCallback<T> implements Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            //empty
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            //empty
        }
    }
}
