/*
 * Writes debug, info, warning and error lines to the platform log; every static method uses one
 * fixed tag, while w uses the tag given to withTag.
 */
package logging.core;

import android.util.Log;

/**
 * Debug log of the common module.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger withTag(String tag) {
        return new Logger(tag);
    }

    public void w(String msg) {
        Log.w(tag, msg);
    }

    public static void d(String msg) {
        Log.d("Logger", msg);
    }

    /**
     * The pattern follows String.format, so a placeholder the args can't fill throws before
     * anything is logged.
     */
    public static void d(String format, Object... args) {
        Log.d("Logger", String.format(format, args));
    }

    public static void i(String msg) {
        Log.i("Logger", msg);
    }

    public static void e(String msg) {
        Log.e("Logger", msg);
    }

    public static void log(String msg) {
        Log.d("Logger", msg);
    }

    public static void dataManager(String msg) {
        d(msg);
    }

    public static void injectGiftInputV2(String msg) {
        Log.d("Logger", msg);
    }
}
