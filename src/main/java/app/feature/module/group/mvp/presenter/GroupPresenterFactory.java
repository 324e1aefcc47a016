/*
 * Dagger Factory that builds a new GroupPresenter on every get call from six providers. The model
 * and the SharedComponent view go to the constructor. The error handler, application, image loader
 * and AppManager are written into its fields afterwards. Each provider is asked again on every
 * call.
 */
package app.feature.module.group.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lansator.needou.group.mvp.model.GroupModel;
import com.lansator.needou.group.mvp.presenter.GroupPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import lib.common.app.module.mvp.contract.SharedComponent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GroupPresenterFactory implements Factory<GroupPresenter> {
    private final Provider<GroupModel> modelProvider;

    /**
     * Provides the view that is passed to the GroupPresenter constructor as its second argument.
     */
    private final Provider<SharedComponent> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public GroupPresenterFactory(Provider<GroupModel> modelProvider, Provider<SharedComponent> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public GroupPresenter get() {
        // The four field assignments below run only after the constructor returns, so constructor
        // code cannot see them.
        GroupPresenter instance = new GroupPresenter(modelProvider.get(), rootViewProvider.get());
        instance.errorHandler = errorHandlerProvider.get();
        instance.application = applicationProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.appManager = appManagerProvider.get();
        return instance;
    }

    public static GroupPresenterFactory create(Provider<GroupModel> modelProvider, Provider<SharedComponent> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // create and the constructor are interchangeable. Neither one checks its providers for
        // null.
        return new GroupPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
