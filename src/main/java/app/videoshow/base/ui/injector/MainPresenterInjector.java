/*
 * Writes the given presenter straight into a video-show base fragment's presenter field, as
 * LoginInjector does for activities.
 */
package app.videoshow.base.ui.injector;

import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter;
import com.lansator.needou.commonsdk.base.YiQiBaseFragment;

/**
 * Sets a video-show fragment's presenter.
 */
public final class MainPresenterInjector {
    public static void injectPresenter(YiQiBaseFragment<VideoShowPresenter> instance, VideoShowPresenter presenter) {
        instance.presenter = presenter;
    }
}
