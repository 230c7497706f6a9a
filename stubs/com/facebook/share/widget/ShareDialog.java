// Stand-in for Facebook's Android SDK: starts the stand-in's share screen for result and turns the
// person's answer there into the dialog's callback.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    public static final int REQUEST_CODE = 0xf101;
    public static final String ACTION_SHARE = "com.facebook.share.SHARE";
    /** The id of the post, on the screen's answer when the person posted. */
    public static final String EXTRA_POST_ID = "com.facebook.share.post_id";

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Sharer.Result(data.getStringExtra(EXTRA_POST_ID)));
    }

    public void show(ShareContent content) {
        Intent intent = new Intent(ACTION_SHARE);
        content.writeTo(intent);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
