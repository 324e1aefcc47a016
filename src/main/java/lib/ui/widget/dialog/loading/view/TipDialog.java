package lib.ui.widget.dialog.loading.view;

import android.content.Context;

/**
 * A short-lived indicator whose cancelability is set on each showing.
 */
public class TipDialog extends LoadingDialog {
    public TipDialog(Context context) {
        super(context);
    }

    public void setTipCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
