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
}
