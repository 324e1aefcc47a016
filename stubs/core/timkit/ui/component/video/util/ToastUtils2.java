// Stand-in for TUIKit's toast helper.
package core.timkit.ui.component.video.util;

import android.widget.Toast;

import app.base.common.app.AppContextHolder;

/**
 * Shows a short app-context toast.
 */
public class ToastUtils2 {

    public static void show(String text) {
        Toast.makeText(AppContextHolder.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
