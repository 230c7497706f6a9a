/*
 * Runs the uni-app host's side once, with no asserts: it starts the plug-in and builds an Activity
 * for the module. Then it calls login and a link share with a callback that prints each answer as
 * JSON. After each call, answer takes the screen the module started, prints it and feeds back a
 * chosen result. The login answer's profile decides what the printed login data holds, and the
 * share answer's post id makes the share print result true.
 */
package com.jallavel.snplugin.facebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Example, not a test: does the uni-app host's part under Robolectric. It starts the plug-in, calls
 * login and a link share as JS would, answers the stand-in's screens as the person would and prints
 * what JS gets. Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        new FacebookProxy().onCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FacebookModule module = new FacebookModule();
        module.mUniSDKInstance = new UniSDKInstance(activity);
        // Printing with JSON.toJSONString shows the exact object the JS side would receive.
        UniJSCallback print = data -> System.out.println("JS got " + JSON.toJSONString(data));

        module.login(print);
        answer(activity, module, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_PROFILE,
                "{\"id\":\"1001\",\"name\":\"Li Lei\",\"email\":\"lilei@example.com\",\"gender\":\"male\","
                        + "\"birthday\":\"05/06/1995\",\"picture\":{\"data\":{\"url\":\"https://example.com/lilei.jpg\"}}}"));

        module.share(JSON.parseObject("{\"type\":0,\"url\":\"https://example.com\",\"quote\":\"Hello\"}"), print);
        answer(activity, module, Activity.RESULT_OK, new Intent().putExtra(ShareDialog.EXTRA_POST_ID, "1001_1"));
    }

    /**
     * This consumes the next screen started for result, so it fails if the preceding call started
     * none. It passes resultCode and answer under that screen's request code, then idles the main
     * looper so the follow-up Graph request after sign-in prints its answer before the next step.
     */
    private static void answer(Activity activity, FacebookModule module, int resultCode, Intent answer) {
        IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // The action tells which screen this is, a login or a share, and the extras show the
        // permissions or the shared content.
        System.out.println("Screen " + screen.intent.getAction() + " " + screen.intent.getExtras());
        module.onActivityResult(screen.requestCode, resultCode, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
