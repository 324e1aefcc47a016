package lib.app.module.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lansator.needou.commonres.popup.LeftRightButtonPop;

/**
 * A tip with a title, its content and a button on each side.
 */
public class TipsDialog extends LeftRightButtonPop {

    public TipsDialog(Context context) {
        super(context);
    }

    public TextView getContentView() {
        return getMessageView();
    }
}
