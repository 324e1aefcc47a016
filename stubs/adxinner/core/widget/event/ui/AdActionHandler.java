// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): the full-screen screen's side of an ad view's taps: a click, the
// close, and where a touch went down and up.
package adxinner.core.widget.event.ui;

import inner.adx.ui.views.action.AdActionHelper;

public class AdActionHandler {

    public interface Listener extends AdActionHelper.OnActionListener {
        void onAdClick(String url, int actionType, String area);

        void onTouchPosition(int x, int y, int action);

        @Override
        default void onActionClick(String url, int actionType, String area) {
            onAdClick(url, actionType, area);
        }
    }
}
