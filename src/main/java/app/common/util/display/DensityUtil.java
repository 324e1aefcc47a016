package app.common.util.display;

import android.content.Context;

/**
 * The screen's size in pixels.
 */
public class DensityUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
