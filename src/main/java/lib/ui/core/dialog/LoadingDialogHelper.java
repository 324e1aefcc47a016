/*
 * Keeps at most one loading dialog per context in a weakly keyed map whose values are weak
 * references, so the map pins neither the context nor the dialog.
 */
package lib.ui.core.dialog;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import lib.ui.widget.dialog.loading.view.LoadingDialog;

/**
 * One loading dialog per screen, shown over it while its work runs.
 */
public class LoadingDialogHelper {
    private static final WeakHashMap<Context, WeakReference<LoadingDialog>> DIALOGS = new WeakHashMap<>();

    public static void show(Context context) {
        WeakReference<LoadingDialog> ref = DIALOGS.get(context);
        // A dialog that has been collected counts as absent and is rebuilt.
        LoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            DIALOGS.put(context, new WeakReference<>(dialog));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hide(Context context) {
        // Removing the entry means the next show for this context builds a new dialog.
        WeakReference<LoadingDialog> ref = DIALOGS.remove(context);
        LoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
