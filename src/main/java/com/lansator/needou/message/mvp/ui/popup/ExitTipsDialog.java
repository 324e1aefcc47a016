package com.lansator.needou.message.mvp.ui.popup;

import android.content.Context;
import android.view.View;

import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.message.R;

/**
 * Asks before a call is hung up: hanging up hands the click to the hang-up listener, and either
 * button closes the popup.
 */
public class ExitTipsDialog extends MessagePopup {
    private View.OnClickListener hangupListener;

    public ExitTipsDialog(Context context) {
        super(context);
        getMessageView().setText(R.string.exit_call_tips);
        getConfirmView().setText(R.string.hang_up);
        getConfirmView().setOnClickListener(v -> {
            dismiss();
            if (hangupListener != null) {
                hangupListener.onClick(v);
            }
        });
        getCancelView().setOnClickListener(v -> dismiss());
    }

    public void setOnHangupListener(View.OnClickListener listener) {
        hangupListener = listener;
    }
}
