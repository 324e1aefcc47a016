// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): a tap anywhere on the action view is a click on the ad.
package adxinner.core.ui;

import android.view.View;

import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.ui.views.reward.FullScreenActionView;

import adxinner.core.widget.event.ui.AdActionHandler;

public class ActionViewClickListener implements View.OnClickListener {
    private final FullScreenActionView view;
    private final AdActionHandler.Listener listener;
    private final TPPayloadInfo.SeatBid.BidCn bid;

    public ActionViewClickListener(FullScreenActionView view, AdActionHandler.Listener listener, TPPayloadInfo.SeatBid.BidCn bid) {
        this.view = view;
        this.listener = listener;
        this.bid = bid;
    }

    @Override
    public void onClick(View v) {
        listener.onAdClick(view.getUrlByInteractType(), bid.getInteract_type(), "view");
    }
}
