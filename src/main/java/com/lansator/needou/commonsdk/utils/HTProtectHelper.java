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
     * Marks a tapped view for the protection's behaviour check.
     */
    public static void trackView(View view, String name) {
        Log.d("HTProtect", name + " on " + roleId);
    }
}
