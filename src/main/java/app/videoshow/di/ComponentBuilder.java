/*
 * Declares a component with one inject method for each of eight video-show screens, five fragments
 * and three activities, plus a Builder that takes the VideoShowModule and the app component before
 * build.
 */
package app.videoshow.di;

import app.videoshow.feature.di.module.VideoShowModule;

import com.jess.arms.di.component.AppComponent;
import com.lansator.module_video_show.mvp.ui.activity.ManagerVideoShowListActivity;
import com.lansator.module_video_show.mvp.ui.activity.VideoShowDetailActivity;
import com.lansator.module_video_show.mvp.ui.activity.VideoShowUpLoadActivity;
import com.lansator.module_video_show.mvp.ui.fragment.MaleVideoShowFragment;
import com.lansator.module_video_show.mvp.ui.fragment.PlayVideoFragment;
import com.lansator.module_video_show.mvp.ui.fragment.VideoListFragment;
import com.lansator.module_video_show.mvp.ui.fragment.WomanPlayVideoFragment;
import com.lansator.module_video_show.mvp.ui.fragment.WomanVideoShowFragment;

/**
 * Sets up the video-show screens with one shared presenter.
 */
public interface ComponentBuilder {
    /**
     * Each inject method takes the concrete screen type, so a new screen needs its own method
     * here.
     */
    void injectWomanPlayVideoFragment(WomanPlayVideoFragment womanPlayVideoFragment);

    void injectWomanVideoShowFragment(WomanVideoShowFragment womanVideoShowFragment);

    void injectPlayVideoFragment(PlayVideoFragment playVideoFragment);

    void injectManagerVideoShowListActivity(ManagerVideoShowListActivity managerVideoShowListActivity);

    void injectMaleVideoShowFragment(MaleVideoShowFragment maleVideoShowFragment);

    void injectVideoListFragment(VideoListFragment videoListFragment);

    void injectVideoShowUpLoadActivity(VideoShowUpLoadActivity videoShowUpLoadActivity);

    void injectVideoShowDetailActivity(VideoShowDetailActivity videoShowDetailActivity);

    /**
     * Each setter returns the builder so calls chain; supply both before build, since the module's
     * view is what VideoShowPresenter_Factory hands the presenter as its view.
     */
    interface Builder {
        Builder videoShowModule(VideoShowModule videoShowModule);

        Builder appComponent(AppComponent appComponent);

        ComponentBuilder build();
    }
}
