// Stand-in for Toaster (com.hjq.toast, not served): shows a short toast through the application context, at the gravity last set.
package com.hjq.toast;

import android.view.Gravity;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;

public final class Toaster {
    private static int gravity = Gravity.BOTTOM;
    private static int xOffset;
    private static int yOffset;

    private Toaster() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        Toaster.gravity = gravity;
        Toaster.xOffset = xOffset;
        Toaster.yOffset = yOffset;
    }

    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(BaseApplication.application, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void show(int id) {
        show(BaseApplication.application.getText(id));
    }
}
