package com.lansator.needou.commonsdk.utils;

import android.text.TextUtils;

/**
 * Tells an animation's player by its address: SVGA files or MP4 (VAP) videos.
 */
public class StringUtils {
    public static boolean isSvga(String url) {
        return !TextUtils.isEmpty(url) && url.toLowerCase().split("\\?")[0].endsWith(".svga");
    }

    public static boolean isMp4(String url) {
        return !TextUtils.isEmpty(url) && url.toLowerCase().split("\\?")[0].endsWith(".mp4");
    }
}
