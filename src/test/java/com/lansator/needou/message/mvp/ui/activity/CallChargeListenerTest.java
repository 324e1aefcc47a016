/*
 * Drives the paid-call flow from a one-to-one chat against the ApiServerRule backend: open the
 * chat, tap video call, wait for the charge popup, then follow one of its buttons. The outcome
 * depends on the user id, which selects the charge and balance the server returns. assertRouted
 * and waitFor are static so the other screen tests can reuse them. openCharge grants only the
 * permissions it is given, which lets a test leave the microphone out.
 */
package com.lansator.needou.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansator.live.mvp.ui.activity.c2c.C2CCallRoomActivity;
import com.lansator.needou.expose.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServerRule;
import framework.common.route.helper.jump.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class CallChargeListenerTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    /** The router was asked for the path: the screen on it opened, or, while no screen is on it, the router said so. */
    public static void assertRouted(Activity from, String path) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be checked only once. A null intent here fails the test in the route-found
        // branch.
        Intent next = shadowOf(from).getNextStartedActivity();
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            // completion looks the path up in the route table and fills the postcard's destination
            // class. When the path has no route it throws NoRouteFoundException, and the test
            // falls through to the toast check.
            LogisticsCenter.completion(postcard);
            assertEquals(postcard.getDestination().getName(), next.getComponent().getClassName());
        } catch (NoRouteFoundException e) {
            // On the no-route branch the latest toast text is also the failure message, and it
            // must contain the requested path.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(path));
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each of up to 500 rounds sleeps 10 ms of real time, so work off the main thread can
        // move, and then runs the main looper's pending tasks. That gives a condition about 5
        // seconds to come true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails the test here
        // rather than returning quietly.
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() {
        ARouter.openDebug();
    }

    static ChatC2CActivity openCharge(String userId, String... granted) throws InterruptedException {
        // Robolectric denies any permission that is not in this list, so a test that grants only
        // CAMERA runs with the microphone denied.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(granted);
        AppRouter.openC2cChatDefault(RuntimeEnvironment.getApplication(), userId, "", "", "test");
        // AppRouter is called with the application context, so the started chat is read from the
        // application's shadow (null host).
        ChatC2CActivity chat = ChatActivityTest.next(null, ChatC2CActivity.class);
        chat.findViewById(R.id.btn_video_call).performClick();
        // The popup is created asynchronously after the tap, so the test polls until the
        // chargePopup field is set.
        waitFor(() -> chat.chargePopup != null);
        return chat;
    }

    @Test
    public void enoughGoldCallsTheUserThroughTheCallRoom() throws Exception {
        ChatC2CActivity chat = openCharge("20001", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // With user 20001 the server data gives 60 gold per minute against a balance of 100, and
        // the popup shows both figures.
        assertEquals("每分钟60金币，你有100金币", ((TextView) chat.chargePopup.findViewById(R.id.tv_charge_desc)).getText().toString());
        chat.chargePopup.findViewById(R.id.btn_video_call).performClick();
        // The flag is already set when the click returns, and it clears only after the
        // asynchronous call request completes.
        assertTrue(chat.isCallInProgress());
        waitFor(() -> !chat.isCallInProgress());
        C2CCallRoomActivity room = ChatActivityTest.next(chat, C2CCallRoomActivity.class);
        assertEquals("小雨", room.waitLayout.nicknameText.getText().toString());
    }

    @Test
    public void tooLittleGoldAsksFirstThenOffersATopUp() throws Exception {
        ChatC2CActivity chat = openCharge("20003", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        chat.chargePopup.findViewById(R.id.btn_video_call).performClick();
        // With user 20003 the rate is 500 per minute, and a confirm prompt appears before any call
        // starts.
        assertEquals("视频呼叫", chat.chargePrompt.getTitleView().getText().toString());
        assertEquals("每分钟500金币，确定呼叫吗？", chat.chargePrompt.getDescView().getText().toString());
        chat.chargePrompt.getConfirmView().performClick();
        assertTrue(chat.isCallInProgress());
        waitFor(() -> !chat.isCallInProgress());
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        // After the not-enough-gold toast, the chat must not have started any activity.
        assertEquals(null, shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void voiceCallWithoutTheMicrophoneExplainsBeforeAsking() throws Exception {
        ChatC2CActivity chat = openCharge("20001", Manifest.permission.CAMERA);
        chat.chargePopup.findViewById(R.id.btn_voice_call).performClick();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals("申请麦克风权限", ((TextView) rationale.findViewById(R.id.tvTitle)).getText().toString());
        // Advances the main looper's clock by one second, so delayed work posted while the dialog
        // opened runs before the cancel click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rationale.findViewById(R.id.btnCancel).performClick();
        assertFalse(rationale.isShowing());
        // Cancelling the rationale dialog must close it without starting a call.
        assertFalse(chat.isCallInProgress());
    }
}
