package common.app.module.chat.contract.share;

import android.app.Activity;
import android.view.View;

/**
 * Ties a page to the view that shows where its banner stands.
 */
public class ShareHelper {
    private Activity activity;
    private View indicator;

    public void init(Activity activity, View indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }
}
