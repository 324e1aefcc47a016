/*
 * Static Android helpers: view lookup by resource name, screen and status-bar sizes, dp
 * conversion, a 64-bit ABI check, a device description string, and copying text to the clipboard.
 */
package lib.base.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.os.Build;
import android.content.ClipData;
import android.content.ClipboardManager;

public class DpConverter {
    public static View findViewByName(Context context, Activity activity, String name) {
        // The name is looked up as an id resource in the given context's package; an unknown name
        // gives id 0 from getIdentifier.
        return activity.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
    }

    public static boolean is64BitAbi() {
        // True on any device that lists at least one 64-bit ABI.
        return android.os.Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The device a request comes from, as the server records it with a liveness result.
     */
    public static String getRequestContext(Context context) {
        // Example: manufacturer M, model X and release 13 give "M X; Android 13".
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 is 27.5 px and becomes 28.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the system dimension is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is used as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
