package com.lansator.needou.expose.wdget.popup;

import android.content.Context;

import com.lansator.needou.R;
import com.lansator.needou.commonres.popup.MessagePopup;

import common.core.ui.base.listener.SingleClickListener;

/**
 * Tells a user who hasn't passed real-name verification that the action needs it; going to verify
 * hands the click to the listener.
 */
public class RealNameDialog extends MessagePopup {

    public RealNameDialog(Context context, SingleClickListener listener) {
        super(context);
        getMessageView().setText(R.string.real_name_tips);
        getConfirmView().setText(R.string.go_real_name);
        getConfirmView().setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        getCancelView().setOnClickListener(v -> dismiss());
    }
}
