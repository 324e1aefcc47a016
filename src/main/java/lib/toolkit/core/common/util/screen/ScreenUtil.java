package lib.toolkit.core.common.util.screen;

import android.content.res.Resources;

/**
 * Converts dp to pixels on this screen.
 */
public class ScreenUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
