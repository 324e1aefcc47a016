/*
 * A tinted view whose alpha swings between 0.3 and 1, taking one second each way and reversing
 * without end. The animation starts whenever the view is attached to a window, and stopAnimation
 * cancels it, leaving the alpha where it was until the next attach.
 */
package com.lansator.living_person.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pulsing aura around the face frame before the check's actions are known.
 */
public class FaceAuraColorView extends View {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);

    public FaceAuraColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#66FF5C8A"));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    public void stopAnimation() {
        animator.cancel();
    }
}
