/*
 * Writes the given presenter straight into a video-show base activity's presenter field; a null is
 * stored as is.
 */
package app.videoshow.base.ui.injector;

import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;

/**
 * Sets a video-show activity's presenter.
 */
public final class LoginInjector {
    public static void injectPresenter(YiQiBaseActivity<VideoShowPresenter> instance, VideoShowPresenter presenter) {
        instance.presenter = presenter;
    }
}
