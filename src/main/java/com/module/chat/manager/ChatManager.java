/*
 * Keeps one process-wide chat state: the current peer or group, the data provider of its messages
 * and the screen's listeners. setCurrentChatInfo picks the chat and registers this object for
 * incoming IM messages; sendMessage and fetchHistory then address that chat. Sent messages and
 * other users' arriving messages are appended to the provider, and gift messages of one-to-one
 * chats go to the message listener. release unregisters and clears everything.
 */
package com.module.chat.manager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.module.chat.manager.listener.ChatCallbacks;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.util.List;

import lib.chat.modules.chat.provider.DataProvider;
import lib.im.uikit.base.common.callback.ActionCallback;

/**
 * The chat of the screen in front: sends its messages to the current peer or group through IM, keeps
 * its loaded and arriving messages in a data provider, and hands the gifts a peer sends to the
 * screen's listener.
 */
public class ChatManager extends V2TIMAdvancedMsgListener {
    /**
     * Number of messages asked for per history page.
     */
    private static final int PAGE = 20;
    /**
     * volatile so the double-checked lock in getInstance sees a fully built object.
     */
    private static volatile ChatManager instance;

    private ChatInfo currentChatInfo;
    private ChatCallbacks.CustomMessageListener messageListener;
    private CallTipsListener callTipsListener;
    private DataProvider dataProvider;

    public static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
    }

    public void setMessageListener(ChatCallbacks.CustomMessageListener listener) {
        messageListener = listener;
    }

    public void setCallTipsListener(CallTipsListener listener) {
        callTipsListener = listener;
    }

    public void sendMessage(MessageInfo messageInfo, boolean retry, ActionCallback callback) {
        // With no current chat, no message or no IM message behind it, the call returns without
        // calling the callback.
        if (currentChatInfo == null || messageInfo == null || messageInfo.getTimMessage() == null) {
            return;
        }
        // Exactly one of the user and group ids is set: the peer id for a one-to-one chat, the
        // group id for a group.
        V2TIMManager.getMessageManager().sendMessage(messageInfo.getTimMessage(), isGroup() ? null : currentChatInfo.getId(), isGroup() ? currentChatInfo.getId() : null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // The server's id and status replace the local ones before the row is
                        // added; on error nothing is added and only the status changes.
                        messageInfo.setId(message.getMsgID());
                        messageInfo.setStatus(message.getStatus());
                        if (dataProvider != null) {
                            dataProvider.addMessageInfo(messageInfo);
                        }
                        if (callback != null) {
                            callback.onSuccess(messageInfo);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        messageInfo.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
                        if (callback != null) {
                            callback.onError("ChatManager", code, desc);
                        }
                    }
                });
    }

    public void release() {
        // Afterwards sendMessage returns early until setCurrentChatInfo is called again, and
        // arriving messages no longer reach onRecvNewMessage.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        currentChatInfo = null;
        dataProvider = null;
        messageListener = null;
        callTipsListener = null;
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        if (!isCurrentChat(msg)) {
            return;
        }
        MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
        // Own messages are skipped here because sendMessage's success callback adds the ones it
        // sends.
        if (dataProvider != null && !msg.isSelf() && info != null) {
            dataProvider.addMessageInfo(info);
        }
        // Gift parsing runs only for custom messages in a one-to-one chat; group messages stop
        // after being added.
        if (isGroup() || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        try {
            // The custom data is JSON with a numeric type and custom_data, itself a JSON string; a
            // missing key or bad JSON throws and is caught below, so the row stays but no gift is
            // reported.
            JsonObject json = new Gson().fromJson(new String(msg.getCustomElem().getData()), JsonObject.class);
            int type = json.get("type").getAsInt();
            if ((type == 1101 || type == 1111 || type == 2101) && messageListener != null) {
                CustomMsgGiftData gift = new Gson().fromJson(json.get("custom_data").getAsString(), CustomMsgGiftData.class);
                // Gifts from here are always reported as not virtual, together with the row built
                // above.
                messageListener.onGiftMessage(false, gift, info);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    private boolean isGroup() {
        return currentChatInfo instanceof GroupInfo;
    }

    private boolean isCurrentChat(V2TIMMessage msg) {
        if (currentChatInfo == null) {
            return false;
        }
        // A group message matches on its group id; a one-to-one message must have no group id and
        // come from the peer.
        return isGroup() ? currentChatInfo.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && currentChatInfo.getId().equals(msg.getSender());
    }

    /**
     * Loads a page of the current chat's history, older than what the data provider holds when
     * loading more, else into a new provider, which the callback gets; marks the chat read.
     */
    public void fetchHistory(boolean isLoadMore, ActionCallback callback) {
        String id = currentChatInfo.getId();
        // The provider keeps oldest first, so item 0 is the oldest loaded message and the page is
        // fetched from before it; a null anchor asks for the newest page.
        V2TIMMessage last = isLoadMore && dataProvider != null && !dataProvider.getDataSource().isEmpty()
                ? dataProvider.getDataSource().get(0).getTimMessage() : null;
        V2TIMValueCallback<List<V2TIMMessage>> show = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // A first load, or loading more with no provider, starts a new provider and drops
                // earlier rows; otherwise the page is added to the existing one.
                if (!isLoadMore || dataProvider == null) {
                    dataProvider = new DataProvider();
                }
                dataProvider.addMessageList(MessageInfoUtil.createMessageInfos(messages), true);
                callback.onSuccess(dataProvider);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("ChatManager", code, desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(id, PAGE, last, show);
            // The chat is marked read as soon as the request is made, not when the page arrives.
            V2TIMManager.getMessageManager().markGroupMessageAsRead(id, null);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(id, PAGE, last, show);
            V2TIMManager.getMessageManager().markC2CMessageAsRead(id, null);
        }
    }

    public void revokeMessage(int position, MessageInfo messageInfo) {
        deleteMessage(position, messageInfo);
    }

    /**
     * Removes the row at position from the provider only; without a provider nothing happens.
     */
    public void deleteMessage(int position, MessageInfo messageInfo) {
        if (dataProvider != null) {
            dataProvider.remove(position);
        }
    }

    /**
     * Notices of the call the chat belongs to: the protection time before a call stops for want of
     * gold, plain tips, and the tip after the first minute.
     */
    public interface CallTipsListener {
        void onProtectTime(long officialMsgProtectTime);

        void onTip(String msg);

        void onMinuteTip(String msg);
    }
}
