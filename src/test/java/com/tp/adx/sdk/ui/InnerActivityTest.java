/*
 * Robolectric tests for the full-screen ad activity and its splash skip view, driven by the ad
 * unit id in the launch intent. Events sent by the screen are collected in the shared
 * InnerSendEventMessage.SENT list. The list is cleared before each test, and sometimes mid-test,
 * so each assertion sees only the events of one step. The countdown runs by advancing the main
 * looper's clock with idleFor.
 */
package com.tp.adx.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tp.adx.sdk.InnerFullScreenMgr;
import com.tp.adx.sdk.bean.TPFullScreenInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.views.SplashSkipView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InnerActivityTest {

    @Before
    public void clearEvents() {
        InnerSendEventMessage.SENT.clear();
    }

    /**
     * setup() takes the activity through create, start and resume, so the start and impression
     * events are already sent when it returns.
     */
    private static InnerActivity open(String adUnitId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerActivity.class).putExtra("adUnitId", adUnitId);
        return Robolectric.buildActivity(InnerActivity.class, intent).setup().get();
    }

    /**
     * Advances the main looper's clock by whole seconds, running every task that falls due in that
     * span.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void imageAdCountsDownAndSkipsOnlyFromTheSkipTime() {
        InnerActivity activity = open("image_reward");
        assertEquals(Arrays.asList("show_start", "track_endcard", "ad_impression"), InnerSendEventMessage.SENT);
        idle(1);
        // One second after opening the counter reads 29s, so the image ad starts from 30 seconds.
        assertEquals("29s", activity.countdownView.getText().toString());
        // Before skipping is enabled, the tap is recorded as an unclickable time event and the
        // activity keeps running.
        activity.countdownView.performClick();
        assertFalse(activity.isFinishing());
        // Advances at most ten seconds, one at a time, until skipping is allowed; starting from
        // 30s this stops at 26s.
        for (int i = 0; i < 10 && !activity.skipEnabled; i++) {
            idle(1);
        }
        assertEquals("26s | 跳过", activity.countdownView.getText().toString());
        activity.countdownView.performClick();
        assertTrue(activity.isFinishing());
        // Entries 3 to 6 come after the three opening events: the early tap, the skip, then the
        // close events.
        assertEquals(Arrays.asList("unclickable endcard01 time", "unclickable endcard01 skip", "close", "ad_closed"),
                InnerSendEventMessage.SENT.subList(3, 7));
    }

    @Test
    public void clickSendsItsEventsAndOpensTheLandingPage() {
        InnerActivity activity = open("image_reward");
        // Cleared so that the list holds only the events of the click.
        InnerSendEventMessage.SENT.clear();
        activity.actionView.downloadButton.performClick();
        assertEquals(Arrays.asList("click_start endcard01 button", "ad_clicked", "click_end 1 endcard01 button", "track_click",
                "unclickable endcard01 button"), InnerSendEventMessage.SENT);
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(InnerWebViewActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("https://ads.service.example/summer", landing.getStringExtra("inner_adx_url"));
    }

    @Test
    public void closingAfterTheAdEndsReportsTheReward() {
        InnerActivity activity = open("image_reward");
        // 32 seconds runs past the 30-second countdown, which switches the ad to the second end
        // card and grants the reward.
        idle(32);
        assertEquals("endcard02", activity.pageType);
        assertTrue(activity.rewarded);
        assertTrue(InnerSendEventMessage.SENT.containsAll(Arrays.asList("show_end 1", "video_end")));
        InnerSendEventMessage.SENT.clear();
        activity.secondEndCard.closeButton.performClick();
        assertEquals(Arrays.asList("close", "reward", "ad_closed"), InnerSendEventMessage.SENT);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoAdEndsAtItsLengthWithoutAReward() {
        InnerActivity activity = open("video_download");
        assertTrue(activity.muted);
        assertEquals("立即下载", activity.actionView.downloadButton.getText().toString());
        // 15 seconds reaches the end of the video ad; no reward is granted, and a countdown tap no
        // longer finishes the screen.
        idle(15);
        assertEquals("endcard02", activity.pageType);
        assertFalse(activity.rewarded);
        activity.countdownView.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void splashSkipViewTakesTheConfiguredSkipTimeAndCallsItsListener() {
        // The skip view is built directly from the listener and payload registered for
        // video_download, with its own event sender.
        TPFullScreenInfo info = InnerFullScreenMgr.InnerFullscreenAdMessager.getInstance().getListener("video_download");
        SplashSkipView view = new SplashSkipView(RuntimeEnvironment.getApplication(), info.getTpInnerAdListener(),
                new InnerSendEventMessage(RuntimeEnvironment.getApplication(), "video_download", info.getTpPayloadInfo()), info.getTpPayloadInfo());
        // The skip time of 3 comes from that unit's payload.
        assertEquals(3, view.skipTime);
        view.skipLayout.performClick();
        assertTrue(view.skipped);
        view.closeButton.performClick();
        assertEquals(Arrays.asList("ad_closed", "close", "ad_closed"), InnerSendEventMessage.SENT);
    }
}
