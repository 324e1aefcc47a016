/*
 * Builds a display model of an IM conversation from an SDK V2TIMConversation and orders such
 * models. fromTimConversation copies identity, title, avatar, pin, unread and order fields, then
 * reads the last message twice: once as raw custom JSON for a business type and video-call flag,
 * and once through MessageInfoUtil for the summary line and, in one-to-one chats, a note and
 * chat-up flag. The setters return the same instance so the factory can chain them. Equality
 * follows conversationId alone, while compareTo ranks by type, system notice, pin, group, peer
 * online state and order key.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import app.im.sdk.ImSdkManager;
import im.user.online.status.check.sdk.util.SdkUserChecker;

import android.text.TextUtils;

import com.lansator.needou.commonsdk.utils.DateTimeUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgHandLinkTextData;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Fields are public and can be written directly, bypassing the setters; because the class is
 * Serializable, a non-null c2cInfo must itself be serializable or serializing the object fails.
 */
public class V2Conversation implements Serializable, Comparable<V2Conversation> {

    public String conversationId;
    public String targetId;
    public String title;
    public String summary;
    public String messageNote;
    public String faceUrl;
    public String draftText;
    public long unreadCount;
    /**
     * toString multiplies this by 1000 before formatting, so it is held in seconds; it stays 0
     * when there is no last message.
     */
    public long lastMessageTime;
    public boolean pinned;
    public boolean group;
    /**
     * Set from SdkUserChecker for one-to-one chats and always false for groups; compareTo ignores
     * it and reads c2cInfo's flag instead.
     */
    public boolean online;
    public boolean peerRead;
    public boolean videoCall;
    public long orderKey;
    public int priority;
    public boolean hidden;
    public int customType;
    public int msgType;
    public int status;
    public String extraInfo;
    public int chatUp;
    /**
     * First sort key, with higher values placed first; fromTimConversation always sets 0.
     */
    public int type = 0;
    public V2ConversationC2CInfo c2cInfo;
    public boolean self;

    public static V2Conversation fromTimConversation(V2TIMConversation timConversation) {
        // Returns null for a null input and for any type other than one-to-one or group, so
        // callers must drop null results.
        if (timConversation == null) return null;
        if (timConversation.getType() != V2TIMConversation.V2TIM_C2C && timConversation.getType() != V2TIMConversation.V2TIM_GROUP) {
            return null;
        }
        boolean isGroup = timConversation.getType() == V2TIMConversation.V2TIM_GROUP;
        // Group conversations are keyed by group ID and one-to-one chats by the peer's user ID;
        // the online lookup is skipped for groups.
        V2Conversation conversation = new V2Conversation()
                .setType(0)
                .setConversationId(timConversation.getConversationID())
                .setFaceUrl(timConversation.getFaceUrl())
                .setTitle(timConversation.getShowName())
                .setTargetId(isGroup ? timConversation.getGroupID() : timConversation.getUserID())
                .setGroup(isGroup)
                .setPinned(timConversation.isPinned())
                .setUnreadCount(timConversation.getUnreadCount())
                .setOnline(isGroup ? false : SdkUserChecker.isOnline(timConversation.getUserID()))
                .setOrderKey(timConversation.getOrderKey());
        V2TIMMessage lastMessage = timConversation.getLastMessage();
        // Without a last message the summary stays null (getSummary then gives ""), and
        // lastMessageTime, customType, msgType and status all stay 0.
        if (lastMessage != null) {
            // Any non-custom last message has no custom element, so this block throws and
            // customType falls back to 0. A missing "custom_data" is read as an empty object, so
            // a read "type" is kept and videoCall stays false.
            try {
                V2TIMCustomElem customElem = lastMessage.getCustomElem();
                String customData = new String(customElem.getData());
                JSONObject jsonObject = new JSONObject(customData);
                int businessId = jsonObject.optInt("type");
                String extData = jsonObject.optString("custom_data");
                JSONObject extDataObject = TextUtils.isEmpty(extData) ? new JSONObject() : new JSONObject(extData);
                String callType = extDataObject.optString("callType");
                conversation.setCustomType(businessId);
                conversation.setVideoCall(TextUtils.equals(callType, "video"));
            } catch (Exception e) {
                e.printStackTrace();
                conversation.setCustomType(0);
            }
            // These are set even when the custom parse above failed, because they read plain
            // message fields.
            conversation.setLastMessageTime(lastMessage.getTimestamp());
            conversation.setPeerRead(lastMessage.isPeerRead());
            conversation.setSelf(lastMessage.isSelf());

            // A null MessageInfo, or one without extra text, falls through to the system-message
            // summary string below.
            MessageInfo messageInfo = MessageInfoUtil.createMessageInfo(lastMessage);
            if (messageInfo != null && messageInfo.getExtra() != null) {
                StringBuilder formats = new StringBuilder();
                // In a group, the summary starts with the nickname, or the sender ID when the
                // nickname is empty, plus a colon, except for msgType 8192. For example, nickname
                // Amy with extra text hi gives Amy:hi.
                if (isGroup && messageInfo.getMsgType() != 8192) {
                    formats.append(TextUtils.isEmpty(messageInfo.getTimMessage().getNickName()) ? messageInfo.getTimMessage().getSender() : messageInfo.getTimMessage().getNickName()).append(":");
                }
                if (!isGroup) {
                    // Only a self-sent hand-link-text message whose extra data is
                    // CustomMsgHandLinkTextData sets chatUp and the note. An empty note leaves
                    // messageNote null, and any other message leaves both fields at their
                    // defaults.
                    if (messageInfo.getMsgType() == MessageInfoUtil.CUSTOM_TYPE_HAND_LINK_TEXT && messageInfo.isSelf() && messageInfo.getExtraData() instanceof CustomMsgHandLinkTextData) {
                        CustomMsgHandLinkTextData handData = (CustomMsgHandLinkTextData) messageInfo.getExtraData();
                        if (!TextUtils.isEmpty(handData.messagePageNote)) {
                            conversation.setMessageNote(handData.messagePageNote);
                        }
                        conversation.setChatUp(handData.isChatUp);
                    }
                }
                formats.append(messageInfo.getExtra().toString());

                conversation.setSummary(formats.toString());
                conversation.setMsgType(messageInfo.getMsgType());
                conversation.setStatus(messageInfo.getStatus());
            } else {
                conversation.setSummary(ImSdkManager.getContext().getString(R.string.msg_type_system));
            }
        }
        return conversation;
    }

