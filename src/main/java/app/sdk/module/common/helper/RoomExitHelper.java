package app.sdk.module.common.helper;

import android.app.Activity;
import android.graphics.Color;

import framework.router.core.launcher.instance.RouterSingleton;

/**
 * Screen set-up steps: routed extras and a see-through status bar.
 */
public class RoomExitHelper {

    public static void inject(Activity activity) {
        RouterSingleton.getInstance().inject(activity);
    }

    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
