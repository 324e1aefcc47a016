/*
 * Builds a horizontal row in code: a hidden left icon, a title that takes the remaining width, a
 * hidden to-do hint and an arrow. The title comes from the leftText attribute in XML. The icon
 * appears only once getLeftImage is called, and the hint only after setTaskComplete(false).
 */
package com.lansator.needou.commonsdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.needou.user.R;

/**
 * A row of a list of options: an icon and a title on the left, a hint for a task still to do, and
 * an arrow on the right.
 */
public class OptionView extends LinearLayout {
    private final ImageView leftImage;
    private final TextView leftTextView;
    private final TextView taskView;
    private final ImageView rightImage;

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftImage = new ImageView(context);
        leftImage.setVisibility(GONE);
        addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftTextView = new TextView(context);
        leftTextView.setTextSize(16);
        // Width 0 with weight 1 stretches the title over the free space, which pushes the hint and
        // the arrow to the right end.
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        taskView = new TextView(context);
        taskView.setText(R.string.option_task_todo);
        taskView.setVisibility(GONE);
        addView(taskView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightImage = new ImageView(context);
        rightImage.setImageResource(R.drawable.icon_option_arrow);
        addView(rightImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // With the one-argument constructor attrs is null, so the attribute is read as absent and
        // the title starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionView);
        leftTextView.setText(a.getString(R.styleable.OptionView_leftText));
        // The TypedArray must be recycled after reading, and it is not used after this line.
        a.recycle();
    }

    public ImageView getLeftImage() {
        // Calling this getter makes the icon visible even if no image has been set yet.
        leftImage.setVisibility(VISIBLE);
        return leftImage;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    /**
     * The hint shows while the task is not complete and is removed from layout once it is.
     */
    public void setTaskComplete(boolean complete) {
        taskView.setVisibility(complete ? GONE : VISIBLE);
    }

    /**
     * The listener is set on the whole row, so a tap anywhere on it triggers the listener.
     */
    public void setOnClick(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
