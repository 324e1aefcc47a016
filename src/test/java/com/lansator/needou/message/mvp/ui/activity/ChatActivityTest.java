package com.lansator.needou.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.ui.fragment.TableMessageFragmentTest;
import com.lansator.needou.mvp.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import framework.common.route.helper.jump.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    static void signIn(String userId) {
        V2TIMManager.getInstance().login(userId, "sig", IGNORE);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = from == null ? shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        RecyclerView list = chat.findViewById(R.id.rv_messages);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    static String row(RecyclerView list, int position, int id) {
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
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());

        signIn("30002");
        MainActivity main = TableMessageFragmentTest.openMessageTab();
        RecyclerView conversations = main.findViewById(R.id.rv_conversation);
        conversations.measure(0, 0);
        conversations.layout(0, 0, 1000, 2000);
        assertEquals("30001", row(conversations, 0, R.id.tv_title));
        assertEquals("你好", row(conversations, 0, R.id.tv_summary));
        assertEquals("1", row(conversations, 0, R.id.tv_unread));

        conversations.getChildAt(0).performClick();
        ChatC2CActivity opened = next(main, ChatC2CActivity.class);
        assertEquals("30001", opened.userId);
        assertEquals(1, ((RecyclerView) opened.findViewById(R.id.rv_messages)).getAdapter().getItemCount());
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
    }
}
