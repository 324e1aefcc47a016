/*
 * A ViewPager subclass that adds no behaviour; both constructors pass straight to ViewPager.
 */
package com.lansator.needou.commonsdk.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class QMUIViewPager extends ViewPager {

    public QMUIViewPager(Context context) {
        this(context, null);
    }

    public QMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
