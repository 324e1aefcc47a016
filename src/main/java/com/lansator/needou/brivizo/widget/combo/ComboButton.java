/*
 * Builds three full-width buttons in code, stacked vertically, and forwards their clicks to the
 * listener: count goes to onComboAddClick, send to onComboEnd, and combo to onComboClick with the
 * last gift data the helper set. While attached, it is registered with the ComboGiftHelper
 * singleton. That helper's callbacks swap the send button for the combo button, update its
 * countdown text and swap back on finish. The swap to the combo button only happens while
 * comboMode is on.
 */
package com.lansator.needou.brivizo.widget.combo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.brivizo.combo.ComboGiftHelper;
import app.brivizo.combo.ComboTimerListener;

import com.lansator.live.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.text.MessageFormat;

/**
 * The gift panel's send controls: the count, the send button and, while a combo runs, the combo
 * button counting down the seconds left to give the same gift again.
 */
public class ComboButton extends LinearLayout implements ComboTimerListener {
    public interface ComboClickListener {
        void onComboClick(CustomMsgGiftData giftData);

        void onComboAddClick(View view);

        void onComboEnd();
    }

    public final Button countButton;
    public final Button sendButton;
    public final Button comboButton;
    private ComboClickListener listener;
    private CustomMsgGiftData giftData;
    private boolean comboMode;
    private int count = 1;

    public ComboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        countButton = addButton(R.id.btnComboCount);
        sendButton = addButton(R.id.btnComboSend);
        comboButton = addButton(R.id.btnCombo);
        sendButton.setText(R.string.gift_send);
        comboButton.setVisibility(GONE);
        // Fills the count text at once, so the button is never blank before the first setCount
        // from outside.
        setCount(1);
        countButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onComboAddClick(v);
            }
        });
        sendButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onComboEnd();
            }
        });
        comboButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onComboClick(giftData);
            }
        });
    }

    private Button addButton(int id) {
        Button button = new Button(getContext());
        button.setId(id);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setOnComboClickListener(ComboClickListener listener) {
        this.listener = listener;
    }

    /**
     * Whether a send may start a combo; turning it off hides a running combo's button.
     */
    public void setComboMode(boolean comboMode) {
        this.comboMode = comboMode;
        if (!comboMode) {
            onFinish();
        }
    }

    public void setCount(int count) {
        this.count = count;
        countButton.setText(MessageFormat.format(getContext().getString(R.string.gift_count), count));
    }

    public void setDarkStyle(boolean dark) {
        int color = dark ? Color.WHITE : Color.parseColor("#333333");
        // Only the count button follows the dark style; send and combo keep their colours.
        countButton.setTextColor(color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ComboGiftHelper.getInstance().addComboTimerListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before the view detaches, so the helper stops calling it once it leaves the
        // window; attaching again registers it again.
        ComboGiftHelper.getInstance().removeComboTimerListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onShowComboView() {
        // With comboMode off, the send button stays in place even while the helper's timer runs.
        if (comboMode) {
            sendButton.setVisibility(GONE);
            comboButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        comboButton.setVisibility(GONE);
        sendButton.setVisibility(VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are rounded up: 1500 ms left shows 2, 1000 shows 1, and 1 ms still shows 1
        // rather than 0.
        comboButton.setText(MessageFormat.format(getContext().getString(R.string.gift_combo), (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void setComboGiftData(CustomMsgGiftData data) {
        // Kept until the next call and passed to onComboClick; null if the helper has not set any
        // yet.
        giftData = data;
    }

    @Override
    public void onCombo() {
        // A new combo hit shows the combo button the same way, under the same comboMode check.
        onShowComboView();
    }
}
