package com.tencent.qcloud.tim.uikit.modules.message.custom;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lansator.needou.commonres.bean.CustomMsgLinkTextData;

/**
 * Builds the shown text of a link notice: its text, then its linked words, which a tap hands to the
 * listener when one is given.
 */
public class CustomMsgLinkUtil {
    public static SpannableString getLinkText(Context context, CustomMsgLinkTextData data, View.OnClickListener listener) {
        String text = data.text == null ? "" : data.text;
        String link = data.linkText == null ? "" : data.linkText;
        SpannableString span = new SpannableString(text + link);
        if (listener != null && !TextUtils.isEmpty(link)) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }
            }, text.length(), text.length() + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
