package app.common.sdk.widget.loading;

import android.app.Activity;

import java.util.WeakHashMap;

import lib.ui.widget.dialog.loading.view.LoadingDialog;

/**
 * One loading dialog per activity, shown while a request runs.
 */
public final class LoadingDialogHelper {
    private static final WeakHashMap<Activity, LoadingDialog> DIALOGS = new WeakHashMap<>();

    public static void show(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        LoadingDialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
            DIALOGS.put(activity, dialog);
        }
        dialog.show();
    }

    public static void dismiss(Activity activity) {
        LoadingDialog dialog = DIALOGS.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
