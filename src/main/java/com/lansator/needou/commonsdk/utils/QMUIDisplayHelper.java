package com.lansator.needou.commonsdk.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the screen.
 */
public class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
