// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMManager (a server SDK, not served in a usable form): keeps the signed-in
// IM user in this process and, for every user, the conversations and messages that users signed in here send each other.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_CALLBACK_REFUSED = 120001;

    /** The app server's address for IM's before-send callback (set in IM's console); none sends without asking. */
    public static volatile String callbackUrl;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private String loginUser;
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private long sequence;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        // Signs in with whatever userSig is given and answers at once, without the server check
        // the real SDK makes.
        loginUser = userID;
        callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        setMember(groupID, true, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        setMember(groupID, false, callback);
    }

    private void setMember(String groupID, boolean member, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (member) {
                // Any group ID is accepted and gets a member set on first join, where the real SDK
                // fails for a group that does not exist.
                members(groupID).add(loginUser);
            } else {
                members(groupID).remove(loginUser);
            }
        }
        callback.onSuccess();
    }

    private Set<String> members(String groupID) {
        Set<String> members = groupMembers.get(groupID);
        if (members == null) {
            members = new LinkedHashSet<>();
            groupMembers.put(groupID, members);
        }
        return members;
    }

    synchronized V2TIMConversation conversation(String owner, int type, String targetId, boolean create) {
        Map<String, V2TIMConversation> own = conversations.get(owner);
        if (own == null) {
            if (!create) {
                return null;
            }
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        String id = (type == V2TIMConversation.V2TIM_C2C ? "c2c_" : "group_") + targetId;
        V2TIMConversation conversation = own.get(id);
        if (conversation == null && create) {
            conversation = new V2TIMConversation(type, targetId);
            own.put(id, conversation);
        }
        return conversation;
    }

    synchronized List<V2TIMConversation> conversationsOf(String owner) {
        Map<String, V2TIMConversation> own = conversations.get(owner);
        List<V2TIMConversation> list = own == null ? new ArrayList<>() : new ArrayList<>(own.values());
        list.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    synchronized void removeConversation(String owner, String conversationID) {
        Map<String, V2TIMConversation> own = conversations.get(owner);
        if (own != null) {
            own.remove(conversationID);
        }
    }

    /** Stores a sent message in the sender's and each receiver's conversation; answers the receivers or null when the sender may not send. */
    synchronized List<String> deliver(V2TIMMessage message) {
        List<String> receivers = new ArrayList<>();
        if (message.groupID != null) {
            Set<String> members = members(message.groupID);
            if (!members.contains(message.sender)) {
                return null;
            }
            receivers.addAll(members);
            receivers.remove(message.sender);
        } else {
            receivers.add(message.userID);
        }
        // Message IDs come from one counter shared by every conversation, and the same number
        // becomes the orderKey that sorts conversations latest first. The real SDK issues its own
        // message IDs.
        message.msgID = String.valueOf(++sequence);
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        boolean group = message.groupID != null;
        int type = group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        V2TIMConversation own = conversation(message.sender, type, group ? message.groupID : message.userID, true);
        own.messages.add(message);
        own.orderKey = sequence;
        for (String receiver : receivers) {
            V2TIMConversation theirs = conversation(receiver, type, group ? message.groupID : message.sender, true);
            if (theirs != own) {
                theirs.messages.add(message);
            }
            theirs.unreadCount++;
            theirs.orderKey = sequence;
        }
        return receivers;
    }
}
