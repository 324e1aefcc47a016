/*
 * Builds the group MainPresenter for Dagger and holds the six Providers as given. Each get() call
 * asks every provider once, constructs a new presenter from the model and view, then fills the
 * presenter's four public fields. No instance is kept here, so each get() returns a new presenter.
 */
package com.app.modules.group.mvp.presenter;

import android.app.Application;

import com.app.modules.group.mvp.contract.GroupModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lansator.needou.group.mvp.model.MainModel;
import com.lansator.needou.group.mvp.presenter.MainPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    private final Provider<MainModel> modelProvider;

    private final Provider<GroupModule> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public MainPresenterFactory(Provider<MainModel> modelProvider, Provider<GroupModule> rootViewProvider,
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
    public MainPresenter get() {
        // Model and view go through the constructor; the other four are set as fields afterwards,
        // so they are still null while the constructor runs.
        MainPresenter instance = new MainPresenter(modelProvider.get(), rootViewProvider.get());
        instance.errorHandler = errorHandlerProvider.get();
        instance.application = applicationProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.appManager = appManagerProvider.get();
        return instance;
    }

    /**
     * Static creator that does the same as the constructor: it only stores the providers and calls
     * none of them.
     */
    public static MainPresenterFactory create(Provider<MainModel> modelProvider, Provider<GroupModule> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MainPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
