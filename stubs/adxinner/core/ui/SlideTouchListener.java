// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): hands the slide area's touches to its gesture detector.
package adxinner.core.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tp.adx.sdk.ui.views.reward.FullScreenSlideView;

public class SlideTouchListener implements View.OnTouchListener {
    private final FullScreenSlideView view;

    public SlideTouchListener(FullScreenSlideView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.touchStartX = event.getX();
            view.touchStartY = event.getY();
        }
        view.touchLastX = event.getX();
        view.touchLastY = event.getY();
        return view.gestureDetector.onTouchEvent(event);
    }
}
