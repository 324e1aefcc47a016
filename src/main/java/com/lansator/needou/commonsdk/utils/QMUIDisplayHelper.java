package com.lansator.needou.commonsdk.utils;

import android.content.Context;

/**
 * Converts dp to pixels at the screen's density.
 */
public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
