package com.lansator.needou.commonsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class OptionView extends LinearLayout {

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
