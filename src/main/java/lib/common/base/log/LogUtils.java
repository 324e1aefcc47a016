package lib.common.base.log;

import android.util.Log;

/**
 * Error log of the common base classes.
 */
public class LogUtils {
    public static void logError(String msg) {
        Log.e("LogUtils", msg);
    }
}
