package com.lansator.needou.login.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lansator.needou.login.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tells that the account signing in is waiting to be closed: continue closing it, or cancel that
 * and sign in. Either button closes the window and is handed to the listener.
 */
public class LoginLogoutDialog extends BasePopupWindow {

    public LoginLogoutDialog(Context context, String message, View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.popup_login_logout);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        View.OnClickListener click = v -> {
            dismiss();
            listener.onClick(v);
        };
        findViewById(R.id.btn_continue).setOnClickListener(click);
        findViewById(R.id.btn_cancel).setOnClickListener(click);
    }
}
