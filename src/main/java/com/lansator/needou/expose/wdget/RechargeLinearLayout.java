/*
 * A LinearLayout subclass that adds no behavior of its own. The one-argument constructor passes
 * null attributes on to the two-argument constructor.
 */
package com.lansator.needou.expose.wdget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RechargeLinearLayout extends LinearLayout {

    public RechargeLinearLayout(Context context) {
        this(context, null);
    }

    public RechargeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
