package com.framework.core.util;

import android.content.Context;

/**
 * Converts dp sizes to pixels of this screen.
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
