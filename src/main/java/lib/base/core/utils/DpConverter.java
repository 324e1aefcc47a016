package lib.base.core.utils;

import android.content.Context;

public class DpConverter {
    public static boolean is64BitAbi() {
        return android.os.Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
