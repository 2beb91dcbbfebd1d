/*
 * Declares the one POST to api/v1/event/log; its response body is discarded.
 */
package com.ralletix.sdk.data.remote.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogServerAPI {

    @POST("api/v1/event/log")
    Call<Void> log(@Body RequestBody body);

}
