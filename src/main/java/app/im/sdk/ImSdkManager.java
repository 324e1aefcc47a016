package app.im.sdk;

import android.content.Context;

import app.base.common.app.AppContextHolder;

/**
 * Whether the IM SDK is ready for a signed-in user.
 */
public class ImSdkManager {
    private static boolean ready = true;

    public static Context getContext() {
        return AppContextHolder.getAppContext();
    }

    public static void release() {
        ready = false;
    }

    public static void reset() {
        ready = true;
    }
}
