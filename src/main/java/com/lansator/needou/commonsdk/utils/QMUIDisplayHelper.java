/*
 * Converts dp to pixels and reads the screen width.
 */
package com.lansator.needou.commonsdk.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp to pixels at the screen's density.
 */
public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
