/*
 * Tests the user profile screen against the test API server. signIn stores user 10001, a man, as
 * the logged-in user before each test. open routes to a profile through AppRouter.openUserInfo,
 * builds the activity from the started Intent and waits until both the profile and its photo list
 * have arrived. serverLikeStatus asks the server directly, so the like test can check the server's
 * state apart from what the screen shows. The tests cover another user's profile, the signed-in
 * user's own, a woman opening chat, and a profile the server does not have.
 */
package com.lansator.needou.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import apiserver.ApiServerRule;
import app.session.config.GlobalConfig;
import framework.common.route.helper.jump.AppRouter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.message.mvp.ui.activity.ChatC2CActivity;
import com.lansator.needou.user.R;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    @Before
    public void signIn() {
        LoginUserService.getInstance().saveLoginUserInfo(
                new Gson().fromJson("{\"id\":\"10001\",\"nickname\":\"阿杰\",\"sex\":1}", LoginUserInfo.class));
    }

    /**
     * The empty arguments and the "home" source are passed unchanged; only the user id varies
     * across tests.
     */
    private static UserDetailActivity open(String userId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.openUserInfo(app, userId, "", "", "home");
        Intent intent = shadowOf(app).getNextStartedActivity();
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        idleUntil(() -> activity.userDetailsInfo != null && activity.photoList != null);
        return activity;
    }

    /**
     * Polls for up to about three seconds (300 rounds of 10 ms), running main-looper work each
     * round. It does not fail on timeout, so callers assert afterwards.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Writing a request body makes HttpURLConnection send a POST, here carrying the form field
     * user_id. The reply is JSON, and its data.status is returned as an int: 1 after a like and 0
     * after a dislike in the test below.
     */
    private static int serverLikeStatus(String userId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(GlobalConfig.baseUrl + "/user/like-status").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("user_id=" + userId).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class).getAsJsonObject("data").get("status").getAsInt();
        }
    }

    @Test
    public void routeOpensTheProfileTheServerHolds() throws Exception {
        UserDetailActivity activity = open("20001");
        assertEquals("20001", activity.userId);
        assertEquals("小雨", activity.binding.layoutHeader.tvName.getText().toString());
        // The shown id differs from the routed id 20001, so it comes from the server's profile and
        // not from the Intent.
        assertEquals("520001", activity.binding.tvUserId.getText().toString());
        assertEquals(" 杭州", activity.binding.layoutHeader.tvAge.getText().toString());
        assertEquals(2, activity.photoList.size());
        assertEquals(2, activity.binding.albumLayout.albumRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.giftLayout.sendGiftView.getVisibility());
        assertEquals("Ta的动态", activity.binding.trendsLayout.trendsTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.viewWeChat.getRoot().getVisibility());
    }

    @Test
    public void likeThenDislikeChangesTheButtonsAndTheServer() throws Exception {
        UserDetailActivity activity = open("20001");
        assertTrue(activity.binding.layoutLike.likeButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.binding.layoutLike.likeButton.performClick();
        idleUntil(() -> "喜欢(1)".equals(activity.binding.layoutLike.likeText.getText().toString()));
        // After a like, the like button is disabled, dislike is enabled, and the server reports
        // status 1.
        assertFalse(activity.binding.layoutLike.likeButton.isEnabled());
        assertTrue(activity.binding.layoutLike.dislikeButton.isEnabled());
        assertEquals("喜欢(1)", activity.binding.layoutLike.likeText.getText().toString());
        assertEquals(1, serverLikeStatus("20001"));

        activity.binding.layoutLike.dislikeButton.performClick();
        // Dislike asks for confirmation in a dialog. Confirming closes the profile and brings the
        // server status back to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(0, serverLikeStatus("20001"));
    }

    @Test
    public void ownProfileHidesTheActionsMeantForOthers() throws Exception {
        UserDetailActivity activity = open("10001");
        // Opening the signed-in user's own id sets isSelfProfile. That hides the age, the WeChat
        // view and the gift sender, and titles the trends section for the owner.
        assertTrue(activity.isSelfProfile);
        assertEquals("阿杰", activity.binding.layoutHeader.tvName.getText().toString());
        assertEquals(View.GONE, activity.binding.layoutHeader.tvAge.getVisibility());
        assertEquals("我的动态", activity.binding.trendsLayout.trendsTitle.getText().toString());
        assertEquals(View.GONE, activity.binding.viewWeChat.getRoot().getVisibility());
        // The gift sender's visibility is checked only once giftItems has loaded.
        idleUntil(() -> activity.giftItems != null);
        assertEquals(View.GONE, activity.binding.giftLayout.sendGiftView.getVisibility());
    }

    @Test
    public void aWomanChatsFromTheProfileInTheChatScreen() throws Exception {
        // Replaces the signIn user with user 20001, a woman, before opening the man's profile.
        LoginUserService.getInstance().saveLoginUserInfo(
                new Gson().fromJson("{\"id\":\"20001\",\"nickname\":\"小雨\",\"sex\":2}", LoginUserInfo.class));
        UserDetailActivity activity = open("10001");
        assertEquals(View.VISIBLE, activity.binding.bottomBar.chatButton.getVisibility());
        // For this viewer the chat button is shown and the call button is hidden.
        assertEquals(View.GONE, activity.binding.bottomBar.callButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.binding.bottomBar.chatButton.performClick();
        // Chat opens ChatC2CActivity carrying the profile's id and the name the server holds for
        // it.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatC2CActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra("user_id"));
        assertEquals("阿杰", chat.getStringExtra("name"));
    }

    @Test
    public void aProfileTheServerLacksShowsItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // open is not used here because its wait needs profile data that never arrives. Polling
        // for the server's error toast returns as soon as that toast shows.
        AppRouter.openUserInfo(app, "99999", "", "", "home");
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idleUntil(() -> "no such record".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no such record", ShadowToast.getTextOfLatestToast());
        // After the error, userDetailsInfo stays null and the name field stays empty.
        assertEquals(null, activity.userDetailsInfo);
        assertEquals("", activity.binding.layoutHeader.tvName.getText().toString());
    }
}
