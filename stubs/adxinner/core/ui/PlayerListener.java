// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): the video's start is the ad's impression, its end the end of play.
package adxinner.core.ui;

import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.ui.InnerActivity;

public class PlayerListener implements TPInnerMediaView.OnPlayerListener {
    private final InnerActivity activity;

    public PlayerListener(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoStart() {
        if (activity.adListener != null) {
            activity.adListener.onAdImpression();
        }
    }

    @Override
    public void onVideoEnd() {
        if (!activity.destroyed) {
            InnerActivity.onPlayComplete(activity);
        }
    }
}
