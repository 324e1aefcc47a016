/*
 * Runs a blink loop for an icon: a self-rescheduling Runnable flips the icon's selected state
 * every delayMillis through ThreadUtils, starting from the constructor and again on each
 * ON_RESUME. ON_STOP and ON_DESTROY only remove the pending tick, so a later resume can restart
 * it. stop() ends the loop for good by setting the flag and dropping tickTask, after which every
 * scheduling call returns early.
 */
package com.lansator.needou.message.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lansator.needou.commonsdk.utils.ThreadUtils;

/**
 * Blinks an icon by toggling its selected state while the owning lifecycle is resumed.
 */
public class IconAnimator implements LifecycleObserver {

    public final ImageView icon;
    public final View anchorView;

    /**
     * Used both for the first tick after scheduling and for the gap between ticks, so a change
     * takes effect at the next reschedule.
     */
    public long delayMillis = 1000;
    public boolean stopped = false;

    // Flips the icon's selected state and reschedules itself
    public Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // A tick already running when stop() sets the flag neither flips the icon nor queues
            // another tick.
            if (stopped) {
                return;
            }
            if (icon != null) {
                icon.setSelected(!icon.isSelected());
            }
            // Re-posting itself keeps the loop going until its callbacks are removed or the flag
            // is set.
            ThreadUtils.INSTANCE.runOnUiThread(tickTask, delayMillis);
        }
    };

    public IconAnimator(ImageView icon, View anchorView) {
        this.icon = icon;
        this.anchorView = anchorView;
        scheduleAnimation();
    }

    public void stop() {
        stopped = true;
        if (tickTask != null) {
            ThreadUtils.INSTANCE.removeCallbacks(tickTask);
        }
        // The icon stays selected only while the anchor view is visible
        if (anchorView.getVisibility() == View.VISIBLE) {
            icon.setSelected(true);
        } else {
            icon.setSelected(false);
        }
        // With tickTask null, scheduleAnimation and the lifecycle handlers do nothing, so a later
        // ON_RESUME cannot restart the blinking.
        tickTask = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cancelAnimation() {
        if (tickTask != null) {
            ThreadUtils.INSTANCE.removeCallbacks(tickTask);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void pauseAnimation() {
        if (tickTask != null) {
            ThreadUtils.INSTANCE.removeCallbacks(tickTask);
        }

        // Leaves the icon in a steady state while stopped, by the same visibility rule as stop().
        if (anchorView.getVisibility() == View.VISIBLE) {
            icon.setSelected(true);
        } else {
            icon.setSelected(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startAnimation() {
        scheduleAnimation();
    }

    public void scheduleAnimation() {
        if (tickTask == null) {
            return;
        }
        // Removing first keeps at most one tick pending, so repeated resumes do not speed up the
        // blinking.
        ThreadUtils.INSTANCE.removeCallbacks(tickTask);
        ThreadUtils.INSTANCE.runOnUiThread(tickTask, delayMillis);
    }
}
