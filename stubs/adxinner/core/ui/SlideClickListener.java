// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): a tap on the slide area is a click on the ad.
package adxinner.core.ui;

import android.view.View;

import com.tp.adx.sdk.ui.views.reward.FullScreenSlideView;

public class SlideClickListener implements View.OnClickListener {
    private final FullScreenSlideView view;

    public SlideClickListener(FullScreenSlideView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.slideListener != null) {
            view.slideListener.onActionClick(view.getUrlByInteractType(), view.interactType, "slide");
        }
    }
}
