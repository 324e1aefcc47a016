// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMConversation (the IM SDK is not served in a usable form): one user's conversation
// with a peer or a group, with its messages, last message and unread count, as the in-process IM stand-in keeps it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final int type;
    final String userID;
    final String groupID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;
    long orderKey;
    boolean pinned;

    V2TIMConversation(int type, String targetId) {
        this.type = type;
        this.userID = type == V2TIM_C2C ? targetId : null;
        this.groupID = type == V2TIM_GROUP ? targetId : null;
    }

    public int getType() {
        return type;
    }

    public String getConversationID() {
        return type == V2TIM_C2C ? "c2c_" + userID : "group_" + groupID;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return type == V2TIM_C2C ? userID : groupID;
    }

    public String getFaceUrl() {
        return null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
