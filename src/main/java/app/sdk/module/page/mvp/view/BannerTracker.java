package app.sdk.module.page.mvp.view;

import android.app.Activity;

/**
 * Status bar color of a screen.
 */
public class BannerTracker {

    public static void applyColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
