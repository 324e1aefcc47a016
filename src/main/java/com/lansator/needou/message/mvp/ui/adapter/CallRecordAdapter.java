/*
 * Binds each CallRecordBean to an item_call_record row. BaseQuickAdapter calls convert for every
 * row it binds.
 */
package com.lansator.needou.message.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.model.entity.call.CallRecordBean;

/**
 * Rows of call records: the other user, the call's kind, length and time.
 */
public class CallRecordAdapter extends BaseQuickAdapter<CallRecordBean, BaseViewHolder> {
    public CallRecordAdapter() {
        // No initial data; rows arrive through setNewData.
        super(R.layout.item_call_record, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CallRecordBean item) {
        // Any callType other than exactly "voice", null included, gets the video label.
        String kind = helper.itemView.getContext().getString("voice".equals(item.callType) ? R.string.call_records_tab_voice : R.string.call_records_tab_video);
        helper.setText(R.id.tv_nickname, item.nickname);
        // The info line is a format string resource filled with the kind label, duration and
        // creation time, in that order.
        helper.setText(R.id.tv_call_info, helper.itemView.getContext().getString(R.string.call_record_info, kind, item.duration, item.createdAt));
    }
}
