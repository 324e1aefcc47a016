// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): a tap on the end card's cover is a click on the ad.
package adxinner.core.ui;

import android.view.View;

import com.tp.adx.sdk.ui.views.reward.InnerSecondEndCardView;

import adxinner.core.widget.event.ui.AdActionHandler;

public class CoverClickListener implements View.OnClickListener {
    private final InnerSecondEndCardView view;
    private final AdActionHandler.Listener listener;

    public CoverClickListener(InnerSecondEndCardView view, AdActionHandler.Listener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onAdClick(view.getUrlByInteractType(), view.bidCn.getInteract_type(), "cover");
    }
}
