/*
 * Reads and writes feature switches in the private "config_service" preferences, and each method
 * opens that file itself. Beep, vibration and avatar-standard tips count as on when nothing is
 * stored. Of the keys here, only the tips flag and the fate match state are written, and the fate
 * match state has no reader in this class.
 */
package com.lansator.needou.commonsdk.model;

import android.content.Context;

/**
 * Local switches of the app's features.
 */
public class ConfigService {
    private static final String SP_NAME = "config_service";

    public static boolean isOpenBeep(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean("open_beep", true);
    }

    public static boolean isOpenVibration(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean("open_vibration", true);
    }

    public static boolean isTipsAvatarStandard(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean("tips_avatar_standard", true);
    }

    public static void saveTipsAvatarStandard(Context context, boolean tips) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean("tips_avatar_standard", tips).apply();
    }

    public static void saveFateMatchState(Context context, int state) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt("fate_match_state", state).apply();
    }
}
