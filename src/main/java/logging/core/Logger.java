package logging.core;

import android.util.Log;

/**
 * Debug log of the common module.
 */
public class Logger {
    public static void injectGiftInputV2(String msg) {
        Log.d("Logger", msg);
    }
}
