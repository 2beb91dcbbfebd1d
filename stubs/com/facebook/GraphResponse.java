package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK: the answer of a graph request.
 */
public class GraphResponse {
    private final JSONObject object;
    private final FacebookException error;

    GraphResponse(JSONObject object, FacebookException error) {
        this.object = object;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return object;
    }

    public FacebookException getError() {
        return error;
    }
}
