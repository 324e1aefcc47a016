package lib.base.core.utils;

import android.content.Context;

public class DpConverter {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
