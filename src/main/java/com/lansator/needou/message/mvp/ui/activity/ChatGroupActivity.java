/*
 * Opens the chat of one group in a fixed order. Router injection comes first, then the first group
 * of list sets the title and the live chat layout. After that comes the IM join. Messages load
 * only once the join succeeds. A failed join leaves the chat empty and shows the IM error text.
 */
package com.lansator.needou.message.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.expose.model.group.ChatGroupBaseBean;
import com.lansator.needou.message.R;
import com.lansator.uikit.chat.LiveChatLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;

import framework.router.core.launcher.instance.RouterSingleton;

import java.util.ArrayList;

/**
 * Chat of a group: enters the first group of the list it is given and shows its live chat, which
 * loads its messages from IM and sends texts.
 */
@Route(path = "/message/group_chat")
public class ChatGroupActivity extends AppCompatActivity {
    /**
     * Only element 0 is used; it must be present after injection, or onCreate throws on a null or
     * empty list.
     */
    public ArrayList<ChatGroupBaseBean> list;
    public boolean keyFlag;
    public boolean taskComplete;
    public boolean showGiftInputWithStart;
    public LiveChatLayout chatLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any field is read, since list is used right after it.
        RouterSingleton.getInstance().inject(this);
        setContentView(R.layout.activity_chat_group);
        ChatGroupBaseBean group = list.get(0);
        ((TextView) findViewById(R.id.tv_chat_title)).setText(group.getName());
        GroupInfo info = new GroupInfo();
        info.setId(group.getGroupId());
        info.setChatName(group.getName());
        info.setFaceUrl(group.getFaceUrl());
        chatLayout = findViewById(R.id.chat_layout);
        // Defaults are applied before the group info is handed to the layout.
        chatLayout.initDefault();
        chatLayout.setGroupInfo(info);
        // The join is sent with no join message; loading waits for its callback so the history is
        // asked for only as a member.
        V2TIMManager.getInstance().joinGroup(group.getGroupId(), null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                chatLayout.loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                // On failure no load is attempted and the layout keeps no messages.
                Toast.makeText(ChatGroupActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
