package lib.base.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class DpConverter {
    public static View findViewByName(Context context, Activity activity, String name) {
        return activity.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
