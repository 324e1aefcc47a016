package app.sdk.module.common.helper;

import android.app.Activity;
import android.graphics.Color;

import framework.router.core.launcher.instance.RouterSingleton;

import org.simple.eventbus.EventBus;

/**
 * Screen set-up steps: routed extras, a see-through status bar and the event bus.
 */
public class RoomExitHelper {

    public static void inject(Activity activity) {
        RouterSingleton.getInstance().inject(activity);
    }

    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void bindView(Object view) {
        EventBus.getDefault().register(view);
    }

    public static void unbindView(Object view) {
        EventBus.getDefault().unregister(view);
    }
}
