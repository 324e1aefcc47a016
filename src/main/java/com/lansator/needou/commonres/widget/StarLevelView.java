package com.lansator.needou.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A goddess's star level, one star per level; hidden at level 0.
 */
public class StarLevelView extends AppCompatTextView {

    public StarLevelView(Context context) {
        this(context, null);
    }

    public StarLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarLevel(int level) {
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < level; i++) {
            stars.append('\u2605');
        }
        setText(stars);
        setVisibility(level > 0 ? VISIBLE : GONE);
    }
}
