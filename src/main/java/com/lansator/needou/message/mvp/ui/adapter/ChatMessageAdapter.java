/*
 * A plain RecyclerView adapter whose view type is each row's message type. User-card messages get
 * a MessageUserDetailCardHolder built on a bare FrameLayout. Every other type gets an
 * item_chat_message row with the sender ID and the message's extra as text. setNewData swaps the
 * whole list and redraws all rows, with no diffing.
 */
package com.lansator.needou.message.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.needou.message.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageUserDetailCardHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one chat, oldest first: who sent each message and its text, or the user card a card
 * message carries; taps on a card go to the item click listener.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so counts work before any load; setNewData keeps the caller's list itself,
     * which must not be null.
     */
    private List<MessageInfo> data = new ArrayList<>();
    /**
     * Read only when a card holder is created, so a listener set later does not reach holders
     * already built.
     */
    private MessageEmptyHolder.OnItemClickListener onItemClickListener;

    public void setNewData(List<MessageInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MessageEmptyHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the message type as view type keeps card and text rows in separate holder pools.
        return data.get(position).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MessageInfoUtil.CUSTOM_TYPE_USER_DETAIL_CARD) {
            FrameLayout row = new FrameLayout(parent.getContext());
            // Full width and wrapping height, since a bare FrameLayout would otherwise get no row
            // layout params.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MessageUserDetailCardHolder holder = new MessageUserDetailCardHolder(row);
            // The listener is fixed on the holder at creation, not at bind time.
            holder.setOnItemClickListener(onItemClickListener);
            return holder;
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageInfo item = data.get(position);
        // Holders of the MessageEmptyHolder family bind the item themselves with its position; any
        // other holder is the default row filled below.
        if (holder instanceof MessageEmptyHolder) {
            ((MessageEmptyHolder) holder).bindData(item, position);
            // Returning here keeps the BaseViewHolder cast below from running on a card holder.
            return;
        }
        ((BaseViewHolder) holder).setText(R.id.tv_sender, item.getTimMessage().getSender());
        ((BaseViewHolder) holder).setText(R.id.tv_content, String.valueOf(item.getExtra()));
    }

    @Override
    public int getItemCount() {
        // Row count follows whichever list setNewData last stored.
        return data.size();
    }
}
