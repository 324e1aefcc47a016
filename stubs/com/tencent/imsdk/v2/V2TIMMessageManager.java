// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMMessageManager (a server SDK, not served in a usable form): creates, sends and
// reads back messages through the in-process IM stand-in (a custom message after the app server's before-send callback agrees),
// and tells the signed-in user's listeners of what arrives.
package com.tencent.imsdk.v2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.setText(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.setData(data);
        return message;
    }

    /** Sends to the user {@code receiver}, or to the group {@code groupID} when that is given; answers the message's id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // Unlike the IM SDK, which hands the message to Tencent's servers and answers through the
        // callback later, this stub delivers it in-process and calls onSuccess or onError before
        // it returns. It also ignores priority, onlineUserOnly and offlinePushInfo.
        V2TIMManager manager = V2TIMManager.getInstance();
        String sender = manager.getLoginUser();
        if (sender == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
            return null;
        }
        message.sender = sender;
        message.groupID = groupID;
        message.userID = groupID == null ? receiver : null;
        String refused = refusal(message);
        if (refused != null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_CALLBACK_REFUSED, refused);
            }
            return null;
        }
        List<String> receivers = manager.deliver(message);
        if (receivers == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of the group");
            }
            return null;
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        if (receivers.contains(sender)) {
            notifyReceived(message);
        }
        V2TIMManager.getConversationManager().notifyChanged(groupID == null
                ? manager.conversation(sender, V2TIMConversation.V2TIM_C2C, receiver, false)
                : manager.conversation(sender, V2TIMConversation.V2TIM_GROUP, groupID, false));
        return message.msgID;
    }

    /**
     * Asks the app server, as IM's before-send callback does, whether a custom message may go; answers the server's
     * refusal, or null when it agrees, isn't asked or can't be reached (then IM sends anyway).
     */
    private static String refusal(V2TIMMessage message) {
        if (V2TIMManager.callbackUrl == null || message.customElem == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(V2TIMManager.callbackUrl).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(("from=" + URLEncoder.encode(message.sender, StandardCharsets.UTF_8)
                    + "&data=" + URLEncoder.encode(new String(message.customElem.getData(), StandardCharsets.UTF_8), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8));
            JsonObject answer = new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            return answer.get("code").getAsInt() == 0 ? null : answer.get("message").getAsString();
        } catch (IOException e) {
            return null;
        }
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_C2C, userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg, callback);
    }

    /** Answers up to {@code count} messages older than {@code lastMsg} (all when null), newest first. */
    private void history(int type, String targetId, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (manager) {
            V2TIMConversation conversation = manager.conversation(owner, type, targetId, false);
            if (conversation != null) {
                List<V2TIMMessage> all = new ArrayList<>(conversation.messages);
                Collections.reverse(all);
                int start = lastMsg == null ? 0 : all.indexOf(lastMsg) + 1;
                for (int i = start; i < all.size() && page.size() < count; i++) {
                    page.add(all.get(i));
                }
            }
        }
        callback.onSuccess(page);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markAsRead(V2TIMConversation.V2TIM_C2C, userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markAsRead(V2TIMConversation.V2TIM_GROUP, groupID, callback);
    }

    private void markAsRead(int type, String targetId, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        V2TIMConversation conversation;
        synchronized (manager) {
            conversation = manager.conversation(owner, type, targetId, false);
            if (conversation != null) {
                conversation.unreadCount = 0;
                for (V2TIMMessage message : conversation.messages) {
                    if (type == V2TIMConversation.V2TIM_C2C && !owner.equals(message.sender)) {
                        message.peerRead = true;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        V2TIMManager.getConversationManager().notifyChanged(conversation);
    }

    void notifyReceived(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(message);
        }
    }
}
