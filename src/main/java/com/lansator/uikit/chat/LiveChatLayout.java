package com.lansator.uikit.chat;

import android.content.Context;
import android.util.AttributeSet;

import com.lansator.uikit.chat.base.AbsLiveChatLayout;
import com.module.chat.manager.ChatManager;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;

/**
 * The live chat of a group, sending and loading through the shared chat manager.
 */
public class LiveChatLayout extends AbsLiveChatLayout {

    public LiveChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ChatManager getChatManager() {
        return ChatManager.getInstance();
    }

    @Override
    public void setGroupInfo(GroupInfo info) {
        super.setGroupInfo(info);
        getChatManager().setCurrentChatInfo(info);
    }
}
