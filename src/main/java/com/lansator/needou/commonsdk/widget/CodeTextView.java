/*
 * Drives a send-code button through states the caller chooses: showSending while a request is out,
 * then startCountDown on success, or reset on failure. Every state change first calls release, so
 * at most one CountDownTimer exists at a time. Callers should call release when the screen goes
 * away so the timer stops updating the view.
 */
package com.lansator.needou.commonsdk.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮：发送中、60 秒倒计时、倒计时结束或 reset 后恢复原文字。
 */
public class CodeTextView extends TextView {
    private static final int COUNT_DOWN_SECONDS = 60;

    private final CharSequence idleText;
    private CountDownTimer timer;

    public CodeTextView(Context context) {
        this(context, null);
    }

    public CodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once from the XML text, so later setText calls do not change what reset
        // restores.
        idleText = getText();
    }

    public void showSending() {
        release();
        setEnabled(false);
        setText("发送中...");
    }

    public void startCountDown() {
        release();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms left shows "60s", and 58,001 ms shows
                // "59s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void reset() {
        release();
        setText(idleText);
        setEnabled(true);
    }

    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
