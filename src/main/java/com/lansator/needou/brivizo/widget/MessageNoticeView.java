/*
 * Builds its two text lines in code, name above message, on a white vertical layout; padding is in
 * pixels and text sizes in sp. setData takes the name from the IM message's nickname and the text
 * from the message info's extra, showing an empty line when that is null.
 */
package com.lansator.needou.brivizo.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * The top banner of a new message: who sent it, and its text.
 */
public class MessageNoticeView extends LinearLayout {
    public final TextView nameView;
    public final TextView textView;

    public MessageNoticeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(24, 16, 24, 16);
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#333333"));
        nameView.setTextSize(15);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(13);
        addView(nameView);
        addView(textView);
    }

    public void setData(MessageInfo info, V2TIMMessage message) {
        nameView.setText(message.getNickName());
        textView.setText(info.getExtra() == null ? "" : info.getExtra().toString());
    }
}
