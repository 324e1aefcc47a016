package lib.app.module.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lansator.needou.R;

/**
 * A tip with a title, its content and a button on each side.
 */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context) {
        super(context);
        setContentView(R.layout.popup_message);
    }

    public TextView getTitleView() {
        TextView title = findViewById(R.id.tvTitle);
        title.setVisibility(View.VISIBLE);
        return title;
    }

    public TextView getContentView() {
        return findViewById(R.id.tvMessage);
    }

    public TextView getLeftButton() {
        return findViewById(R.id.btnCancel);
    }

    public TextView getRightButton() {
        return findViewById(R.id.btnConfirm);
    }
}
