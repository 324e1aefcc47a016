package framework.mvp.core.util;

import android.text.TextUtils;

import com.hjq.toast.Toaster;

/**
 * Shows a short message; an empty one shows nothing.
 */
public class ToastHelper {

    public static void show(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toaster.show(message);
        }
    }
}
