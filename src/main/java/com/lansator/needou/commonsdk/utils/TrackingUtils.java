package com.lansator.needou.commonsdk.utils;

import android.util.Log;

/**
 * Reports sign-ins and the app's exit to the tracking.
 */
public class TrackingUtils {
    private static final TrackingUtils INSTANCE = new TrackingUtils();

    public static TrackingUtils getInstance() {
        return INSTANCE;
    }

    public void reportLogin(String userId) {
        Log.i("TrackingUtils", "login " + userId);
    }

    public void exitSdk() {
        Log.i("TrackingUtils", "exit");
    }
}
