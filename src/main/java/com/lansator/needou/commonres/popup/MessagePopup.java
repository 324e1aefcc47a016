package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.needou.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred message, titled when a title is asked for, with cancel and confirm buttons; the caller
 * sets their texts and clicks.
 */
public class MessagePopup extends BasePopupWindow implements MessageViews {

    public MessagePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message);
    }

    public LinearLayout getBodyLayout() {
        return (LinearLayout) getContentView();
    }

    public TextView getMessageView() {
        return findViewById(R.id.tvMessage);
    }

    public TextView getTipView() {
        return findViewById(R.id.tvTip);
    }
}
