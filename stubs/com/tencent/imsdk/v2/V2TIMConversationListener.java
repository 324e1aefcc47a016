// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMConversationListener (the IM SDK is not served in a usable form): told when the signed-in user's conversations change.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