    /**
     * True only for target "10000" with unread messages, so once the unread count drops to 0 the
     * conversation loses this status and its sort priority; the isEmpty check keeps a null
     * targetId away from equals.
     */
    public boolean isSystemNotify() {
        return !TextUtils.isEmpty(targetId) && targetId.equals("10000") && unreadCount > 0;
    }

    /**
     * Returns targetId (the peer user or group ID), not conversationId.
     */
    public String getId() {
        return targetId;
    }

    public V2Conversation setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public V2Conversation setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSummary() {
        // Never returns null: an unset summary reads as an empty string.
        return summary == null ? "" : summary;
    }

    public V2Conversation setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2Conversation setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        return this;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public V2Conversation setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
        return this;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public V2Conversation setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
        return this;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2Conversation setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    public boolean isGroup() {
        return group;
    }

    public V2Conversation setGroup(boolean group) {
        this.group = group;
        return this;
    }

    public boolean isOnline() {
        return online;
    }

    public V2Conversation setOnline(boolean online) {
        this.online = online;
        return this;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public V2Conversation setOrderKey(long orderKey) {
        this.orderKey = orderKey;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public V2Conversation setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public boolean isHidden() {
        return hidden;
    }

    public V2Conversation setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public int getCustomType() {
        return customType;
    }

    public V2Conversation setCustomType(int customType) {
        this.customType = customType;
        return this;
    }

    public int getMsgType() {
        return msgType;
    }

    public V2Conversation setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public V2Conversation setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public V2Conversation setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public V2Conversation setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
        return this;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    public V2Conversation setVideoCall(boolean videoCall) {
        this.videoCall = videoCall;
        return this;
    }

    public String getMessageNote() {
        return messageNote;
    }

    public V2Conversation setMessageNote(String messageNote) {
        this.messageNote = messageNote;
        return this;
    }

    public int getChatUp() {
        return chatUp;
    }

    public V2Conversation setChatUp(int chatUp) {
        this.chatUp = chatUp;
        return this;
    }

    public int getType() {
        return type;
    }

    public V2Conversation setType(int type) {
        this.type = type;
        return this;
    }

    public V2ConversationC2CInfo getC2cInfo() {
        return c2cInfo;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained.
     */
    public void setC2cInfo(V2ConversationC2CInfo c2cInfo) {
        this.c2cInfo = c2cInfo;
    }

    public boolean isSelf() {
        return self;
    }

    public V2Conversation setSelf(boolean self) {
        this.self = self;
        return this;
    }

    public String getConversationId() {
        return conversationId;
    }

    public V2Conversation setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public String getDraftText() {
        return draftText;
    }

    public V2Conversation setDraftText(String draftText) {
        this.draftText = draftText;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof V2Conversation)) return false;
        V2Conversation that = (V2Conversation) o;
        // Two snapshots of one conversation with different unread counts or summaries are equal,
        // and two objects with null IDs are equal too; hashCode hashes the same single field to
        // stay consistent.
        return Objects.equals(conversationId, that.conversationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(conversationId);
    }

    @Override
    public int compareTo(V2Conversation o) {
        // Each comparison puts o before this, giving descending order, where a negative result
        // puts this first. Example: with all other keys equal, this.orderKey 5 and o.orderKey 9
        // give Long.compare(9, 5) = 1, so o comes first.
        int type = Integer.compare(o.type, this.type);
        if (type == 0) {
            // Each boolean key returns 1 when only o has the flag, moving o ahead, and -1 when
            // only this has it.
            if (o.isSystemNotify() == this.isSystemNotify()) {
                if (o.pinned == this.pinned) {
                    if (o.group == this.group) {
                        if (o.isC2cOnline() == this.isC2cOnline()) {
                            return Long.compare(o.orderKey, this.orderKey);
                        } else {
                            return o.isC2cOnline() ? 1 : -1;
                        }
                    } else {
                        return o.group ? 1 : -1;
                    }
                } else {
                    return o.pinned ? 1 : -1;
                }
            } else {
                return o.isSystemNotify() ? 1 : -1;
            }
        }
        return type;
    }

    public boolean isC2cOnline() {
        // A missing c2cInfo counts as offline.
        return c2cInfo == null ? false : c2cInfo.isOnLine();
    }

    @Override
    public String toString() {
        // conversationId, unreadCount and the summary are left out of this debug string.
        return "V2Conversation{" +
                ", title=" + title +
                ", isSystemNotify=" + isSystemNotify() +
                ", pinned=" + pinned +
                ", isGroup=" + group +
                ", isONLine=" + isC2cOnline() +
                ", lastMessageTime=" + DateTimeUtil.getDateYMd(lastMessageTime * 1000) +
                ", orderKey=" + orderKey;
    }
}
