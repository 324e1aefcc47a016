/*
 * Ties one C2C chat to a RecyclerView. start registers this object as an IM message listener and
 * loads, and stop unregisters it, so each start needs a matching stop. Every load fetches the
 * latest messages again, replaces the adapter's whole list and scrolls to the bottom. A successful
 * send and each incoming one-to-one message from the same user trigger that same full reload.
 */
package com.lansator.needou.message.mvp.ui.activity;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.message.mvp.ui.adapter.ChatMessageAdapter;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

/**
 * The messages of one chat with a user: shows them from IM oldest first, marks them
 * read while the chat is shown and sends the typed text.
 */
public class ChatMessages extends V2TIMAdvancedMsgListener {
    /**
     * Each load asks for at most this many messages, counting back from the newest since no last
     * message is passed; older ones are never shown.
     */
    private static final int PAGE = 100;

    /**
     * Its data is replaced as a whole by each successful refresh.
     */
    public final ChatMessageAdapter adapter = new ChatMessageAdapter();
    private final RecyclerView list;
    private final String userId;

    public ChatMessages(RecyclerView list, String userId) {
        this.list = list;
        this.userId = userId;
        // The list is wired to this adapter once, at construction.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
    }

    public void start() {
        // Registering before the first load means a message arriving during that load still
        // triggers another reload.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
        refresh();
    }

    public void stop() {
        // After this, incoming messages no longer post reloads to the list.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
    }

    public void refresh() {
        V2TIMValueCallback<List<V2TIMMessage>> show = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<MessageInfo> rows = MessageInfoUtil.createMessageInfos(messages);
                adapter.setNewData(rows);
                if (!rows.isEmpty()) {
                    // Jumps to the last, newest row; skipped when empty, where size minus one
                    // would be -1.
                    list.scrollToPosition(rows.size() - 1);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(list.getContext(), desc, Toast.LENGTH_SHORT).show();
            }
        };
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, PAGE, null, show);
        // Sent right after the fetch is requested, not after it returns, and its outcome is
        // ignored through the null callback.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, null);
    }

    public void send(EditText input) {
        // Surrounding spaces are trimmed; blank input sends nothing and leaves the field as it is.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        // Addressed to userId with no group ID, so it goes as a one-to-one message.
        V2TIMManager.getMessageManager().sendMessage(message, userId, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage sent) {
                // The field is cleared only on success, so the text of a failed send stays in the
                // field and can be sent again.
                input.setText("");
                refresh();
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(list.getContext(), desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        // Group messages carry a group ID and are skipped, as are one-to-one messages from anyone
        // else.
        if (msg.getGroupID() == null && userId.equals(msg.getSender())) {
            // post queues the reload on the view's UI thread rather than running it inside the
            // listener call.
            list.post(this::refresh);
        }
    }
}
