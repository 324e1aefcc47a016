package app.common.cache;

import android.content.Context;

/**
 * Messages kept on the device between visits, one entry per cache key.
 */
public class MessageCacheHelper {
    private static final String SP_NAME = "message_cache";

    public static void clearCache(Context context, String key) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
