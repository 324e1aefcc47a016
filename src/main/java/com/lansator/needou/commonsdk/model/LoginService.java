package com.lansator.needou.commonsdk.model;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Per-account flags kept while a user is signed in.
 */
public class LoginService {
    private static final String SP_NAME = "login_service";
    private static final String KEY_VIDEO_MATCH_RULE = "video_match_rule";

    public static void clearCache(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static boolean isShowVideoMatchRule(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_VIDEO_MATCH_RULE, false);
    }

    public static void updateShowVideoMatchRule(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_VIDEO_MATCH_RULE, true).apply();
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getDateYMd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
