/*
 * Draws a circular progress gauge. A gradient chord segment shows the fill level. While animating,
 * it also draws a moving sine wave of foreground-bitmap columns clipped to the circle above that
 * level, then a glow ring, a stroke and, above 0.9, an explosion overlay. onSizeChanged must run
 * before onDraw, because it builds the shaders and destination rectangles that onDraw reads.
 * start() begins a Handler loop that invalidates every 60 ms; frameCounter advances on each draw
 * and shifts the wave, and setProgress only stores a clamped value that the next frame picks up.
 * onMeasure forces a square, and the circle math uses width for vertical distances too.
 */
package com.lansator.needou.message.mvp.ui.widget;

import lib.base.core.utils.DpConverter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lansator.needou.message.R;

public class TreasureProgressView extends View {
    /**
     * Destination slice for the foreground bitmap. onDraw overwrites it, together with fgSrcRect,
     * for each one-pixel column and then for the solid block below the level.
     */
    public Rect fgDstRect;
    public Rect fgSrcRect;
    /**
     * Bounds of the filled chord segment, covering the whole view; it stays null until
     * onSizeChanged sees a positive size.
     */
    public RectF arcBounds;
    public Rect bgDstRect;
    public Rect bgSrcRect;
    public Rect explosionDstRect;
    public Rect explosionSrcRect;
    public Bitmap bgBitmap;
    public Bitmap fgBitmap;
    public Bitmap explosionBitmap;
    public Paint glowPaint;
    public Paint strokePaint;
    public Paint arcPaint;
    public Paint fgPaint;
    public Paint linePaint;
    public int width;
    public int height;
    public int strokeWidth = 2;
    public int strokeColor = 0xFFFFD100;
    public int glowColor = 0xFFFFD100;
    public int gradientColor = 0xFFFFD100;
    // 绘制波浪的位移,每绘制完一个波浪就改变此值，达到波浪移动的效果
    public long frameCounter = 0;
    // 角速度
    public final float wavePhaseStep = 0.033f;
    public int defaultSize = 80;
    // 波浪的振幅
    public float waveAmplitude = 5;
    /**
     * Set by start(); it keeps the Handler reposting ticks and switches onDraw into the wave
     * branch.
     */
    public boolean running = false;
    /**
     * Handles only message 0, which is the animation tick.
     */
    public Handler animHandler;
    /**
     * Fill fraction, kept by setProgress between 0 and 0.99; at 0.5 the level passes through the
     * circle's centre.
     */
    public float progress = 0;
    public Path wavePath;
    public Context context;
    public String label = "";
    public String subtitle = "";

    public TreasureProgressView(Context context) {
        super(context);
        this.context = context;
        initBitmaps(context);
    }

