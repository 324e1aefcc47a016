package com.lansator.needou.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.expose.model.group.ChatGroupBaseBean;
import com.lansator.needou.message.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import framework.router.core.launcher.instance.RouterSingleton;

import java.util.ArrayList;

/**
 * Chat of a group: enters the first group of the list it is given and shows its messages from IM,
 * with a box to send a text.
 */
@Route(path = "/message/group_chat")
public class ChatGroupActivity extends AppCompatActivity {
    public ArrayList<ChatGroupBaseBean> list;
    public boolean keyFlag;
    public boolean taskComplete;
    public boolean showGiftInputWithStart;
    public ChatMessages messages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterSingleton.getInstance().inject(this);
        setContentView(R.layout.activity_chat);
        findViewById(R.id.btn_video_call).setVisibility(View.GONE);
        ChatGroupBaseBean group = list.get(0);
        ((TextView) findViewById(R.id.tv_chat_title)).setText(group.getName());
        messages = new ChatMessages(findViewById(R.id.rv_messages), null, group.getGroupId());
        EditText input = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> messages.send(input));
        V2TIMManager.getInstance().joinGroup(group.getGroupId(), null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                messages.start();
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(ChatGroupActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        messages.stop();
        super.onDestroy();
    }
}
