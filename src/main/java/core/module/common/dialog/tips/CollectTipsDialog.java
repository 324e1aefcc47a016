/*
 * Each of the three buttons dismisses the dialog first and then calls its matching TipsCallback
 * method, so the callback runs with the dialog already closed. Without a callback the buttons only
 * dismiss. close is called only from the close button, not when the dialog is closed any other
 * way.
 */
package core.module.common.dialog.tips;

import android.app.Dialog;
import android.content.Context;

import com.lansator.needou.user.R;

/**
 * Asks before marking a user as not liked: confirm, confirm and never ask again, or close.
 */
public class CollectTipsDialog extends Dialog {
    private TipsCallback callback;

    public interface TipsCallback {
        void onConfirm();

        void onConfirmNoMore();

        void close();
    }

    public CollectTipsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_collect_tips);
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        findViewById(R.id.btnNoMore).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirmNoMore();
            }
        });
        findViewById(R.id.btnClose).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.close();
            }
        });
    }

    /**
     * The click handlers read this field at tap time, so it can be set or replaced at any point
     * before a tap.
     */
    public void setCallback(TipsCallback callback) {
        this.callback = callback;
    }
}
