// Stand-in for Facebook's Android SDK: a token that the stand-in's GraphServer issued at sign-in.
package com.facebook;

import java.util.Date;

public class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final Date expires;

    AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return !new Date().before(expires);
    }
}
