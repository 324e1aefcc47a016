/*
 * One ValueAnimator drives the beam. It turns angle from 0 to 360 linearly every 3 seconds without
 * end, and each frame stores the angle and invalidates. onDraw then paints three rings and the
 * beam at that angle. startMatchPeriod resumes a paused sweep or starts a stopped one, pause
 * freezes it, and detaching cancels it.
 */
package com.lansator.needou.message.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Radar rings with a sweeping beam that turns while a match is searched for.
 */
public class RadarView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator sweep = ValueAnimator.ofFloat(0f, 360f);
    /**
     * Degrees; jumps back to 0 after each full turn.
     */
    private float angle;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        ringPaint.setColor(Color.argb(120, 255, 255, 255));
        beamPaint.setStrokeWidth(4f);
        beamPaint.setColor(Color.argb(200, 255, 80, 140));
        sweep.setDuration(3000);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.setInterpolator(new LinearInterpolator());
        sweep.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void startMatchPeriod() {
        // A paused sweep keeps its angle on resume; calling this while it runs does nothing.
        if (sweep.isPaused()) {
            sweep.resume();
        } else if (!sweep.isStarted()) {
            sweep.start();
        }
    }

    public void pause() {
        sweep.pause();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Fits the shorter half-side, so circles stay inside a non-square view. A 300 by 200 view
        // gives center (150,100), radius 100 and rings of about 33.3, 66.7 and 100.
        float radius = Math.min(cx, cy);
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3f, ringPaint);
        }
        double rad = Math.toRadians(angle);
        // Angle 0 points right and turns clockwise because screen y grows downward; at 90 degrees
        // the beam points straight down.
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), beamPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator so it stops invalidating a view that is no longer attached.
        sweep.cancel();
        super.onDetachedFromWindow();
    }
}
