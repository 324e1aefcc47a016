// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): reports the second end card as shown.
package adxinner.core.ui;

import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.views.reward.InnerSecondEndCardView;

public class EndCardShowTask implements Runnable {
    private final InnerSecondEndCardView view;

    public EndCardShowTask(InnerSecondEndCardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        InnerSendEventMessage.record("endcard_show");
    }
}
