package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.widget.TextView;

import com.lansator.needou.commonsdk.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred popup with a title, a text and cancel and confirm buttons whose clicks the caller
 * sets.
 */
public class MessagePopup extends BasePopupWindow implements MessageViews {

    public MessagePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message);
    }

    public TextView getMessageView() {
        return findViewById(R.id.tv_content);
    }
}
