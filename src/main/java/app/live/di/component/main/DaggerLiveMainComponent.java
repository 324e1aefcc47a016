/*
 * Wires the live main screen's object graph from two inputs, an application-level Logger and a
 * ChatNavigator view, and hands one shared LiveMainPresenter to four fragment types and one
 * dialog. The Builder checks both inputs, and the constructor runs initialize to chain the
 * providers together. Each inject call pulls the presenter out of a memoizing provider, so the
 * model and presenter are created on the first call only. The small nested provider classes ask
 * the Logger again on every request, so only the model and presenter are cached per component
 * instance.
 */
package app.live.di.component.main;

import app.framework.core.di.component.Logger;
import app.framework.core.http.image.ImageLoader;
import app.framework.core.integration.AppConfig;
import app.framework.core.integration.AppManager;
import app.live.di.module.factory.LiveMainPresenterFactory;
import app.live.di.module.main.ChatNavigator;
import app.live.ui.base.inject.DialogPresenterInjector;
import app.live.ui.base.inject.FragmentPresenterInjector;

import android.app.Application;

import com.google.gson.Gson;
import com.lansator.live.mvp.model.LiveMainModel;
import com.lansator.live.mvp.model.LiveMainModel_Factory;
import com.lansator.live.mvp.presenter.LiveMainPresenter;
import com.lansator.live.mvp.ui.fragment.GiftV2Fragment;
import com.lansator.live.mvp.ui.fragment.LiveMainFragment;
import com.lansator.live.mvp.ui.fragment.LiveRoomListFragment;
import com.lansator.live.mvp.ui.fragment.LiveSquareFragment;
import com.lansator.live.mvp.ui.popup.TruthorSayDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component implementation that builds a single LiveMainPresenter and injects it
 * into the live main fragments and the truth-or-dare dialog.
 */
public final class DaggerLiveMainComponent implements LiveMainComponent {
    /**
     * These fields stay null until initialize runs from the constructor, and every inject method
     * assumes they are set.
     */
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<Gson> gsonProvider;
    public Provider<ChatNavigator> viewProvider;
    public Provider<Application> applicationProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<LiveMainModel> liveMainModelProvider;
    public Provider<AppConfig> appConfigProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<LiveMainPresenter> liveMainPresenterProvider;

    public static LiveMainComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Dialogs go through DialogPresenterInjector while fragments go through
     * FragmentPresenterInjector; the same instance that was passed in is returned, which allows
     * chaining.
     */
    public final TruthorSayDialog injectMembers(TruthorSayDialog dialog) {
        DialogPresenterInjector.injectPresenter(dialog, liveMainPresenterProvider.get());
        return dialog;
    }

    /**
     * Order matters here. The three providers feeding LiveMainModel_Factory must be assigned
     * before that factory is created, and all six presenter inputs before the presenter factory.
     * Each factory receives the field values at creation time, so a field that was still null
     * would be passed along as null.
     */
    public final void initialize(Logger appComponent, ChatNavigator view) {
        appConfigProvider = new AppConfigProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck memoizes: the first get builds the model and later calls return that same
        // object, so each component holds one model.
        liveMainModelProvider = DoubleCheck.provider(
                LiveMainModel_Factory.create(appConfigProvider, gsonProvider, applicationProvider));
        // Wraps the view as a constant provider that always returns this exact instance.
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Also memoized, so every inject method below receives the same presenter; nothing is
        // built until the first inject call asks for it.
        liveMainPresenterProvider = DoubleCheck.provider(LiveMainPresenterFactory.create(liveMainModelProvider,
                viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Dispatches to the GiftV2Fragment overload of injectMembers, which is chosen at compile time
     * from the parameter's static type.
     */
    @Override
    public void injectGiftV2Fragment(GiftV2Fragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectLiveRoomListFragment(LiveRoomListFragment fragment) {
        injectMembers(fragment);
    }

    public final LiveRoomListFragment injectMembers(LiveRoomListFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, liveMainPresenterProvider.get());
        return fragment;
    }

    /**
     * Resolves to the TruthorSayDialog overload, the only one here that uses the dialog injector.
     */
    @Override
    public void injectTruthorSay(TruthorSayDialog dialog) {
        injectMembers(dialog);
    }

    public final LiveSquareFragment injectMembers(LiveSquareFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, liveMainPresenterProvider.get());
        return fragment;
    }

    @Override
    public void injectLiveSquare(LiveSquareFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectLiveMainFragment(LiveMainFragment fragment) {
        injectMembers(fragment);
    }

    public final GiftV2Fragment injectMembers(GiftV2Fragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, liveMainPresenterProvider.get());
        return fragment;
    }

    public final LiveMainFragment injectMembers(LiveMainFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, liveMainPresenterProvider.get());
        return fragment;
    }

    /**
     * Runs initialize immediately, so a constructed component is ready to inject; both arguments
     * are kept only inside providers.
     */
    public DaggerLiveMainComponent(Logger appComponent, ChatNavigator view) {
        initialize(appComponent, view);
    }

    /**
     * Not cached: each get asks the Logger again and throws a NullPointerException with the given
     * message if the Logger returns null. The five sibling classes below follow the same pattern
     * for their own objects.
     */
    public static class AppManagerProvider implements Provider<AppManager> {
        public final Logger appComponent;

        public AppManagerProvider(Logger appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final Logger appComponent;

        public ImageLoaderProvider(Logger appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final Logger appComponent;

        public RxErrorHandlerProvider(Logger appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final Logger appComponent;

        public ApplicationProvider(Logger appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final Logger appComponent;

        public GsonProvider(Logger appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppConfigProvider implements Provider<AppConfig> {
        public final Logger appComponent;

        public AppConfigProvider(Logger appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig get() {
            return Preconditions.checkNotNull(appComponent.appConfig(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters must be called before build, in either order.
     */
    public static final class Builder implements LiveMainComponent.Builder {
        public Logger appComponent;
        public ChatNavigator view;

        public Builder() {}

        @Override
        public Builder setComponent(Logger component) {
            // A null component fails here with a NullPointerException rather than later inside a
            // provider.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public LiveMainComponent build() {
            // Throws IllegalStateException when setView was never called, and the next line does
            // the same for setComponent.
            Preconditions.checkBuilderRequirement(view, ChatNavigator.class);
            Preconditions.checkBuilderRequirement(appComponent, Logger.class);
            return new DaggerLiveMainComponent(appComponent, view);
        }

        @Override
        public Builder setView(ChatNavigator view) {
            // Rejects null the same way setComponent does; calling a setter twice keeps the latest
            // value.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
