/*
 * Keeps per-account flags in the private "login_service" preferences, and each method opens that
 * file on its own. The video match rule and the WeChat reminder are one-way: their update methods
 * only ever write true, and nothing here resets them except clearCache, which wipes the whole
 * file. Writes use apply, so they reach disk in the background, while later reads in the same
 * process already see the new values.
 */
package com.lansator.needou.commonsdk.model;

import android.content.Context;
import com.lansator.needou.commonsdk.utils.DataTimeUtils;
import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Per-account flags kept while a user is signed in.
 */
public class LoginService {
    private static final String SP_NAME = "login_service";
    private static final String KEY_VIDEO_MATCH_RULE = "video_match_rule";
    private static final String KEY_CALL_SECOND_LEVEL_POSITION = "call_second_level_position";

    /**
     * Removes every key in this file, so afterwards each getter falls back to its default: the
     * reminder is due again, free tips are due again and the position is 0.
     */
    public static void clearCache(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static boolean isShowVideoMatchRule(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_VIDEO_MATCH_RULE, false);
    }

    public static void updateShowVideoMatchRule(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_VIDEO_MATCH_RULE, true).apply();
    }

    private static final String KEY_AUTO_PLAY_AUDIO_INTRO = "auto_play_user_audio_intro";
    private static final String KEY_WECHAT_AUTH_REMIND = "wechat_auth_remind";
    private static final String KEY_VIDEO_CALL_FREE_TIPS = "video_call_free_tips_day";

    public static boolean isAutoPlayUserAudioIntro(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_AUTO_PLAY_AUDIO_INTRO, false);
    }

    public static void updateAutoPlayUserAudioIntro(Context context, boolean autoPlay) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTO_PLAY_AUDIO_INTRO, autoPlay).apply();
    }

    public static boolean isShowWeChatAuthRemind(Context context) {
        // Negated so that the default false means the reminder is still due;
        // updateWeChatAuthRemind stores true to stop it.
        return !context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_WECHAT_AUTH_REMIND, false);
    }

    public static void updateWeChatAuthRemind(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_WECHAT_AUTH_REMIND, true).apply();
    }

    public static boolean isTodayFistShowVideoCallFreeTips(Context context) {
        // With nothing stored the saved time is 0. The check compares the saved time with the
        // current time through DataTimeUtils.isSameDay in the device's default time zone and
        // returns the opposite.
        long shown = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(KEY_VIDEO_CALL_FREE_TIPS, 0L);
        return !DataTimeUtils.isSameDay(shown, System.currentTimeMillis(), TimeZone.getDefault());
    }

    public static void updateVideoCallFreeTips(Context context) {
        // Stores the current time rather than a flag; isTodayFistShowVideoCallFreeTips compares
        // against it on the next check.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(KEY_VIDEO_CALL_FREE_TIPS, System.currentTimeMillis()).apply();
    }

    public static int getCallSecondLevelPosition(Context context) {
        // Defaults to 0 when no position has been saved or after clearCache.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KEY_CALL_SECOND_LEVEL_POSITION, 0);
    }

    public static void setCallSecondLevelPosition(Context context, int position) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_CALL_SECOND_LEVEL_POSITION, position).apply();
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getDateYMd() {
        // Uses the device clock and default time zone with a fixed Locale.CHINA, and builds a new
        // SimpleDateFormat on each call so no formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
