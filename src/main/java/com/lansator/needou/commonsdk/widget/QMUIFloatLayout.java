/*
 * Flows visible children into rows from the top-left inside the padding, with gaps set through the
 * two spacing setters, which each request a new layout. onMeasure and onLayout run the same
 * wrapping walk, the first to find the total height and the second to place children, so a change
 * to one must be made to the other too, or children will land outside the measured height. Gone
 * children take no space and add no spacing.
 */
package com.lansator.needou.commonsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children in rows, left to right, starting a new row where the next child would not fit.
 */
public class QMUIFloatLayout extends ViewGroup {
    /**
     * Added after every child, including the last in a row, but only to the running x, so a
     * trailing gap never forces a wrap.
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    public QMUIFloatLayout(Context context) {
        this(context, null);
    }

    public QMUIFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        requestLayout();
    }

    public void setChildVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild removes this layout's padding from the given specs before measuring the
            // child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Example with maxWidth 100, horizontal spacing 10 and three children 40 wide: the
            // first starts at 0, the second at 50 and ends at 90, and the third would start at 100
            // and end at 140, so it wraps. The x > 0 test keeps a child wider than the row at the
            // start of its own row instead of wrapping forever.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The width is always the spec's full size, even for wrap_content. The height is the rows
        // plus the vertical gaps plus padding, resolved against the spec. A width of 0 puts every
        // child on its own row.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the bounds actually given, which can differ from the measured width if the parent
        // lays this view out at another size.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(),
                    getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children get margin layout params, so margins in XML parse without error, though the
        // flow ignores them.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
