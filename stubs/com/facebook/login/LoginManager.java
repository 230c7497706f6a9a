// Stand-in for Facebook's Android SDK: starts the stand-in's sign-in screen for result and turns the
// person's answer there into a token from the stand-in's GraphServer.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphServer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 0xf100;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    /** The asked permissions, on the screen's Intent. */
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";
    /** The profile (JSON text) that the person signed in with, on the screen's answer. */
    public static final String EXTRA_PROFILE = "com.facebook.login.profile";
    /** How long the token lasts, in seconds, on the screen's answer; 60 days when absent. */
    public static final String EXTRA_EXPIRES_IN = "com.facebook.login.expires_in";

    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized");
        }
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> {
            AccessToken accessToken = GraphServer.signIn(new JSONObject(data.getStringExtra(EXTRA_PROFILE)),
                    data.getLongExtra(EXTRA_EXPIRES_IN, 60L * 24 * 60 * 60));
            AccessToken.setCurrentAccessToken(accessToken);
            return new LoginResult(accessToken);
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions)), REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
