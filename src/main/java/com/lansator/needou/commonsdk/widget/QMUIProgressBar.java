/*
 * Draws a light gray track over the whole view, an orange fill whose width is progress/maxValue of
 * it and, when a generator is set, the generator's text in black at the left, sized to 80% of the
 * height. Every progress change is clamped and triggers a redraw.
 */
package com.lansator.needou.commonsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with a text the generator gives for each value.
 */
public class QMUIProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int maxValue = 100;
    private QMUIProgressBarTextGenerator textGenerator;

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    public void setProgress(int progress, boolean animated) {
        // Clamped to [0, maxValue]: with a maximum of 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, maxValue));
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        // Changing the maximum neither clamps the current progress again nor redraws; the next
        // setProgress or draw uses the new value.
        this.maxValue = maxValue;
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator textGenerator) {
        this.textGenerator = textGenerator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#FF7A45"));
        // The float cast avoids integer division: width 200, progress 30 and maximum 100 give a 60
        // px fill, whereas 30 / 100 in ints would be 0.
        canvas.drawRect(0, 0, getWidth() * (float) progress / maxValue, getHeight(), paint);
        if (textGenerator != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(getHeight() * 0.8f);
            // The baseline sits at 80% of the height, so the text fits in the bar above it.
            canvas.drawText(textGenerator.generateText(this, progress, maxValue), 0, getHeight() * 0.8f, paint);
        }
    }

    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }
}
