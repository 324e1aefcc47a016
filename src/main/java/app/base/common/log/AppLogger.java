package app.base.common.log;

import android.util.Log;

/**
 * Debug log that writes only while enabled; AppStartup switches it by the "record log" setting.
 */
public class AppLogger {
    private static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static void log(String msg) {
        log("AppLogger", msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
