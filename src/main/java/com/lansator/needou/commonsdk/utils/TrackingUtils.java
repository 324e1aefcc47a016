/*
 * One shared instance forwards a user's sign-in id to JumpStateRecorder's tracker, while the exit
 * call only writes an info log line.
 */
package com.lansator.needou.commonsdk.utils;

import android.util.Log;

import app.tracking.JumpStateRecorder;

/**
 * Reports sign-ins and the app's exit to the tracking.
 */
public class TrackingUtils {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final TrackingUtils INSTANCE = new TrackingUtils();

    public static TrackingUtils getInstance() {
        return INSTANCE;
    }

    public void reportLogin(String userId) {
        JumpStateRecorder.tracker.trackProfileSignIn(userId);
    }

    public void exitSdk() {
        Log.i("TrackingUtils", "exit");
    }
}
