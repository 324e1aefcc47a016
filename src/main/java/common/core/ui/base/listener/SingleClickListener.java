package common.core.ui.base.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a second click arriving within MIN_CLICK_INTERVAL of the last one it
 * passed on.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime;

    public abstract void onSingleClick();

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick();
        }
    }
}
