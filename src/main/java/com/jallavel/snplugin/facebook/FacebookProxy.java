/*
 * Hook run by the uni-app host at application start that initialises the Facebook SDK. It also
 * owns the state the module's methods share: a static instance, one CallbackManager, and the
 * pending JS login callback with its optional field list. A successful login triggers a Graph /me
 * request, and the JSON it returns is reshaped and sent to the pending callback; cancel and error
 * answer the callback directly. Every outcome clears both pending fields, and that is what lets
 * the module store the callback of the next login.
 */
package com.jallavel.snplugin.facebook;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.dcloud.feature.uniapp.UniAppHookProxy;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.json.JSONObject;

public class FacebookProxy implements UniAppHookProxy {
    private final static String TAG = "FacebookProxy";
    /**
     * Null until onCreate runs; the module reads it on every call.
     */
    static FacebookProxy proxy;
    CallbackManager callbackManager;
    /**
     * Holds the JS callback of the single login in progress; the module sets it only while it is
     * null.
     */
    UniJSCallback loginCallback;
    /**
     * Comma-separated Graph fields from loginWithParams; null or empty selects the default list
     * used below.
     */
    String loginFields;

    @Override
    public void onCreate(Application application) {
        proxy = this;
        FacebookSdk.sdkInitialize(application);
        AppEventsLogger.activateApp(application);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // The token from the fresh login authorises a /me request, and JS receives the
                // profile from that request rather than the login result itself.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(final JSONObject object, GraphResponse response) {
                                try {
                                    if (object != null) {
                                        if (loginCallback != null) {
                                            com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                                            result.put("result", true);
                                            // The Graph JSON is copied into a fastjson object so
                                            // its keys can be changed. For example, {id: 42, name:
                                            // A} becomes {name: A, token: ..., userId: 42}.
                                            com.alibaba.fastjson.JSONObject data = JSON.parseObject(object.toString());
                                            data.put("token", loginResult.getAccessToken().getToken());
                                            if (data.containsKey("id")) {
                                                data.put("userId", data.getString("id"));
                                                data.remove("id");
                                            }
                                            // The picture is nested as picture.data.url; only that
                                            // URL is added as photo, and the original picture
                                            // entry stays in data.
                                            if (object.has("picture")) {
                                                data.put("photo", object.optJSONObject("picture").optJSONObject("data").optString("url"));
                                            }
                                            result.put("data", data);
                                            loginCallback.invoke(result);
                                        }
                                        // Cleared even when no callback was waiting, so a field
                                        // list left over from one login never carries into the
                                        // next.
                                        loginFields = null;
                                        loginCallback = null;
                                    } else {
                                        // The profile request failed, so the login is answered
                                        // as an error and cleared the same way.
                                        if (loginCallback != null) {
                                            com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                                            result.put("result", false);
                                            result.put("errMsg", "登录错误");
                                            // A null object means the profile request failed, so
                                            // the error text is taken from the response instead.
                                            result.put("errMsgDetail", response.getError().getErrorMessage());
                                            loginCallback.invoke(result);
                                        }
                                        loginFields = null;
                                        loginCallback = null;
                                    }
                                } catch (Exception e) {
                                    // Exceptions raised while building or sending the result are
                                    // only printed and are not passed on to JS.
                                    e.printStackTrace();
                                }

                            }
                        });
                Bundle params = new Bundle();
                // The fields are read at this point, after the login has completed, so a list that
                // loginWithParams stored after starting the login is still applied.
                params.putString("fields", !TextUtils.isEmpty(loginFields) ? loginFields : "id, name, email, gender, birthday, picture");
                request.setParameters(params);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel and error make no Graph request; they answer the pending callback
                // directly and clear the pending state as the success path does.
                if (loginCallback != null) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("result", false);
                    result.put("errMsg", "取消");
                    loginCallback.invoke(result);
                }
                loginFields = null;
                loginCallback = null;
            }

            @Override
            public void onError(FacebookException error) {
                if (loginCallback != null) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("result", false);
                    result.put("errMsg", "登录错误");
                    result.put("errMsgDetail", error.getMessage());
                    loginCallback.invoke(result);
                }
                loginFields = null;
                loginCallback = null;
            }
        });
    }

    @Override
    public void onSubProcessCreate(Application application) {

    }
}
