/*
 * Dagger Factory that holds six providers and builds a new LoginPresenter on every get call. The
 * model and view providers supply the constructor arguments. The other four providers are read on
 * the same call and written into the presenter's fields. Because every provider is asked again on
 * each call, whether presenters share objects depends on the providers passed in.
 */
package app.feature.account.login.mvp.presenter;

import app.login.api.LoginCallback;
import framework.ui.stack.manager.ActivityStackManager;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.lansator.needou.login.mvp.model.LoginModel;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LoginPresenter over the model and the view, then hands it the app-wide objects.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * None of these providers is checked for null. A null provider fails with a
     * NullPointerException only when get runs.
     */
    private final Provider<LoginModel> modelProvider;
    private final Provider<LoginCallback> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ActivityStackManager> activityStackManagerProvider;

    public LoginPresenterFactory(Provider<LoginModel> modelProvider, Provider<LoginCallback> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<ActivityStackManager> activityStackManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.activityStackManagerProvider = activityStackManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        // Only the model and view go through the constructor. This factory assigns the other four
        // fields afterwards, so they are not yet set while the constructor runs.
        LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
        instance.errorHandler = errorHandlerProvider.get();
        instance.application = applicationProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.activityStackManager = activityStackManagerProvider.get();
        return instance;
    }

    /**
     * Static shortcut that gives the same result as calling the constructor with the same six
     * providers in the same order.
     */
    public static LoginPresenterFactory create(Provider<LoginModel> modelProvider, Provider<LoginCallback> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<ActivityStackManager> activityStackManagerProvider) {
        return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, activityStackManagerProvider);
    }
}
