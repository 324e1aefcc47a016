package com.lansator.needou.commonsdk.utils;

import android.content.Context;

/**
 * The status bar's height as the platform gives it.
 */
public class QMUIStatusBarHelper {

    public static int getStatusbarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
