/*
 * Reads and writes single string, long, boolean and int values in one app-private preferences
 * file, opening it by SP_NAME on every call. Writes use apply(), so the in-memory copy changes at
 * once and is saved to disk in the background, and a read right after a write already sees the new
 * value. A key stored with one type and read with another getter makes SharedPreferences throw
 * ClassCastException.
 */
package com.lansator.needou.commonsdk.utils;

import android.content.Context;

/**
 * Shared-preferences access for the common module.
 */
public class SPHelper {
    /**
     * Every method reads and writes this one file, so keys from all callers share one namespace.
     */
    private static final String SP_NAME = "config";

    /**
     * Returns null when the key is absent.
     */
    public static String getStringSF(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setStringSF(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns 0 when the key is absent, so a stored 0 and a missing key read the same.
     */
    public static long getLongSF(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    /**
     * After removal the getters fall back to their defaults: null, 0, -1 or the caller's value.
     */
    public static void removeSF(Context context, String key) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void setLongSF(Context context, String key, long value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static boolean getBooleanSF(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * -1 when nothing is stored under the key.
     */
    public static int getIntergerSF(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
