/*
 * Robolectric tests of the video match screen, backed by an ApiServerRule. setUp grants camera and
 * microphone and updates the video-match rule. The open helper stores a signed-in user, routes to
 * the match screen with action, source and pay-entrance extras, and builds the activity from the
 * started intent. Tests then poll the main looper so background work can land: a countdown, a
 * match that starts the call room, an error toast and finish for users the server rejects, and a
 * finish when permissions are denied.
 */
package com.lansator.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.live.R;
import com.lansator.needou.commonsdk.model.LoginService;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoMatchActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so setup passes the permission check; the denial
        // test then revokes the camera on its own.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LoginService.updateShowVideoMatchRule(app);
    }

    private static VideoMatchActivity open(String userId) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
                .putString("login_user_info", "{\"id\":\"" + userId + "\",\"sex\":1,\"videoCard\":2}").commit();
        RouterSingleton.getRouter().build("/live/video_match").withInt("action", 1).withString("pageFrom", "HomeBanner")
                .withString("KEY_PAY_ENTRANCE", "home").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(VideoMatchActivity.class, intent).setup().get();
    }

    @Test
    public void routeOpensTheMatchWithItsExtrasAndCountsDown() throws Exception {
        VideoMatchActivity activity = open("10001");
        // Stopping the timers first keeps the countdown from changing the button and tip text
        // while they are checked.
        activity.cancelTimers();
        assertEquals(1, activity.matchAction);
        assertEquals("HomeBanner", activity.pageFrom);
        assertEquals("home", activity.payEntrance);
        // The videoCard value of 2 from the stored user shows in this label.
        assertEquals("视频卡x2", ((TextView) activity.findViewById(R.id.tv_q)).getText().toString());
        assertEquals("继续匹配", activity.minimizeButton.getText().toString());
        // The seconds in the tip change with the countdown, so the text is matched by pattern
        // rather than exactly.
        assertTrue(activity.autoMatchTipsView.getText().toString().matches("\\d+秒后自动匹配"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aMatchOpensTheCallRoomWithTheMatchedWoman() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VideoMatchActivity activity = open("10001");
        // Tapping before the countdown ends starts matching at once.
        activity.minimizeButton.performClick();
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // callbacks from background threads run; it stops as soon as an activity start is queued.
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Building the room from the queued intent checks that the matched user's data reaches the
        // call room.
        C2CCallRoomActivity room = Robolectric.buildActivity(C2CCallRoomActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("小雨", room.waitLayout.nicknameText.getText().toString());
    }

    @Test
    public void afterTheCountdownStartsMatchingTheButtonMinimizes() throws Exception {
        VideoMatchActivity activity = open("10001");
        // Shortening the countdown to 1 lets matching start on its own within the polling window;
        // the loop waits for the button label to change to the minimize text.
        activity.countdown = 1;
        for (int i = 0; i < 500 && !"最小化".contentEquals(activity.minimizeButton.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once matching, the same button minimizes, which finishes the screen.
        activity.minimizeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private static void waitForFinish(VideoMatchActivity activity) throws InterruptedException {
        // Cancelling the timers before polling keeps the countdown from starting a match while the
        // test waits; the wait gives up after about five seconds.
        activity.cancelTimers();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void userTheServerCantPriceLeavesWithItsMessage() throws Exception {
        VideoMatchActivity activity = open("unknown");
        waitForFinish(activity);
        // The toast carries the server's error message as sent.
        assertEquals("no such record", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannedUserLeavesForTheWarning() throws Exception {
        VideoMatchActivity activity = open("10002");
        waitForFinish(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedVideoPermissionsCloseTheScreen() {
        // Denying only the camera overrides the grant from setUp for this test alone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        VideoMatchActivity activity = open("10001");
        // Runs main-thread tasks due within two seconds so the permission explanation dialog is
        // showing before its confirm button is clicked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The results pair by index with the requested permissions; with one denied and one
        // granted, the test expects the toast and the finish.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("未获得摄像头和麦克风权限，无法视频通话", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
