/*
 * Width in physical pixels from the resources' display metrics, not in dp.
 */
package app.widget.util.screen;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
