package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.widget.TextView;

import com.lansator.needou.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred message with cancel and confirm buttons; the caller sets their texts and clicks.
 */
public class MessagePopup extends BasePopupWindow {

    public MessagePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message);
    }

    public TextView getMessageView() {
        return findViewById(R.id.tvMessage);
    }

    public TextView getCancelView() {
        return findViewById(R.id.btnCancel);
    }

    public TextView getConfirmView() {
        return findViewById(R.id.btnConfirm);
    }
}
