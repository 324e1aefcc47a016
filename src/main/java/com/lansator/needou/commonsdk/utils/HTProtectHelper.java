package com.lansator.needou.commonsdk.utils;

import android.util.Log;
import android.view.View;

/**
 * The anti-fraud protection's view of the signed-in account.
 */
public class HTProtectHelper {
    private static String roleId;

    public static void logout() {
        roleId = null;
    }

    /**
     * Marks a tap on a protected control for the protection's checks.
     */
    public static void trackView(View view, String event) {
        Log.d("HTProtectHelper", event + " " + view.getId());
    }
}
