package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's graph API: only the "me" request, answered on the main thread
 * from the token's own user id.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Unlike the SDK, which returns a task and fetches the user over the network, this returns
     * nothing and answers with only the token's user id.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response;
            if (accessToken == null || accessToken.getUserId() == null) {
                response = new GraphResponse(null, new FacebookException("An active access token must be used"));
            } else {
                try {
                    response = new GraphResponse(new JSONObject().put("id", accessToken.getUserId()), null);
                } catch (JSONException e) {
                    response = new GraphResponse(null, new FacebookException(e.getMessage()));
                }
            }
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }
}
