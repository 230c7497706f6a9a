// Stand-in for Facebook's Android SDK: the answer of the stand-in's GraphServer to one request.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
