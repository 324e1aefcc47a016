// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): an upward slide of at least the configured distance (dp) is a
// click on the ad.
package adxinner.core.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tp.adx.sdk.ui.views.reward.FullScreenSlideView;

public class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final FullScreenSlideView view;
    private final int distance;

    public SlideGestureListener(FullScreenSlideView view, int distance) {
        this.view = view;
        this.distance = distance;
    }

    @Override
    public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        if (down != null && down.getY() - up.getY() >= distance * view.getResources().getDisplayMetrics().density && view.slideListener != null) {
            view.slideListener.onActionClick(view.getUrlByInteractType(), view.interactType, "slide");
            return true;
        }
        return false;
    }
}
