// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMConversationManager (a server SDK, not served in a usable form): reads and
// deletes the signed-in user's conversations kept by the in-process IM stand-in and tells its listeners of changes.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Answers the conversations from index {@code nextSeq} on, the latest first, {@code count} at most. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        // Answers synchronously on the calling thread before returning, where the real SDK answers
        // later. The page starts at index nextSeq of the latest-first list: with 5 conversations,
        // nextSeq 2 and count 2, it gives items 2 and 3, next seq 4 and not finished.
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = V2TIMManager.getInstance().conversationsOf(owner);
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        for (V2TIMConversation conversation : V2TIMManager.getInstance().conversationsOf(owner)) {
            if (conversation.getConversationID().equals(conversationID)) {
                callback.onSuccess(conversation);
                return;
            }
        }
        callback.onError(6004, "no such conversation");
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.getInstance().removeConversation(owner, conversationID);
        callback.onSuccess();
        notifyUnread(owner);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(totalUnread(owner));
    }

    private static long totalUnread(String owner) {
        long total = 0;
        for (V2TIMConversation conversation : V2TIMManager.getInstance().conversationsOf(owner)) {
            total += conversation.unreadCount;
        }
        return total;
    }

    void notifyChanged(V2TIMConversation conversation) {
        if (conversation == null) {
            return;
        }
        List<V2TIMConversation> changed = Collections.singletonList(conversation);
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationChanged(changed);
        }
        notifyUnread(V2TIMManager.getInstance().getLoginUser());
    }

    private void notifyUnread(String owner) {
        if (owner == null) {
            return;
        }
        long total = totalUnread(owner);
        for (V2TIMConversationListener listener : listeners) {
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }
}
