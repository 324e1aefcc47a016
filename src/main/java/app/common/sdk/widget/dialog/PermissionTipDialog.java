/*
 * Message popup whose title view is made visible as soon as it is created. show only displays the
 * popup window.
 */
package app.common.sdk.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lansator.needou.R;
import com.lansator.needou.commonres.popup.MessagePopup;

/**
 * Explains why a permission is asked for before the system asks.
 */
public class PermissionTipDialog extends MessagePopup {

    public PermissionTipDialog(Activity activity) {
        super(activity);
        getTitleView().setVisibility(View.VISIBLE);
    }

    /**
     * Looks the view up by its id on every call instead of keeping it in a field.
     */
    public TextView getTitleView() {
        return findViewById(R.id.tvTitle);
    }

    public void show() {
        showPopupWindow();
    }
}
