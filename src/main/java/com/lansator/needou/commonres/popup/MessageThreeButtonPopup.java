package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.widget.TextView;

import com.lansator.needou.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred message with three stacked buttons: change, delete and cancel; the caller sets their
 * texts and clicks.
 */
public class MessageThreeButtonPopup extends BasePopupWindow implements MessageViews {

    public MessageThreeButtonPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message_three_button);
    }

    public TextView getMessageView() {
        return findViewById(R.id.tvMessage);
    }

    public TextView getChangeButton() {
        return findViewById(R.id.btnChange);
    }

    public TextView getDeleteButton() {
        return findViewById(R.id.btnDelete);
    }
}
