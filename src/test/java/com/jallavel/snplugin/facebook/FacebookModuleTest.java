/*
 * Tests FacebookModule's login, loginWithParams, isLoggedIn, logout and share calls from the JS
 * side. Each test calls the module with a callback that collects its answers. It then answers the
 * screen the module started by passing that screen's request code and a chosen result to
 * module.onActivityResult. Finally it idles the main looper so that queued Graph requests finish
 * before the asserts. Setup builds a fresh Activity and module for each test and logs out first,
 * so each test begins with no current token.
 */
package com.jallavel.snplugin.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.ShareDialog;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookModuleTest {
    /**
     * Single-quoted JSON, which both JSON parsers used here accept, that the sign-in answer
     * carries as the signed-in person's profile; the module's answer turns picture.data.url into
     * photo.
     */
    private static final String PROFILE = "{'id':'42','name':'Ann','email':'ann@example.com','gender':'female',"
            + "'birthday':'01/02/1990','picture':{'data':{'url':'https://example.com/ann.jpg'}}}";

    /**
     * Every callback answer lands here in call order; the callback casts each one, so the module
     * must answer with a fastjson JSONObject.
     */
    private final List<JSONObject> answers = new ArrayList<>();
    private final UniJSCallback callback = data -> answers.add((JSONObject) data);
    private Activity activity;
    private FacebookModule module;

    /**
     * FacebookProxy.onCreate runs before LoginManager.getInstance is touched, and the module gets
     * the new Activity through mUniSDKInstance so it can start screens from it.
     */
    @Before
    public void startApp() {
        new FacebookProxy().onCreate(RuntimeEnvironment.getApplication());
        LoginManager.getInstance().logOut();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new FacebookModule();
        module.mUniSDKInstance = new UniSDKInstance(activity);
    }

    /** Answers the screen that the module started last as the person would, and returns its Intent. */
    private Intent answerScreen(int resultCode, Intent answer) {
        // This takes the screen out of Robolectric's queue, so each call answers the next one
        // started; when none was started it is null and the next line throws.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        module.onActivityResult(started.requestCode, resultCode, answer);
        // This runs what the result posted, such as the /me request that follows sign-in, so its
        // answer is in answers before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return started.intent;
    }

    private Intent signIn() {
        // With no expiry extra, the token lasts the default 60 days.
        return answerScreen(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_PROFILE, PROFILE));
    }

    private JSONObject options(String json) {
        return JSON.parseObject(json);
    }

    @Test
    public void loginAnswersTheProfileWithUserIdTokenAndPhoto() {
        module.login(callback);
        Intent screen = signIn();

        // These are the permissions, in this order, that a plain login asks for.
        assertEquals(Arrays.asList("email", "user_photos", "user_gender", "user_birthday", "public_profile"),
                screen.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS));
        assertEquals(1, answers.size());
        assertEquals(true, answers.get(0).get("result"));
        JSONObject data = answers.get(0).getJSONObject("data");
        assertEquals("42", data.getString("userId"));
        // The module renames id to userId instead of keeping both.
        assertFalse(data.containsKey("id"));
        assertEquals(AccessToken.getCurrentAccessToken().getToken(), data.getString("token"));
        assertEquals("https://example.com/ann.jpg", data.getString("photo"));
        assertEquals("Ann", data.getString("name"));
        assertEquals("ann@example.com", data.getString("email"));
        assertEquals("female", data.getString("gender"));
        assertEquals("01/02/1990", data.getString("birthday"));
    }

    @Test
    public void loginCancelAndErrorAnswerAndClearThePendingCallback() {
        // The first cancel carries no Intent, so only the cancel branch can answer it.
        module.login(callback);
        answerScreen(Activity.RESULT_CANCELED, null);
        module.login(callback);
        // The error extra wins over the cancel code, so this attempt gets the error answer with
        // the extra's text as errMsgDetail.
        answerScreen(Activity.RESULT_CANCELED, new Intent().putExtra(CallbackManager.EXTRA_ERROR, "network down"));

        assertEquals(JSON.parseObject("{'result':false,'errMsg':'取消'}"), answers.get(0));
        assertEquals(JSON.parseObject("{'result':false,'errMsg':'登录错误','errMsgDetail':'network down'}"), answers.get(1));
        // Neither attempt leaves a token behind.
        assertNull(AccessToken.getCurrentAccessToken());

        // Signed in, but the profile request that follows fails.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network, the /me request after sign-in answers "No network connection",
        // which the module passes on as errMsgDetail.
        module.login(callback);
        signIn();
        assertEquals(JSON.parseObject("{'result':false,'errMsg':'登录错误','errMsgDetail':'No network connection'}"), answers.get(2));
    }

    @Test
    public void onlyTheFirstPendingLoginCallbackIsAnswered() {
        List<Object> later = new ArrayList<>();
        module.login(callback);
        // Both calls start a screen, but signIn answers only the first; the second callback never
        // hears back and does not take the first one's place.
        module.login(later::add);
        signIn();

        assertEquals(1, answers.size());
        assertTrue(later.isEmpty());
    }

    @Test
    public void loginWithParamsAsksItsPermissionsAndAnswersJustItsFields() {
        // GraphServer trims each name in 'id, email', so only id and email come back. Data then
        // holds userId, email and one key the module adds, three in all.
        module.loginWithParams(options("{'permissions':['email'],'fields':'id, email'}"), callback);
        Intent screen = signIn();

        assertEquals(Arrays.asList("email"), screen.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS));
        JSONObject data = answers.get(0).getJSONObject("data");
        assertEquals("42", data.getString("userId"));
        assertEquals("ann@example.com", data.getString("email"));
        assertEquals(3, data.size());

        // The asked fields end with that login: the next plain login gets the default profile.
        module.login(callback);
        signIn();
        assertEquals("Ann", answers.get(1).getJSONObject("data").getString("name"));
    }

    @Test
    public void loginWithParamsAnswersAtOnceWhenAKeyIsMissingOrBad() {
        // These three calls cover a missing permissions key, a missing fields key, and permissions
        // given as a string instead of an array.
        module.loginWithParams(options("{'fields':'id'}"), callback);
        module.loginWithParams(options("{'permissions':['email']}"), callback);
        module.loginWithParams(options("{'permissions':'email','fields':'id'}"), callback);

        assertEquals("缺少permissions参数", answers.get(0).getString("errMsg"));
        assertEquals("缺少fields参数", answers.get(1).getString("errMsg"));
        assertEquals(false, answers.get(1).get("result"));
        assertEquals("登录错误", answers.get(2).getString("errMsg"));
        // Each bad call was answered synchronously, and no screen was started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void isLoggedInNeedsACurrentTokenThatHasNotExpired() {
        assertFalse(module.isLoggedIn());
        module.login(callback);
        signIn();
        assertTrue(module.isLoggedIn());

        module.login(callback);
        // An expiry of 0 seconds makes the expiry time now, and isExpired checks
        // !now.before(expires), so the token counts as expired at once.
        answerScreen(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_PROFILE, PROFILE)
                .putExtra(LoginManager.EXTRA_EXPIRES_IN, 0L));
        assertFalse(module.isLoggedIn());
    }

    @Test
    public void logoutWithoutTokenAnswersAtOnce() {
        // No looper idle follows, so this answer is given synchronously.
        module.logout(callback);

        assertEquals(JSON.parseObject("{'result':true}"), answers.get(0));
    }

    @Test
    public void logoutRevokesTheTokenAndClearsTheSession() {
        module.login(callback);
        signIn();
        // The token is kept so the test can later show that the server no longer accepts it.
        AccessToken revoked = AccessToken.getCurrentAccessToken();
        module.logout(callback);
        // The revoke request posted by logout only answers once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(JSON.parseObject("{'result':true}"), answers.get(1));
        assertFalse(module.isLoggedIn());
        List<GraphResponse> responses = new ArrayList<>();
        // A /me request with the old token fails only because logout's DELETE /me/permissions/
        // removed its profile from GraphServer.
        GraphRequest.newMeRequest(revoked, (object, response) -> {
            assertNull(object);
            responses.add(response);
        }).executeAsync();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid OAuth access token", responses.get(0).getError().getErrorMessage());
    }

    @Test
    public void linkShareThatIsPostedAnswersTrue() {
        // Type 0 is a link share, with the quote written next to the URL on the share screen.
        module.share(options("{'type':0,'url':'https://example.com/a','quote':'look'}"), callback);
        // The answer carries a post id, so the share counts as posted and is answered with result
        // true.
        Intent screen = answerScreen(Activity.RESULT_OK, new Intent().putExtra(ShareDialog.EXTRA_POST_ID, "42_1"));

        assertEquals(Uri.parse("https://example.com/a"), screen.getParcelableExtra(ShareContent.EXTRA_URL));
        assertEquals("look", screen.getStringExtra(ShareContent.EXTRA_QUOTE));
        assertEquals(JSON.parseObject("{'result':true}"), answers.get(0));
    }

    @Test
    public void photoShareOfALocalImageFile() throws Exception {
        File image = new File(activity.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4x4 PNG is written so the module has a local image file to turn into the
            // single shared photo.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        module.share(options("{'type':1,'image':'" + image.getPath() + "'}"), callback);
        Intent screen = answerScreen(Activity.RESULT_OK, new Intent().putExtra(ShareDialog.EXTRA_POST_ID, "42_2"));

        assertEquals(1, screen.getParcelableArrayListExtra(ShareContent.EXTRA_PHOTOS).size());
        assertEquals(true, answers.get(0).get("result"));
    }

    @Test
    public void videoShareOfALocalFile() throws Exception {
        File video = new File(activity.getFilesDir(), "clip.mp4");
        // An empty file is enough, since only its file Uri reaches the share screen.
        new FileOutputStream(video).close();
        module.share(options("{'type':2,'video':'" + video.getPath() + "'}"), callback);
        Intent screen = answerScreen(Activity.RESULT_OK, new Intent().putExtra(ShareDialog.EXTRA_POST_ID, "42_3"));

        assertEquals(Uri.fromFile(video), screen.getParcelableExtra(ShareContent.EXTRA_VIDEO));
        assertEquals(true, answers.get(0).get("result"));
    }

    @Test
    public void shareCancelAndErrorAnswerFalse() {
        // With no type key, a link is shared just as for type 0.
        module.share(options("{'url':'https://example.com/a'}"), callback);
        answerScreen(Activity.RESULT_CANCELED, null);
        module.share(options("{'url':'https://example.com/a'}"), callback);
        // Unlike login, a share error puts the error text itself in errMsg.
        answerScreen(Activity.RESULT_CANCELED, new Intent().putExtra(CallbackManager.EXTRA_ERROR, "no network"));

        assertEquals(JSON.parseObject("{'result':false,'errMsg':'user cancel'}"), answers.get(0));
        assertEquals(JSON.parseObject("{'result':false,'errMsg':'no network'}"), answers.get(1));
    }

    @Test
    public void shareAnswersBadOptionsWithoutAScreen() {
        // Type 0 with no url fails first, then missing image and video. Next come remote image and
        // video URLs, which only local files may use, and last the unsupported type 3; errors
        // below follows this order.
        module.share(options("{'type':0}"), callback);
        module.share(options("{'type':1}"), callback);
        module.share(options("{'type':2}"), callback);
        module.share(options("{'type':1,'image':'https://example.com/a.png'}"), callback);
        module.share(options("{'type':2,'video':'https://example.com/a.mp4'}"), callback);
        module.share(options("{'type':3}"), callback);

        String[] errors = {"缺少url", "缺少image", "缺少video", "仅支持本地图片", "仅支持本地视频", "不支持type=3"};
        for (int i = 0; i < errors.length; i++) {
            assertEquals(JSON.parseObject("{'result':false,'errMsg':'" + errors[i] + "'}"), answers.get(i));
        }
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
