// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): a tap on the "ad" label is reported as a tap on no action.
package adxinner.core.ui;

import android.view.View;

import com.tp.adx.sdk.ui.InnerActivity;

public class AdLabelClickListener implements View.OnClickListener {
    private final InnerActivity activity;

    public AdLabelClickListener(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eventSender.sendUnClickable(activity.touchX, activity.touchY, activity.pageType, "adlabel");
    }
}
