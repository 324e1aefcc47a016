package app.settings;

import android.content.Context;

/**
 * When things were last shown, and whether they are to be shown, kept in the local config cache.
 */
public class DataTimeHelper {

    public static void setLastShowTime(Context context, String key, long time) {
        ChatSettings.putLong(context, key, time);
    }

    public static long getLastShowTime(Context context, String key) {
        return ChatSettings.getLong(context, key);
    }

    public static void putString(Context context, String key, String value) {
        ChatSettings.putString(context, key, value);
    }

    public static void setShowFlag(Context context, String key, boolean show) {
        ChatSettings.putBoolean(context, key, show);
    }
}
