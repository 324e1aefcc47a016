/*
 * Reads the status bar height from the platform's dimension resource and switches the status bar
 * icons to light.
 */
package com.lansator.needou.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The status bar's height, and its light icons over a dark screen.
 */
public class QMUIStatusBarHelper {

    public static int getStatusbarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the resource was not found, giving height 0.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