    public TreasureProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBitmaps(context);
    }

    public TreasureProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBitmaps(context);
    }

    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int savedFrame;

        public SavedState(Parcelable savedState) {
            super(savedState);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            savedFrame = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedFrame);
        }
    }

    /**
     * Resets the wave phase and posts the first tick only when not already running, so repeated
     * calls do not start parallel tick chains.
     */
    public void start() {
        if (!running) {
            frameCounter = 0;
            running = true;
            animHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Decodes each drawable and copies it into a mutable ARGB_8888 bitmap whose source rect spans
     * the whole image, then sets up the paints and the animation Handler; every constructor calls
     * it.
     */
    public final void initBitmaps(Context context) {
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_treasure_bg).copy(Bitmap.Config.ARGB_8888, true);
        fgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_treasure_fg).copy(Bitmap.Config.ARGB_8888, true);
        explosionBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_treasure_explosion).copy(Bitmap.Config.ARGB_8888, true);
        bgSrcRect = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
        fgSrcRect = new Rect(0, 0, fgBitmap.getWidth(), fgBitmap.getHeight());
        explosionSrcRect = new Rect(0, 0, explosionBitmap.getWidth(), explosionBitmap.getHeight());

        glowPaint = new Paint();
        glowPaint.setAlpha(60);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);

        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setAntiAlias(true);

        fgPaint = new Paint();
        linePaint = new Paint();

        wavePath = new Path();
        // The no-argument Handler binds to the looper of the thread that builds the view, so
        // invalidate() runs on that thread.
        animHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    invalidate();
                    if (running) {
                        // Reposting from inside the handler forms the 60 ms frame loop;
                        // rescheduling stops once running is false.
                        animHandler.sendEmptyMessageDelayed(0, 60);
                    }
                }
            }
        };

        // These 50 dp minimums are what getSuggestedMinimumWidth/Height return to measureDimension
        // when no background sets larger ones.
        setMinimumWidth((int) DpConverter.dpToPx(getContext(), 50f));
        setMinimumHeight((int) DpConverter.dpToPx(getContext(), 50f));
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Clears any pending tick before posting a new one, so a detach/attach cycle resumes a
        // single loop instead of stacking two.
        if (running) {
            animHandler.removeMessages(0);
            animHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the pending tick is dropped; running stays true so onAttachedToWindow can restart
        // the loop.
        animHandler.removeMessages(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // xc is the distance between the fill level and the centre, measured with width. For width
        // 100 and progress 0.25 it is |25 - 50| = 25.
        float xc = Math.abs(width * progress - width / 2);
        // sa is the half-angle of the chord at that level, in degrees: asin(25 / 50) = 30.
        float sa = (float) (Math.asin(xc / (width / 2)) * 180.0 / Math.PI);
        float sa2;
        // Above half full, the segment is the larger part of the circle. At progress 0.75 with
        // width 100 the arc starts at 330 degrees and sweeps 240, ending at 210. At 0.25 it starts
        // at 30 and sweeps 120, ending at 150. Both chords lie 25 px from the centre.
        if (progress > 0.5f) {
            sa2 = (180 + (2.0f * sa));
            sa = 360 - sa;
        } else {
            sa2 = (180 - (2.0f * sa));
        }
        // With useCenter false, the filled arc closes along its chord and gives the liquid
        // segment. Here it lies under the background bitmap; when not animating it is drawn again
        // on top.
        canvas.drawArc(arcBounds, sa, sa2, false, arcPaint);
        // background
        canvas.drawBitmap(bgBitmap, bgSrcRect, bgDstRect, null);
        if (running && width != 0 && height != 0) {
            // Wrapping at this cap keeps frameCounter well inside int range for
            // onSaveInstanceState.
            if (frameCounter >= 8388607L) {
                frameCounter = 0;
            }
            frameCounter++;
            // levelHeight sits one amplitude above the level, so the wave spans from two
            // amplitudes above the level down to the level itself; drawTop is the level.
            float levelHeight = height * (1 - progress) - waveAmplitude;
            // startX is the left end of the chord at the level, found from the circle equation
            // with xc.
            float startX = width / 2 - (float) Math.sqrt(width * width / 4 - xc * xc);
            int drawTop = (int) (levelHeight + waveAmplitude);
            int startLoopI;
            int endLoopI;
            // When the level is above the centre, the circle only narrows upward, so the crests
            // fit between the chord's ends. Below the centre it widens upward, so the column range
            // grows by one amplitude on each side to cover crests past the chord.
            if (progress > 0.5f) {
                startLoopI = (int) startX;
                endLoopI = (int) (width - startX);
                drawTop++;
            } else {
                startLoopI = (int) (startX - waveAmplitude);
                endLoopI = (int) (width - startX + waveAmplitude);
            }
            for (; startLoopI < endLoopI; startLoopI++) {
                // The sine's period is one view width, and each frame shifts the phase by
                // wavePhaseStep of a period. The wave therefore repeats about every 30 frames (1 /
                // 0.033), roughly 1.8 s at the 60 ms tick.
                double nextY = levelHeight - waveAmplitude * Math.sin(
                        (frameCounter * width * wavePhaseStep + startLoopI) * 2.0f * Math.PI / width);
                int nextTop = (int) nextY;
                // h is half the circle's vertical extent at this column: it equals the radius at
                // the centre column and drops toward 0 at the edges.
                int h = (int) Math.sqrt(Math.pow(width / 2, 2) - Math.pow(width / 2 - startLoopI, 2));
                if (progress > 0.5f) {
                    // Keeps the crest from rising above the circle's top edge in this column.
                    nextTop = Math.max(height / 2 - h, nextTop);
                    // Each column is a gradient line plus a one-pixel slice of the foreground
                    // bitmap. The source slice is scaled from view to bitmap coordinates, so the
                    // columns line up as one stretched image.
                    canvas.drawLine(startLoopI, nextTop, startLoopI, drawTop, linePaint);
                    fgSrcRect.left = startLoopI * fgBitmap.getWidth() / width;
                    fgSrcRect.top = nextTop * fgBitmap.getHeight() / height;
                    fgSrcRect.right = (startLoopI + 1) * fgBitmap.getWidth() / width;
                    fgSrcRect.bottom = drawTop * fgBitmap.getHeight() / height;
                    fgDstRect.left = startLoopI;
                    fgDstRect.top = nextTop;
                    fgDstRect.right = startLoopI + 1;
                    fgDstRect.bottom = drawTop;
                } else {
                    // The column ends at the level or at the circle's bottom, whichever is higher,
                    // but never above its own top, so columns outside the circle shrink to
                    // nothing.
                    int nextBottom = Math.max(Math.min(height / 2 + h, drawTop), nextTop);
                    canvas.drawLine(startLoopI, nextTop, startLoopI, nextBottom, linePaint);
                    fgSrcRect.left = startLoopI * fgBitmap.getWidth() / width;
                    fgSrcRect.top = nextTop * fgBitmap.getHeight() / height;
                    fgSrcRect.right = (startLoopI + 1) * fgBitmap.getWidth() / width;
                    fgSrcRect.bottom = nextBottom * fgBitmap.getHeight() / height;
                    fgDstRect.left = startLoopI;
                    fgDstRect.top = nextTop;
                    fgDstRect.right = startLoopI + 1;
                    fgDstRect.bottom = nextBottom;
                }
                canvas.drawBitmap(fgBitmap, fgSrcRect, fgDstRect, fgPaint);
            }
            // Everything from the level down is drawn as one full-width block of the foreground
            // bitmap instead of per column.
            fgSrcRect.left = 0;
            fgSrcRect.top = drawTop * fgBitmap.getHeight() / height;
            fgSrcRect.right = fgBitmap.getWidth();
            fgSrcRect.bottom = fgBitmap.getHeight();
            fgDstRect.left = 0;
            fgDstRect.top = drawTop;
            fgDstRect.right = width;
            fgDstRect.bottom = height;
            canvas.drawBitmap(fgBitmap, fgSrcRect, fgDstRect, fgPaint);

            if (progress > 0.9f) {
                canvas.drawBitmap(explosionBitmap, explosionSrcRect, explosionDstRect, null);
            }
            canvas.save();
            // The radius is one pixel inside the edge, so the 2 px stroke, centred on the circle,
            // just reaches the view's border.
            canvas.drawCircle(width / 2, height / 2, width / 2 - 1, glowPaint);
            canvas.drawCircle(width / 2, height / 2, width / 2 - 1, strokePaint);
            canvas.restore();
        } else {
            // Drawing the arc again over the background keeps the fill visible while no wave is
            // animating.
            canvas.drawArc(arcBounds, sa, sa2, false, arcPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides are measured and the smaller one is used for both, so the measured size is
        // always square.
        int mwidth = measureDimension(widthMeasureSpec, true);
        int mheight = measureDimension(heightMeasureSpec, false);
        if (mwidth < mheight) {
            setMeasuredDimension(mwidth, mwidth);
        } else {
            setMeasuredDimension(mheight, mheight);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below. Only the wave phase is restored,
        // not progress.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        frameCounter = savedState.savedFrame;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // The cast keeps the value because onDraw wraps frameCounter below the int limit.
        savedState.savedFrame = (int) frameCounter;
        return savedState;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Shaders, arc bounds and destination rects are built only for a positive size; otherwise
        // they keep their earlier values, which are null before the first such call.
        if (width / 2 > 0 && height > 0) {
            // The ring gradient is transparent inside 80% of the radius and reaches glowColor at
            // the rim. Its centre uses width for both axes.
            RadialGradient radialShader = new RadialGradient(width / 2f, width / 2f, width / 2f, new int[]{0x00FFFFFF, glowColor}, new float[]{.8f, 1f}, Shader.TileMode.MIRROR);
            glowPaint.setShader(radialShader);
            // arcPaint and linePaint get separate but identical vertical gradients, running from y
            // 0 to y width, so the chord fill and the wave columns shade alike.
            LinearGradient linearShader = new LinearGradient(width / 2f, 0, width / 2f, width, 0xFFF10000, 0xFFFFD93B, Shader.TileMode.CLAMP);
            arcPaint.setShader(linearShader);
            LinearGradient linearShader2 = new LinearGradient(width / 2f, 0, width / 2f, width, 0xFFF10000, 0xFFFFD93B, Shader.TileMode.CLAMP);
            linePaint.setShader(linearShader2);
            //arc outer bounds
            arcBounds = new RectF(0, 0, width, height);
            bgDstRect = new Rect(0, 0, width, height);
            fgDstRect = new Rect(0, 0, width, height);
            explosionDstRect = new Rect(0, 0, width, height);
        }
    }

    /**
     * Clamps to 0..0.99 without invalidating; the change shows on the next animation tick or other
     * redraw.
     */
    public void setProgress(float tp) {
        if (tp >= 0.99f) {
            tp = 0.99f;
        } else if (tp < 0) {
            tp = 0.0f;
        }
        progress = tp;
    }

    /**
     * EXACTLY returns the spec size. Otherwise the result starts as padding plus the suggested
     * minimum; under AT_MOST the width grows to the spec size while the height is capped by it.
     * Example: wrap_content with 300 by 1000 px available, a 150 px minimum and no padding gives
     * width max(150, 300) = 300 and height min(150, 1000) = 150, and onMeasure then picks a 150 px
     * square.
     */
    public final int measureDimension(int measureSpec, boolean isWidth) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        if (specMode == MeasureSpec.EXACTLY) {//match_parent , accurate
            result = specSize;
        } else {
            result = padding + (isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
            if (specMode == MeasureSpec.AT_MOST) {// wrap_content
                if (isWidth) {
                    result = Math.max(result, specSize);
                } else {
                    result = Math.min(result, specSize);
                }
            }
        }
        return result;
    }

}
