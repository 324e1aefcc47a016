/*
 * Single-line text view whose text scrolls as a marquee and, given several texts, cycles through
 * them on the view's own message queue.
 */
package com.lansator.needou.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单行跑马灯文字；给出多条时每隔 3 秒轮换一条。
 */
public class MarqueeTextView extends TextView {
    private static final long SWITCH_INTERVAL = 3000L;

    private final List<String> contents = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps back to the first text after the last; contents is never empty here, since
            // next is posted only while it holds two or more.
            index = (index + 1) % contents.size();
            setText(contents.get(index));
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // The marquee scrolls only while the view is selected; -1 repeats it without end.
        setSelected(true);
    }

    public void setContentList(List<String> list) {
        // Cancels any pending rotation first, so at most one is queued.
        removeCallbacks(next);
        contents.clear();
        contents.addAll(list);
        index = 0;
        setText(contents.isEmpty() ? "" : contents.get(0));
        if (contents.size() > 1) {
            postDelayed(next, SWITCH_INTERVAL);
        }
    }

    public void setSingleText(String text) {
        setContentList(Collections.singletonList(text));
    }
}
