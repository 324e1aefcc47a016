package com.lansator.needou.expose.wdget.popup;

import android.content.Context;
import android.view.View;

import com.lansator.needou.commonres.popup.MessagePopup;

/**
 * Asks a user whose phone number is not verified to bind one.
 */
public class BindPhoneDialog extends MessagePopup {

    public BindPhoneDialog(Context context) {
        super(context);
        getTitleView().setText("绑定手机号");
        getMessageView().setText("为了您的账号安全，请绑定手机号");
        getConfirmView().setText("我知道了");
        getConfirmView().setOnClickListener(v -> dismiss());
        getCancelView().setVisibility(View.GONE);
    }
}
