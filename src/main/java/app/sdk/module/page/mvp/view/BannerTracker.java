package app.sdk.module.page.mvp.view;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

/**
 * Status bar color and event bus registration of a screen.
 */
public class BannerTracker {

    public static void applyColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }
}
