package core.app.base.route.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lansator.needou.user.R;

/**
 * Tells a user who has given more than the limit the server set that giving is paused.
 */
public class FzpDialog extends Dialog {

    public FzpDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_fzp);
        findViewById(R.id.btnKnow).setOnClickListener(v -> dismiss());
    }
}
