// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): the end card's cover stops taking taps after its delay.
package adxinner.core.ui;

import android.view.View;

import com.tp.adx.sdk.ui.views.reward.InnerSecondEndCardView;

public class CloseDelayTask implements Runnable {
    private final InnerSecondEndCardView view;

    public CloseDelayTask(InnerSecondEndCardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clickCover.setVisibility(View.GONE);
    }
}
