/*
 * Builds a voice-match success screen from a fixed logged-in user, a live room marked as entered,
 * and a topic with two answers. The tests then check the shown profiles, the call timer, the mic
 * and speaker toggles, hanging up, answering, and the gift panel. CallTimerManager and
 * LiveRoomManager are reached through getInstance, so leave resets them after each test; otherwise
 * their state would carry into the next one.
 */
package com.lansator.needou.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lansator.needou.chat.zegoliveroomlibs.module.voiceroom.VoiceMatchManager;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.expose.model.voicematch.VoiceMatchTopic;
import com.lansator.needou.message.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import apiserver.ApiServerRule;
import app.live.seconds.LiveRoomManager;
import app.session.logout.CallTimerManager;
import framework.common.route.helper.jump.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class VoiceMatchSuccessActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    static VoiceMatchSuccessActivity open() {
        // This stored user fills the screen's own head with its nickname.
        LoginUserService.getInstance().saveLoginUserInfo(
                new Gson().fromJson("{\"id\":\"10001\",\"nickname\":\"阿杰\",\"sex\":1}", LoginUserInfo.class));
        // The room id vm1 matches the topic's roomId, so the screen sees its own room as already
        // entered.
        LiveRoomManager.getInstance().onLogged("vm1", "voice", "c2c_match");
        // Both answers belong to topicId 5, with ids 1 and 2. The answer pushed in the last test
        // refers to id 2.
        VoiceMatchTopic topic = new Gson().fromJson("{\"userId\":\"20001\",\"nickname\":\"小雨\",\"age\":23,\"gender\":2,"
                + "\"city\":\"杭州\",\"roomId\":\"vm1\",\"topic\":\"周末喜欢做什么\",\"answers\":[{\"id\":1,\"topicId\":5,"
                + "\"content\":\"宅家\"},{\"id\":2,\"topicId\":5,\"content\":\"出游\"}]}", VoiceMatchTopic.class);
        AppRouter.openVoiceMatchAfter(RuntimeEnvironment.getApplication(), topic);
        VoiceMatchSuccessActivity screen = ChatActivityTest.next(null, VoiceMatchSuccessActivity.class);
        // One second of looper time lets the screen's delayed setup run before any test checks its
        // views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @After
    public void leave() {
        CallTimerManager.getInstance().resetTimers();
        LiveRoomManager.getInstance().leave();
    }

    @Test
    public void showsTheMatchedUserTheTopicAndTheCallTime() throws Exception {
        VoiceMatchSuccessActivity screen = open();
        View other = screen.findViewById(R.id.include_head_other);
        assertEquals("小雨", text(other, R.id.tv_nickname));
        assertEquals("23", text(other, R.id.tv_age));
        assertEquals("杭州", text(other, R.id.tv_city));
        assertEquals("阿杰", text(screen.findViewById(R.id.include_head_self), R.id.tv_nickname));
        assertEquals("周末喜欢做什么", text(screen.getWindow().getDecorView(), R.id.tvAnswerTitle));

        CallTimerManager.getInstance().startTalkTimer();
        // The talk timer must reach 00:01 within waitFor's 5-second budget.
        CallChargeListenerTest.waitFor(() -> text(screen.getWindow().getDecorView(), R.id.tv_voice_time).equals("00:01"));
    }

    @Test
    public void muteAndHandsFreeSwitchTheRoomsMicAndSpeaker() {
        VoiceMatchSuccessActivity screen = open();
        LiveRoomManager room = LiveRoomManager.getInstance();
        boolean micOn = room.isMicEnabled();
        boolean speakerOn = room.isSpeakerOn();
        screen.findViewById(R.id.view_mute).performClick();
        // Each toggle is checked against the state read just before the click, so the test does
        // not depend on the room's defaults.
        assertEquals(!micOn, room.isMicEnabled());
        screen.findViewById(R.id.view_hands_free).performClick();
        assertEquals(!speakerOn, room.isSpeakerOn());
    }

    @Test
    public void hangingUpAfterConfirmingLeavesTheRoomAndClosesTheScreen() {
        VoiceMatchSuccessActivity screen = open();
        screen.findViewById(R.id.iv_stop).performClick();
        // The stop click only opens a confirm popup, so the room is still entered at this point.
        assertTrue(VoiceMatchManager.getInstance().isLoginLiveRoom());
        // The confirm popup is found as the application's latest PopupWindow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnConfirm).performClick();
        assertFalse(VoiceMatchManager.getInstance().isLoginLiveRoom());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAnswerGoesToTheServerAndTheOtherSidesAnswerColoursTheList() throws Exception {
        VoiceMatchSuccessActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // Lays out the list so the first answer row exists to click.
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        TextView hint = screen.findViewById(R.id.tvAnswerInteraction);
        // The hint changes to the my_selector_answer text only after the server accepts the
        // answer, hence the polling.
        CallChargeListenerTest.waitFor(() -> hint.getText().toString().equals(screen.getString(R.string.my_selector_answer)));

        // Posts the other side's choice, answer id 2 of topic 5, under the "voice_match_answer"
        // tag. The checks right after rely on delivery happening inside post.
        EventBus.getDefault().post("{\"id\":2,\"topicId\":5}", "voice_match_answer");
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(2, screen.answers.get(0).getType());
        // The clicked answer (position 0) gets type 2 and the other side's answer (position 1)
        // gets type 3.
        assertEquals(3, screen.answers.get(1).getType());
    }

    @Test
    public void theGiftButtonShowsTheGiftPanelOverTheMask() {
        VoiceMatchSuccessActivity screen = open();
        screen.findViewById(R.id.view_gift).performClick();
        // Idling commits the fragment transaction, so giftFragment counts as added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.maskView).getVisibility());
        assertTrue(screen.giftFragment.isAdded());
    }
}
