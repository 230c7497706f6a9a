// Stand-in for Facebook's Android SDK: the answer of the stand-in's GraphServer to one request.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    final JSONObject jsonObject;
    private final FacebookRequestError error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error == null ? null : new FacebookRequestError(error);
    }

    public FacebookRequestError getError() {
        return error;
    }
}
