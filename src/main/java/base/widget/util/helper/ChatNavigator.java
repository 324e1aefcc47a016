/*
 * Scales the view from 1.6 times its size back to normal around its centre in 300 ms; a new call
 * replaces the running bounce.
 */
package base.widget.util.helper;

import android.view.View;
import android.view.animation.ScaleAnimation;

/**
 * Bounces a gift row's count when it changes.
 */
public class ChatNavigator {
    public void animate(View view) {
        ScaleAnimation bounce = new ScaleAnimation(1.6f, 1f, 1.6f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(300);
        view.startAnimation(bounce);
    }
}
