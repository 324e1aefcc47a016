package com.lansator.needou.commonsdk.model;

import android.content.Context;

/**
 * Per-account flags kept while a user is signed in.
 */
public class LoginService {
    private static final String SP_NAME = "login_service";

    public static void clearCache(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
