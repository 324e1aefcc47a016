// Stand-in for TUIKit's camera capture listener.
package core.timkit.ui.component.video.camera.widget.listener;

import android.graphics.Bitmap;

public interface BannerTracker {
    void recordSuccess(String url, Bitmap bitmap, long duration);

    void captureSuccess(Bitmap bitmap);
}
