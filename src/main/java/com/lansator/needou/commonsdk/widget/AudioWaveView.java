/*
 * Draws one bottom-aligned bar per entry of heights and, while running, shifts which height each
 * bar shows by one step every 120 ms so the wave appears to travel left. startWave and stopWave
 * drive a Runnable that posts itself again on the view's queue for as long as running stays true,
 * and detaching from the window stops it. Bar width and gap are 0 until setWaveSize is called, so
 * no bar shows before then.
 */
package com.lansator.needou.commonsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound bars of given heights that rise and fall while the wave runs.
 */
public class AudioWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] heights = new int[0];
    private int barWidth;
    private int barGap;
    private int frame;
    private boolean running;

    /**
     * Each run advances the frame and redraws; once running is false, the current run is the last.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            if (running) {
                postDelayed(this, 120);
            }
        }
    };

    public AudioWaveView(Context context) {
        super(context);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The color string must be one Color.parseColor accepts, such as "#RRGGBB"; otherwise it
     * throws IllegalArgumentException.
     */
    public void setWaveHeights(int[] heights, String color) {
        this.heights = heights;
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setWaveSize(int barWidth, int barGap) {
        this.barWidth = barWidth;
        this.barGap = barGap;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    public void startWave() {
        running = true;
        // Removing any pending step first keeps repeated starts from stacking two loops that would
        // advance the frame twice as fast.
        removeCallbacks(step);
        post(step);
    }

    public void stopWave() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so nothing keeps posting to a view that has left the window.
        stopWave();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bottom = getHeight();
        for (int i = 0; i < heights.length; i++) {
            // Rotates the heights by frame: with heights {10, 20, 30} and frame 1, the bars show
            // 20, 30 and 10 from left to right.
            int height = heights[(i + frame) % heights.length];
            int left = i * (barWidth + barGap);
            canvas.drawRect(left, bottom - height, left + barWidth, bottom, paint);
        }
    }
}
