package lib.app.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lansator.needou.R;
import com.lansator.needou.commonres.popup.MessageViews;

/**
 * A dialog with a title, a text and cancel and confirm buttons whose texts and clicks the caller
 * sets.
 */
public class TipDialog extends Dialog implements MessageViews {

    public TipDialog(Context context) {
        super(context);
        setContentView(R.layout.popup_message);
    }

    public TextView getContentView() {
        return findViewById(R.id.tvMessage);
    }
}
