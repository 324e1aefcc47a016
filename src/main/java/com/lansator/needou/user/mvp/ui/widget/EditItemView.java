/*
 * Builds a two-label row in code, with the title pinned to the start and the value placed just
 * after it, both centred vertically. Callers style the labels through the getters and change the
 * value with setValue.
 */
package com.lansator.needou.user.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A chip of one profile detail: its name followed by its value.
 */
public class EditItemView extends ConstraintLayout {
    private final TextView titleView;
    private final TextView valueView;

    public EditItemView(Context context) {
        super(context);
        titleView = new TextView(context);
        // ConstraintLayout links views by id, so both labels need generated ids before the value
        // can be placed after the title.
        titleView.setId(View.generateViewId());
        valueView = new TextView(context);
        valueView.setId(View.generateViewId());
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.startToStart = LayoutParams.PARENT_ID;
        titleParams.topToTop = LayoutParams.PARENT_ID;
        titleParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(titleView, titleParams);
        LayoutParams valueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valueParams.startToEnd = titleView.getId();
        valueParams.topToTop = LayoutParams.PARENT_ID;
        valueParams.bottomToBottom = LayoutParams.PARENT_ID;
        // setMarginStart takes pixels, so the gap is 8 px whatever the screen density.
        valueParams.setMarginStart(8);
        addView(valueView, valueParams);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getValueView() {
        return valueView;
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
