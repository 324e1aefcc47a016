/*
 * A frame holding one centred TextView; a tap calls the listener's onClick and a long press calls
 * its onClose. setCallState and setDuration write the same TextView, so whichever runs last is
 * what shows.
 */
package com.lansator.needou.chat.zegoliveroomlibs.module.live;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 通话悬浮窗：显示通话状态或时长，点击回到房间，长按关闭
 */
public class LiveRoomFloatView extends FrameLayout {
    public final TextView tvState;
    public FloatViewListener listener;

    public LiveRoomFloatView(Context context) {
        super(context);
        tvState = new TextView(context);
        tvState.setGravity(Gravity.CENTER);
        addView(tvState);
        setOnClickListener(v -> {
            if (listener != null) listener.onClick();
        });
        setOnLongClickListener(v -> {
            if (listener != null) listener.onClose();
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }

    public void setCallState(String callState) {
        // Only exactly "calling" shows 通话中; null or any other state shows 等待接听.
        tvState.setText("calling".equals(callState) ? "通话中" : "等待接听");
    }

    public void setDuration(String text) {
        tvState.setText(text);
    }

    public interface FloatViewListener {
        void onClose();

        void onClick();
    }
}
