package com.lansator.needou.commonsdk.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Facts about this device's use of the app.
 */
public class DeviceService {
    private static final String SP_NAME = "device";

    /**
     * True only for the first call ever made on this device; the start is recorded by the call.
     */
    public static boolean isFirstStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        boolean first = !sp.contains("started");
        if (first) {
            sp.edit().putBoolean("started", true).apply();
        }
        return first;
    }

    public static String getAndroidOAId(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("oaid", null);
    }

    public static void saveAndroidOAId(Context context, String oaid) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("oaid", oaid).apply();
    }

    /**
     * How this device last signed in: "weChat" or "phone", null before the first sign-in.
     */
    public static String getLastLogin(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("last_login", null);
    }

    public static void saveLastLogin(Context context, String way) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("last_login", way).apply();
    }
}
