package lib.base.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.os.Build;

public class DpConverter {
    public static View findViewByName(Context context, Activity activity, String name) {
        return activity.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The device a request comes from, as the server records it with a liveness result.
     */
    public static String getRequestContext(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
