/*
 * A horizontal progress bar scaled 0 to 1000 that, once started, animates its progress from full
 * to empty over 30 seconds. Starting again first cancels the running animation, so at most one
 * animator drives the bar.
 */
package com.lansator.living_person.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The time left for a liveness check, counting down while the check runs.
 */
public class CountTimeProgressView extends ProgressBar {
    private static final long DURATION = 30000;
    private android.animation.ObjectAnimator animator;

    public CountTimeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(1000);
    }

    public void startCountTimeAnimation() {
        cancelCountTimeAnimation();
        // With the default easing, progress passes 500 at 15000 ms, the midpoint.
        animator = android.animation.ObjectAnimator.ofInt(this, "progress", 1000, 0).setDuration(DURATION);
        animator.start();
    }

    public void cancelCountTimeAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
