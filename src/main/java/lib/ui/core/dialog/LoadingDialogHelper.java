package lib.ui.core.dialog;

import android.content.Context;

import java.util.WeakHashMap;

import lib.ui.widget.dialog.loading.view.LoadingDialog;

/**
 * One loading dialog per screen, shown over it while its work runs.
 */
public class LoadingDialogHelper {
    private static final WeakHashMap<Context, LoadingDialog> DIALOGS = new WeakHashMap<>();

    public static void show(Context context) {
        LoadingDialog dialog = DIALOGS.get(context);
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            DIALOGS.put(context, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hide(Context context) {
        LoadingDialog dialog = DIALOGS.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
