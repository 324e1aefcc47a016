package app.tracking;

import android.content.Context;
import android.util.Log;

/**
 * Records whether a jump to a screen went ahead.
 */
public class JumpStateRecorder {

    private static final String TAG = "JumpStateRecorder";

    public static void record(Context context, String jump, boolean success) {
        Log.i(TAG, jump + (success ? " ok" : " failed"));
    }

    public static void recordJump(Context context, long elapsedSeconds, boolean success) {
        Log.i(TAG, "after " + elapsedSeconds + "s" + (success ? " ok" : " failed"));
    }

    public static void clearState() {
        Log.i(TAG, "cleared");
    }

    public static void recordStart(Context context, String pageFrom) {
        Log.i(TAG, "start from " + pageFrom);
    }

    public static void recordEnd(Context context, long elapsedSeconds, boolean success) {
        Log.i(TAG, "end after " + elapsedSeconds + "s" + (success ? " ok" : " failed"));
    }
}
