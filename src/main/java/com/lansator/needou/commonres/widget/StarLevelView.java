/*
 * Turns a whole-number level into that many star characters of text and keeps the number, so
 * getStarLevel returns what was last set.
 */
package com.lansator.needou.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row of gold stars, one per level.
 */
public class StarLevelView extends AppCompatTextView {
    private int starLevel;

    public StarLevelView(Context context) {
        super(context);
    }

    public StarLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text is rebuilt on every call, so a lower level shortens the row; 3 gives three stars,
     * and 0 or a negative level leaves the text empty.
     */
    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < starLevel; i++) {
            stars.append('★');
        }
        setText(stars);
    }

    public int getStarLevel() {
        return starLevel;
    }
}
