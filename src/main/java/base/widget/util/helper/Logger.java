/*
 * Makes a fresh 300 ms animation on each call, sized in the view's own width or height.
 */
package base.widget.util.helper;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * The reward layout's row animations: a row slides in from the left, and slides up and fades out
 * when it leaves.
 */
public class Logger {
    public static Animation slideInAnimation(Context context) {
        // Moves from -1 to 0 of its own width: the row starts one width to the left and ends in
        // place.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(300);
        return slideIn;
    }

    public static AnimationSet slideUpFadeOutAnimation(Context context) {
        // true shares one interpolator; the row rises one own height while fading from opaque to
        // clear, and the set's 300 ms times both.
        AnimationSet leave = new AnimationSet(true);
        leave.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
        leave.addAnimation(new AlphaAnimation(1f, 0f));
        leave.setDuration(300);
        return leave;
    }
}
