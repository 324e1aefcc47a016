// Stand-in for ToastUtils of Blankj's AndroidUtilCode (com.blankj.utilcode, whose other classes the code calls under renamed
// members): shows a short toast over the app.
package com.blankj.utilcode.util;

import android.widget.Toast;

import com.jess.arms.base.BaseApplication;

public final class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(BaseApplication.application, text, Toast.LENGTH_SHORT).show();
    }
}
