/*
 * Extends the base conversation with a list of roll entries, group details and a selection flag.
 * The copy constructor fills the inherited state from another V2Conversation through one setter
 * chain. Online status is the one value it computes rather than copies. rollInfos and groupInfo
 * are stored by reference as given to their setters.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import im.user.online.status.check.sdk.util.SdkUserChecker;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class V2ConversationInfo extends V2Conversation implements Serializable {

    public List<V2ConversationRollInfo> rollInfos;
    public V2ConversationGroupInfo groupInfo;
    /**
     * Transient, so serialization skips it and a deserialized instance starts with selected false.
     * It is also not copied by the copy constructor.
     */
    public transient boolean selected;

    public V2ConversationGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public V2ConversationInfo setRollInfos(List<V2ConversationRollInfo> rollInfos) {
        this.rollInfos = rollInfos;
        return this;
    }

    public List<V2ConversationRollInfo> getRollInfos() {
        return rollInfos;
    }

    public void setGroupInfo(V2ConversationGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public boolean isSelected() {
        return selected;
    }

    public V2ConversationInfo setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    /**
     * Leaves every field at its default. Callers fill the instance through the setters.
     */
    public V2ConversationInfo() {

    }

    public V2ConversationInfo(@NonNull V2Conversation v2Conversation) {
        super();
        // Copies field by field from the source, passing its getId() as the target id. rollInfos,
        // groupInfo and selected are not copied and stay null, null and false. For a group source,
        // online is false and SdkUserChecker is never called, because && stops early. For a
        // one-to-one source with id u1, online becomes SdkUserChecker.isOnline(u1) at construction
        // time.
        this.setType(v2Conversation.getType())
                .setConversationId(v2Conversation.getConversationId())
                .setGroup(v2Conversation.isGroup())
                .setHidden(v2Conversation.isHidden())
                .setPinned(v2Conversation.isPinned())
                .setTargetId(v2Conversation.getId())
                .setTitle(v2Conversation.getTitle())
                .setFaceUrl(v2Conversation.getFaceUrl())
                .setPriority(v2Conversation.getPriority())
                .setSummary(v2Conversation.getSummary())
                .setLastMessageTime(v2Conversation.getLastMessageTime())
                .setPeerRead(v2Conversation.isPeerRead())
                .setSelf(v2Conversation.isSelf())
                .setMsgType(v2Conversation.getMsgType())
                .setStatus(v2Conversation.getStatus())
                .setMessageNote(v2Conversation.getMessageNote())
                .setChatUp(v2Conversation.getChatUp())
                .setOnline(!v2Conversation.isGroup() && SdkUserChecker.isOnline(v2Conversation.getId()))
                .setUnreadCount(v2Conversation.getUnreadCount())
                .setExtraInfo(v2Conversation.getExtraInfo())
                .setDraftText(v2Conversation.getDraftText())
                .setCustomType(v2Conversation.getCustomType())
                .setVideoCall(v2Conversation.isVideoCall())
                .setOrderKey(v2Conversation.getOrderKey());
    }

}
