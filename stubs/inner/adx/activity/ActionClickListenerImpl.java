// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): ties the action view's other taps to the full-screen screen.
package inner.adx.activity;

import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.views.reward.FullScreenActionView;

public class ActionClickListenerImpl implements FullScreenActionView.ActionClickListener {
    public final InnerActivity activity;

    public ActionClickListenerImpl(InnerActivity activity) {
        this.activity = activity;
    }
}
