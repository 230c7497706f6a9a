/*
 * Bridges a uni-app JS layer to the Facebook SDK for login, logout, login-state checks and
 * sharing. The two login methods start the SDK login and leave the JS callback, and optionally a
 * field list, on the shared FacebookProxy instance. The proxy's login callback answers the JS side
 * and clears that state once the SDK reports back. Sharing registers a dialog callback on the same
 * CallbackManager per call. onActivityResult forwards activity results into that manager, and this
 * is what makes both login and share callbacks fire. Each method reads FacebookProxy.proxy, so the
 * proxy's onCreate must have run first.
 */
package com.jallavel.snplugin.facebook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FacebookModule extends UniModule {
    private final static String TAG = "FacebookModule";
    /**
     * Default read permissions used by login(); loginWithParams builds its own list from the
     * options instead.
     */
    private final static List<String> permissions = Arrays.asList("email", "user_photos", "user_gender", "user_birthday", "public_profile");

    @UniJSMethod(uiThread = true)
    public void login(final UniJSCallback callback) {
        // The login outcome does not come from this call; it arrives later through
        // onActivityResult and the callback registered in the proxy.
        try {
            LoginManager.getInstance().logInWithReadPermissions((Activity) mUniSDKInstance.getContext(), permissions);
        } catch (final Exception e) {
            Log.e(TAG, e.getMessage(), e);
            // No login started, so the callback is answered now and not stored.
            if (callback != null) {
                callback.invoke(new JSONObject(){
                    {
                        put("result", false);
                        put("errMsg", "登录错误");
                        put("errMsgDetail", e.getMessage());
                    }
                });
            }
            return;
        }

        // Only the first pending callback is kept: while loginCallback is set, a newer callback is
        // not stored. The proxy clears the field after every login outcome, so the next login can
        // store its callback again.
        if (callback != null) {
            if(FacebookProxy.proxy.loginCallback == null) {
                FacebookProxy.proxy.loginCallback = callback;
            }
        }
    }

    @UniJSMethod(uiThread = true)
    public void loginWithParams(JSONObject options, final UniJSCallback callback) {
        // Both keys must be present before any login starts; each missing key answers with result
        // false and returns at once.
        if(!options.containsKey("permissions")) {
            callback.invoke(new JSONObject(){
                {
                    put("result", false);
                    put("errMsg", "缺少permissions参数");
                }
            });
            return;
        }
        if(!options.containsKey("fields")) {
            callback.invoke(new JSONObject(){
                {
                    put("result", false);
                    put("errMsg", "缺少fields参数");
                }
            });
            return;
        }
        try {
            // Each array element is passed through toString, so non-string entries become their
            // text form.
            JSONArray jsonArray = options.getJSONArray("permissions");
            List<String> permissions = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                permissions.add(jsonArray.get(i).toString());
            }
            LoginManager.getInstance().logInWithReadPermissions((Activity) mUniSDKInstance.getContext(), permissions);
        } catch (final Exception e) {
            Log.e(TAG, e.getMessage(), e);
            // No login started, so the callback is answered now and not stored.
            if (callback != null) {
                callback.invoke(new JSONObject(){
                    {
                        put("result", false);
                        put("errMsg", "登录错误");
                        put("errMsgDetail", e.getMessage());
                    }
                });
            }
            return;
        }
        // Storing the fields after the login has started still works, because the proxy reads
        // loginFields only once the login succeeds and it builds the profile request. Fields and
        // callback are set together, and only when no login is pending.
        if (callback != null) {
            if(FacebookProxy.proxy.loginCallback == null) {
                FacebookProxy.proxy.loginFields = options.getString("fields");
                FacebookProxy.proxy.loginCallback = callback;
            }
        }
    }

    @UniJSMethod(uiThread = true)
    public void logout(final UniJSCallback callback) {
        final JSONObject resp = new JSONObject();
        resp.put("result", true);

        // With no token there is nothing to revoke, so success is reported at once.
        if (AccessToken.getCurrentAccessToken() == null) {
            callback.invoke(resp);
            return;
        }

        // Sends a Graph API DELETE of the app's permissions for the current user. The completion
        // handler then logs out locally whatever the response holds, so the JS side receives
        // result true in every case.
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse graphResponse) {
                        LoginManager.getInstance().logOut();
                        callback.invoke(resp);
                    }
                }
        ).executeAsync();
    }

    /**
     * Runs off the UI thread and returns synchronously: true only when a token exists and has not
     * expired.
     */
    @UniJSMethod(uiThread = false)
    public boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    @UniJSMethod
    public void share(JSONObject options, final UniJSCallback callback) {
        final Activity activity = (Activity) mUniSDKInstance.getContext();
        // fastjson's getIntValue gives 0 for a missing key, so a call without type is treated as a
        // link share.
        int type = options.getIntValue("type");
        // A new dialog is built on each call, and its callback goes on the proxy's shared
        // CallbackManager. Its result reaches JS only after onActivityResult forwards the activity
        // result.
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(FacebookProxy.proxy.callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                callback.invoke(new JSONObject(){
                    {
                        put("result", true);
                    }
                });
            }

            @Override
            public void onCancel() {
                callback.invoke(new JSONObject(){
                    {
                        put("result", false);
                        put("errMsg", "user cancel");
                    }
                });
            }

            @Override
            public void onError(final FacebookException error) {
                callback.invoke(new JSONObject(){
                    {
                        put("result", false);
                        put("errMsg", error.getMessage());
                    }
                });
            }
        });

        switch (type) {
            case 0: {
                if (!options.containsKey("url")) {
                    callback.invoke(new JSONObject() {
                        {
                            put("result", false);
                            put("errMsg", "缺少url");
                        }
                    });
                    return;
                } else {
                    // quote is optional; if it is absent, getString returns null and the builder
                    // receives null.
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(options.getString("url")))
                            .setQuote(options.getString("quote"))
                            .build();
                    shareDialog.show(linkContent);
                }
                break;
            }
            case 1:
                if(!options.containsKey("image")) {
                    callback.invoke(new JSONObject() {
                        {
                            put("result", false);
                            put("errMsg", "缺少image");
                        }
                    });
                    return;
                } else {
                    Uri uri = mUniSDKInstance.rewriteUri(Uri.parse(options.getString("image")), "file");
                    String imagePath = uri.toString();
                    if (!imagePath.startsWith("file://")) {
                        callback.invoke(new JSONObject() {
                            {
                                put("result", false);
                                put("errMsg", "仅支持本地图片");
                            }
                        });
                        return;
                    } else {
                        String uriPath = imagePath.substring("file://".length());
                        Bitmap image = BitmapFactory.decodeFile(uriPath);
                        // decodeFile returns null when the file is missing or cannot be decoded,
                        // and that case is reported instead of opening the dialog.
                        if(image != null) {
                            SharePhoto sharePhoto = new SharePhoto.Builder()
                                    .setBitmap(image)
                                    .build();
                            SharePhotoContent photoContent = new SharePhotoContent.Builder()
                                    .addPhoto(sharePhoto)
                                    .build();
                            shareDialog.show(photoContent);
                        } else {
                            callback.invoke(new JSONObject() {
                                {
                                    put("result", false);
                                    put("errMsg", "image 错误");
                                }
                            });
                        }
                    }
                }
                break;
            case 2:
                if (options.containsKey("video")) {
                    // Unlike images, a video is not decoded here; its file URI goes to the SDK as
                    // its local URL.
                    Uri uri = mUniSDKInstance.rewriteUri(Uri.parse(options.getString("video")), "file");
                    String videoPath = uri.toString();
                    if (!videoPath.startsWith("file://")) {
                        callback.invoke(new JSONObject() {
                            {
                                put("result", false);
                                put("errMsg", "仅支持本地视频");
                            }
                        });
                        return;
                    } else {
                        ShareVideo video = new ShareVideo.Builder()
                                .setLocalUrl(uri)
                                .build();
                        ShareVideoContent videoContent = new ShareVideoContent.Builder()
                                .setVideo(video)
                                .build();
                        shareDialog.show(videoContent);
                    }
                } else {
                    callback.invoke(new JSONObject() {
                        {
                            put("result", false);
                            put("errMsg", "缺少video");
                        }
                    });
                    return;
                }
                break;
            // Any type other than 0, 1 or 2 is rejected, and its value is echoed in the message.
            default:
                callback.invoke(new JSONObject() {
                    {
                        put("result", false);
                        put("errMsg", "不支持type=" + type);
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both login and share depend on this forwarding: the SDK delivers their results only once
        // the activity result reaches this CallbackManager.
        FacebookProxy.proxy.callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
