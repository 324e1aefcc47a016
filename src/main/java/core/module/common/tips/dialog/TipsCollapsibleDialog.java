/*
 * A dialog that shows a title and subtitle from a TipsCollapsibleBean and offers three buttons.
 * Each button dismisses the dialog first and then tells the listener which choice was made:
 * confirm, confirm and stop asking, or close. The layout is inflated in the constructor, so
 * setBean and the click handlers can find their views right away.
 */
package core.module.common.tips.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lansator.module_video_show.R;
import com.lansator.needou.commonres.bean.TipsCollapsibleBean;

/**
 * Asks before a step: confirm it, confirm it and don't ask again, or close without it.
 */
public class TipsCollapsibleDialog extends Dialog {

    public interface OnTipsActionListener {
        void onConfirm();

        void onConfirmAndNoMoreTips();

        void close();
    }

    /**
     * May stay null; a click then only dismisses the dialog.
     */
    private OnTipsActionListener listener;

    public TipsCollapsibleDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_tips_collapsible);
        // Dismissing before the callback means the dialog closes even when no listener is set or
        // the callback throws.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.tv_confirm_no_more).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirmAndNoMoreTips();
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.close();
            }
        });
    }

    public void setListener(OnTipsActionListener listener) {
        this.listener = listener;
    }

    /**
     * Works any time after construction, because the views exist from setContentView. A null bean
     * throws when its fields are read.
     */
    public void setBean(TipsCollapsibleBean bean) {
        ((TextView) findViewById(R.id.tv_title)).setText(bean.title);
        ((TextView) findViewById(R.id.tv_sub_title)).setText(bean.subTitle);
    }
}
