// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): the ad image, once loaded, is the end card's picture.
package adxinner.core.ui;

import android.graphics.Bitmap;

import com.tp.adx.sdk.common.InnerImageLoader;
import com.tp.adx.sdk.ui.InnerActivity;

public class EndCardImageCallback implements InnerImageLoader.ImageLoadCallback {
    private final InnerActivity activity;

    public EndCardImageCallback(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        if (!activity.destroyed && activity.endCardView != null) {
            activity.endCardView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onImageLoadFailed() {
    }
}
