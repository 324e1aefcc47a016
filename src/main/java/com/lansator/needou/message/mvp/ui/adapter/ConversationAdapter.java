/*
 * Fills one item_conversation row per V2ConversationInfo. TableMessageFragment sets the list and
 * the tap handling.
 */
package com.lansator.needou.message.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.needou.message.R;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationInfo;

/**
 * Rows of the signed-in user's conversations: title, last message and unread count.
 */
public class ConversationAdapter extends BaseQuickAdapter<V2ConversationInfo, BaseViewHolder> {
    public ConversationAdapter() {
        // No initial data; rows arrive through setNewData.
        super(R.layout.item_conversation, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, V2ConversationInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_summary, item.getSummary());
        // The count text is set even at zero, but the next step hides the view then. So only
        // positive counts show; for example 0 is hidden and 3 shows "3".
        helper.setText(R.id.tv_unread, String.valueOf(item.getUnreadCount()));
        helper.getView(R.id.tv_unread).setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
