// Stand-in for the TradPlus inner ADX SDK's countdown ring (a renderer): a text view of the seconds left.
package com.tp.adx.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownAnimiView extends TextView {

    public CountDownAnimiView(Context context) {
        super(context);
    }

    public CountDownAnimiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
