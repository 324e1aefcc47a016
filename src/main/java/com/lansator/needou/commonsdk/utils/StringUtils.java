/*
 * Shortens text for display and tells media kinds apart by the file extension of an address.
 */
package com.lansator.needou.commonsdk.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * The first length characters of text, followed by "..." when it was longer.
     */
    public static String getFirstStr(String text, int length) {
        if (TextUtils.isEmpty(text) || text.length() <= length) {
            // Null becomes "", while an empty or short enough text comes back unchanged.
            return text == null ? "" : text;
        }
        return text.substring(0, length) + "...";
    }

    public static boolean isSvga(String url) {
        // Case and query are ignored: "a/b.SVGA?v=2" is lowercased, cut at the first "?" to
        // "a/b.svga", and matches.
        return !TextUtils.isEmpty(url) && url.toLowerCase().split("\\?")[0].endsWith(".svga");
    }

    public static boolean isMp4(String url) {
        return !TextUtils.isEmpty(url) && url.toLowerCase().split("\\?")[0].endsWith(".mp4");
    }
}
