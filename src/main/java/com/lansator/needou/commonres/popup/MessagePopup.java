package com.lansator.needou.commonres.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred popup with a title, a message and cancel / confirm buttons.
 */
public class MessagePopup extends Dialog {
    private final LinearLayout bodyLayout;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelView;
    private final TextView confirmView;

    public MessagePopup(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(bodyLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleView = new TextView(context);
        messageView = new TextView(context);
        bodyLayout.addView(titleView);
        bodyLayout.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = new TextView(context);
        confirmView = new TextView(context);
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bodyLayout.addView(buttons);
        cancelView.setOnClickListener(v -> dismiss());
        setContentView(root);
    }

    public LinearLayout getBodyLayout() {
        return bodyLayout;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public void showPopupWindow() {
        show();
    }
}
