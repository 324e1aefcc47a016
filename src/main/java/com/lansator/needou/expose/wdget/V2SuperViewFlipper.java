/*
 * A ViewFlipper subclass that adds no behavior of its own. The one-argument constructor passes
 * null attributes on to the two-argument constructor.
 */
package com.lansator.needou.expose.wdget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class V2SuperViewFlipper extends ViewFlipper {

    public V2SuperViewFlipper(Context context) {
        this(context, null);
    }

    public V2SuperViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
