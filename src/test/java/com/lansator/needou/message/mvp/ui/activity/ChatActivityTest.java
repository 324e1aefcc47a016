/*
 * Holds the shared helpers for the screen tests: IM sign-in, taking the next started activity,
 * sending from a chat screen, and reading a row's text. The tests cover one-to-one unread counts,
 * group sending, the group red-packet countdown, and a user-card message. Each test switches the
 * signed-in IM user with signIn partway through to act as both sides, and signOut logs out after
 * every test.
 */
package com.lansator.needou.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.ui.fragment.TableMessageFragmentTest;
import com.lansator.needou.mvp.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.lansator.uikit.chat.base.AbsLiveChatLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import framework.common.route.helper.jump.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Callback that drops every result, so login and logout outcomes are never checked.
     */
    private static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    static void signIn(String userId) {
        // Always uses the same "sig" signature; only the user id changes between calls.
        V2TIMManager.getInstance().login(userId, "sig", IGNORE);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // With no host activity, the intent comes from the application's shadow, because AppRouter
        // is called with the application context. Reading the intent removes it from the queue.
        Intent intent = from == null ? shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, and makes it visible, so its
        // views can be looked up at once.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        RecyclerView list = chat.findViewById(R.id.rv_messages);
        // The list must be measured and laid out at 1000x2000 before getChildAt returns row views;
        // without this the rows are null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    static String row(RecyclerView list, int position, int id) {
        // position is a child index in the laid-out list, so it matches the adapter position only
        // while the list is scrolled to the top.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @After
    public void signOut() {
        V2TIMManager.getInstance().logout(IGNORE);
    }

    @Test
    public void sentMessageIsUnreadForThePeerUntilTheyOpenTheChat() {
        signIn("30001");
        AppRouter.openC2cChatDefault(RuntimeEnvironment.getApplication(), "30002", "小雨", "", "test");
        ChatC2CActivity chat = next(null, ChatC2CActivity.class);
        assertEquals("小雨", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        RecyclerView sent = send(chat, "你好");
        assertEquals("你好", row(sent, 0, R.id.tv_content));
        // A successful send must clear the input field.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());

        signIn("30002");
        // Signs in as the receiver and opens the main screen on its message page to read the
        // conversation list.
        MainActivity main = TableMessageFragmentTest.openMessageTab();
        RecyclerView conversations = main.findViewById(R.id.rv_conversation);
        conversations.measure(0, 0);
        conversations.layout(0, 0, 1000, 2000);
        // The conversation title shows the sender id, the summary shows the last text, and the
        // unread badge shows 1 for the single message.
        assertEquals("30001", row(conversations, 0, R.id.tv_title));
        assertEquals("你好", row(conversations, 0, R.id.tv_summary));
        assertEquals("1", row(conversations, 0, R.id.tv_unread));

        conversations.getChildAt(0).performClick();
        ChatC2CActivity opened = next(main, ChatC2CActivity.class);
        assertEquals("30001", opened.userId);
        // The opened chat loads the one message already exchanged with 30001.
        assertEquals(1, ((RecyclerView) opened.findViewById(R.id.rv_messages)).getAdapter().getItemCount());
        // The first fragment's onResume is called by hand, and the looper and layout are run
        // again, so the list reloads and shows the read state.
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        shadowOf(Looper.getMainLooper()).idle();
        conversations.layout(0, 0, 1000, 2000);
        assertEquals(View.GONE, conversations.getChildAt(0).findViewById(R.id.tv_unread).getVisibility());
    }

    @Test
    public void groupChatSendsToTheGroup() {
        signIn("30003");
        AppRouter.openGroupChat(RuntimeEnvironment.getApplication(), "g30", "交友群", "", false);
        ChatGroupActivity chat = next(null, ChatGroupActivity.class);
        assertEquals("交友群", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        RecyclerView sent = send(chat, "大家好");
        assertEquals("30003", row(sent, 0, R.id.tv_sender));
        assertEquals("大家好", row(sent, 0, R.id.tv_content));
        List<V2TIMMessage> inGroup = new ArrayList<>();
        // The history request uses a count of 10 and a null start message. The assertion comes
        // right after the call, so it relies on onSuccess having run by the time the call returns.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("g30", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                inGroup.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        assertEquals("大家好", inGroup.get(0).getTextElem().getText());
    }

    @Test
    public void groupRedPacketCountdownShowsTheTimeLeftAndReportsItsEnd() {
        signIn("30004");
        AppRouter.openGroupChat(RuntimeEnvironment.getApplication(), "g31", "红包群", "", false);
        AbsLiveChatLayout layout = next(null, ChatGroupActivity.class).chatLayout;
        List<String> shown = new ArrayList<>();
        // A countdown of 0 ms hides the container at once and never calls the listener; "L0" does
        // not appear in the final list.
        layout.startRedPacketCountdown(0, "L0", (millis, lotteryNo) -> shown.add(lotteryNo));
        assertEquals(View.GONE, layout.countdownContainer.getVisibility());

        layout.startRedPacketCountdown(125000, "L1", (millis, lotteryNo) -> shown.add(millis + " " + lotteryNo));
        shadowOf(Looper.getMainLooper()).idle();
        // 125000 ms is 125 s, which shows as 02:05.
        assertEquals("红包倒计时 02:05", layout.countdownText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        // After 120 more seconds, 5 s remain, shown as 00:05.
        assertEquals("红包倒计时 00:05", layout.countdownText.getText().toString());
        layout.countdownText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The click reports the 5000 ms still left, and the end reports 0, both with lottery
        // number L1.
        assertEquals(Arrays.asList("5000 L1", "0 L1"), shown);
        assertEquals(View.GONE, layout.countdownContainer.getVisibility());
    }

    @Test
    public void userCardMessageOpensThatUsersProfile() {
        signIn("30005");
        // The card's custom_data is itself a JSON string nested inside the outer JSON, which is
        // why the quotes are escaped twice.
        String card = "{\"type\":4608,\"custom_data\":\"{\\\"userId\\\":\\\"20001\\\",\\\"realVerifyStatus\\\":\\\"3\\\",\\\"old\\\":24}\"}";
        // The card is sent while signed in as 30005, so after switching to 30006 it shows as a
        // received message.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(card.getBytes()), "30006", null, 0, false, null, null);
        signIn("30006");
        AppRouter.openC2cChatDefault(RuntimeEnvironment.getApplication(), "30005", "", "", "test");
        ChatC2CActivity chat = next(null, ChatC2CActivity.class);
        // Sending an empty text adds no row here; the call only runs the measure and layout, so
        // row 0 stays the card.
        RecyclerView list = send(chat, "");
        // The fourth child of the user_detail area shows the "old" value 24 with its suffix.
        assertEquals("24岁", ((TextView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.user_detail)).getChildAt(3)).getText().toString());
        ARouter.openDebug();
        list.getChildAt(0).findViewById(R.id.tv_check_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The check-detail button and the whole detail area must both lead to the same user
        // profile route.
        CallChargeListenerTest.assertRouted(chat, "/user/user_info");
        list.getChildAt(0).findViewById(R.id.user_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CallChargeListenerTest.assertRouted(chat, "/user/user_info");
    }
}
