// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): the action view's other taps, reported by the screen.
package adxinner.core.ui;

import com.tp.adx.sdk.ui.InnerActivity;

import inner.adx.activity.ActionClickListenerImpl;

public class ActionOtherClickListener extends ActionClickListenerImpl {

    public ActionOtherClickListener(InnerActivity activity) {
        super(activity);
    }
}
