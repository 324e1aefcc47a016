package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.needou.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred message, with a title when one is set, and cancel and confirm buttons; the caller sets
 * their texts and clicks.
 */
public class MessagePopup extends BasePopupWindow {

    public MessagePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message);
    }

    public LinearLayout getBodyLayout() {
        return (LinearLayout) getContentView();
    }

    public TextView getTitleView() {
        TextView title = findViewById(R.id.tvTitle);
        title.setVisibility(View.VISIBLE);
        return title;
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
