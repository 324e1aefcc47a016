// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): what an ad view tells of a tap on its action or close.
package inner.adx.ui.views.action;

public class AdActionHelper {

    public interface OnActionListener {
        void onActionClick(String url, int actionType, String area);

        void onClose();
    }
}
