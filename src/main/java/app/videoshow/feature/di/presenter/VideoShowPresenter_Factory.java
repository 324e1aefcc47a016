/*
 * Builds a VideoShowPresenter for the dependency graph from six providers, one per constructor
 * argument. The view is not provided directly: get reads it from the VideoShowModule's view field,
 * so the presenter talks to whichever screen the module was made with.
 */
package app.videoshow.feature.di.presenter;

import android.app.Application;

import app.videoshow.feature.di.module.VideoShowModule;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lansator.module_video_show.mvp.model.VideoShowModel;
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get makes a new presenter and asks every provider again; nothing here keeps an instance.
 */
public final class VideoShowPresenter_Factory implements Factory<VideoShowPresenter> {
    private final Provider<VideoShowModel> modelProvider;

    private final Provider<VideoShowModule> moduleProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Wildcard type, so a provider of any AppManager subtype fits without a cast.
     */
    private final Provider<? extends AppManager> appManagerProvider;

    public VideoShowPresenter_Factory(Provider<VideoShowModel> modelProvider, Provider<VideoShowModule> moduleProvider,
                                      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
                                      Provider<ImageLoader> imageLoaderProvider, Provider<? extends AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.moduleProvider = moduleProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public VideoShowPresenter get() {
        // Arguments go in the constructor's order: model, view, error handler, application, image
        // loader, app manager; a module with a null view gives the presenter a null view.
        return new VideoShowPresenter(modelProvider.get(), moduleProvider.get().view, rxErrorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry that takes the same arguments in the same order as the constructor.
     */
    public static VideoShowPresenter_Factory create(Provider<VideoShowModel> modelProvider, Provider<VideoShowModule> moduleProvider,
                                                    Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
                                                    Provider<ImageLoader> imageLoaderProvider, Provider<? extends AppManager> appManagerProvider) {
        return new VideoShowPresenter_Factory(modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
