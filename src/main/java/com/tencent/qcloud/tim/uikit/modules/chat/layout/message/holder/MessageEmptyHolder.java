package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Row of a chat message whose body comes from the subclass's layout, inflated into the row's
 * container; a tap on the body goes to the chat's item click listener.
 */
public abstract class MessageEmptyHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onCustomMessageClick(View view, Object event, int position, MessageInfo msg);
    }

    public OnItemClickListener onItemClickListener;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        LayoutInflater.from(itemView.getContext()).inflate(getLayoutId(), (ViewGroup) itemView, true);
        findViews();
    }

    public abstract int getLayoutId();

    public abstract void findViews();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void bindData(MessageInfo msg, int position) {
    }
}
