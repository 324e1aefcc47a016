/*
 * Draws an expanding, fading rounded ring around a centered square whose side is the initial
 * width. startWave posts a runnable that every 16 ms grows the ring by 1.5 px, wraps it back at
 * the view's edge and redraws; stopWave and detaching cancel it and reset the ring. Radius and
 * width are given in dp and stored in pixels.
 */
package com.lansator.uikit.chat.layout.seat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A rounded ring that spreads out from a square of the initial width (an avatar) while the speaker is heard.
 */
public class WaveView extends View {
    private static final long FRAME = 16;
    private static final float STEP = 1.5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float radius;
    private float initialWidth;
    private float spread;
    private boolean waving;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // room is how far the ring can grow before reaching the view's edge. Example: a 100 px
            // view with a 60 px initial width gives 50 - 30 = 20, so spread runs 0, 1.5 … 19.5,
            // then 21 % 20 = 1.
            float room = Math.max(getWidth(), getHeight()) / 2f - initialWidth / 2f;
            spread = room > 0 ? (spread + STEP) % room : 0;
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setRadius(int radius) {
        this.radius = radius * getResources().getDisplayMetrics().density;
    }

    public void setInitialWidth(int width) {
        initialWidth = width * getResources().getDisplayMetrics().density;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void startWave() {
        // The flag keeps a second call from posting another copy of the frame loop.
        if (!waving) {
            waving = true;
            post(frame);
        }
    }

    public void stopWave() {
        waving = false;
        removeCallbacks(frame);
        spread = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopWave();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!waving) {
            return;
        }
        float room = Math.max(getWidth(), getHeight()) / 2f - initialWidth / 2f;
        // Alpha falls from 255 toward 0 as the ring grows; spread 10 of room 20 gives 127. The
        // clamp at 0 covers a spread left over after the view shrinks.
        int alpha = room > 0 ? (int) (255 * (1 - spread / room)) : 255;
        paint.setAlpha(Math.max(alpha, 0));
        float half = initialWidth / 2f + spread;
        ring.set(getWidth() / 2f - half, getHeight() / 2f - half, getWidth() / 2f + half, getHeight() / 2f + half);
        canvas.drawRoundRect(ring, radius + spread, radius + spread, paint);
    }
}
