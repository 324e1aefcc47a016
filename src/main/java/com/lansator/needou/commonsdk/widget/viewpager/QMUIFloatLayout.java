/*
 * Places children in rows that wrap at the available width, with a fixed 6 dp gap between children
 * and between rows. onMeasure measures every child, then runs place without laying anything out to
 * get the total height. onLayout runs the same place with layout turned on, so measuring and
 * layout share one wrapping rule and agree on row breaks.
 */
package com.lansator.needou.commonsdk.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line where one doesn't fit.
 */
public class QMUIFloatLayout extends ViewGroup {
    private final int gap;

    public QMUIFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means there is no limit, so every child lands in a single row.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
            if (getChildAt(i).getVisibility() != GONE) {
                used += getChildAt(i).getMeasuredWidth() + gap;
            }
        }
        int height = place(width, false);
        // With no width limit, the reported width is the sum of the shown children's widths plus
        // the gaps between them. For example, children 50 and 30 with an 18 px gap give 50 + 18 +
        // 30 = 98.
        setMeasuredDimension(resolveSize(width == Integer.MAX_VALUE ? Math.max(0, used - gap) : width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Walks the shown children in lines no wider than width, laying them out if asked; answers the height they take. */
    private int place(int width, boolean layout) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The x > 0 test keeps a child wider than the whole width on its own row instead of
            // pushing an empty row first.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The bottom of the last row; with no shown children this is 0.
        return y + lineHeight;
    }
}
