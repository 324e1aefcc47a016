package com.lansator.needou.expose.wdget.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lansator.needou.R;

import common.core.ui.base.listener.SingleClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * One action at the bottom of the screen over a cancel button: the action hands its click to the
 * listener, and either closes the popup.
 */
public class BottomPopup extends BasePopupWindow {
    private final TextView actionView;

    public BottomPopup(Context context, SingleClickListener listener) {
        super(context);
        setContentView(R.layout.popup_bottom_action);
        setPopupGravity(Gravity.BOTTOM);
        actionView = findViewById(R.id.tv_action);
        actionView.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public TextView getActionView() {
        return actionView;
    }
}
