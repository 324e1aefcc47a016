package common.log;

import android.util.Log;

/**
 * Debug log of the settings cache.
 */
public class Logger {
    public static void log(String msg) {
        Log.d("Logger", msg);
    }
}
