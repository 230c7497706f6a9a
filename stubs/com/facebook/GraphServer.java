// Stand-in for Facebook's servers: issues tokens at sign-in and answers the Graph API paths that
// the plug-in calls, from the profiles that people signed in with.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GraphServer {
    private static final Map<String, JSONObject> profiles = new HashMap<>();

    private GraphServer() {
    }

    public static AccessToken signIn(JSONObject profile, long expiresInSeconds) {
        String token = UUID.randomUUID().toString();
        profiles.put(token, profile);
        return new AccessToken(token, new Date(System.currentTimeMillis() + expiresInSeconds * 1000));
    }

    static GraphResponse call(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod) {
        // The server only checks that the token is known, so an expired token still gets answers
        // here, which the Graph API would refuse.
        JSONObject profile = accessToken == null ? null : profiles.get(accessToken.getToken());
        if (profile == null) {
            return new GraphResponse(null, "Invalid OAuth access token");
        }
        try {
            if (httpMethod == HttpMethod.GET && graphPath.equals("/me")) {
                String fields = parameters == null ? "id,name" : parameters.getString("fields", "id,name");
                JSONObject answer = new JSONObject();
                for (String field : fields.split(",")) {
                    String name = field.trim();
                    if (profile.has(name)) {
                        answer.put(name, profile.get(name));
                    }
                }
                return new GraphResponse(answer, null);
            }
            if (httpMethod == HttpMethod.DELETE && graphPath.equals("/me/permissions/")) {
                profiles.remove(accessToken.getToken());
                return new GraphResponse(new JSONObject().put("success", true), null);
            }
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
        return new GraphResponse(null, "Unknown path " + httpMethod + " " + graphPath);
    }
}
