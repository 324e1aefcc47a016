package com.lansator.needou.message.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.needou.message.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Rows of one chat, oldest first: who sent each message and its text.
 */
public class ChatMessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
    public ChatMessageAdapter() {
        super(R.layout.item_chat_message, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.tv_sender, item.getTimMessage().getSender());
        helper.setText(R.id.tv_content, String.valueOf(item.getExtra()));
    }
}
