package com.lansator.needou.commonsdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task again and again on the main thread, every second or at the period given, until stopped.
 */
public class SDKTimerUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void startTimer(Runnable task) {
        startTimer(task, 1000, 1000);
    }

    public void startTimer(Runnable task, long delay, long period) {
        stopTimer();
        tick = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, period);
                task.run();
            }
        };
        handler.postDelayed(tick, delay);
    }

    public void stopTimer() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
