/*
 * Builds the object graph that gives the message and call-record fragments their MainPresenter.
 * The builder collects an AppComponent and a MessageDependencies, the constructor runs initialize,
 * and initialize wraps each AppComponent accessor in a small Provider class. It then layers a
 * memoized MainModel and a memoized MainPresenter on top of those providers. Each inject overload
 * forwards to an injectX helper that pulls the presenter from that memoized provider, so all three
 * fragment types injected through one component instance receive the same MainPresenter.
 */
package app.message.di;

import android.app.Application;

import com.app.feature.base.fragment.MainPresenterInjector;
import lib.module.common.mvp.contract.view.MessageDependencies;
import presenter.MainPresenterFactory;
import com.google.gson.Gson;
import com.lansator.needou.message.mvp.model.MainModel;
import com.lansator.needou.message.mvp.model.MainModel_Factory;
import com.lansator.needou.message.mvp.presenter.MainPresenter;
import com.lansator.needou.message.mvp.ui.fragment.CallRecordsFragment;
import com.lansator.needou.message.mvp.ui.fragment.TableCallRecordsFragment;
import com.lansator.needou.message.mvp.ui.fragment.TableMessageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageFragmentComponent implements MessageFragmentComponent {
    /**
     * Memoized via DoubleCheck in initialize, so at most one MainModel is made per component,
     * built from the repository manager, Gson and Application providers.
     */
    public Provider<MainModel> mainModelProvider;

    /**
     * Also memoized. The first get builds one presenter from the model and the other providers,
     * and every later get on this component returns that same instance. A second component built
     * from the builder gets its own presenter.
     */
    public Provider<MainPresenter> mainPresenterProvider;

    public Provider<IRepositoryManager> appConfigProvider;
    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    public Provider<MessageDependencies> messageDependenciesProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<ImageLoader> imageLoader2Provider;

    public Provider<AppManager> activityStackManagerProvider;

    public DaggerMessageFragmentComponent(AppComponent appComponentParam, MessageDependencies messageDependenciesParam) {

        initialize(appComponentParam, messageDependenciesParam);
    }

    public static MessageFragmentComponentBuilder builder() {
        return new DaggerMessageFragmentComponentBuilder();
    }

    /**
     * Order matters here: each provider must be assigned before a factory that takes it is
     * created. The AppComponent-backed providers are plain forwarders, while DoubleCheck wraps the
     * model and presenter factories so their objects are made lazily on first get and then reused.
     * The raw Provider cast on the model provider is what the unchecked-warning suppression
     * covers.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam, final MessageDependencies messageDependenciesParam) {

        DataManagerProvider dataManagerProvider = new DataManagerProvider(appComponentParam);
        this.appConfigProvider = dataManagerProvider;
        this.gsonProvider = new GsonProvider(appComponentParam);
        ApplicationProvider applicationProvider = new ApplicationProvider(appComponentParam);
        this.applicationProvider = applicationProvider;
        this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(dataManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory returns the same MessageDependencies object on every get: the one passed
        // into the builder.
        this.messageDependenciesProvider = InstanceFactory.create(messageDependenciesParam);
        RxErrorHandlerProvider rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.imageLoader2Provider = new ImageLoaderProvider(appComponentParam);
        // This provider yields the AppManager from AppComponent.appManager and is the last
        // argument to MainPresenterFactory.
        MessageDependencyProvider activityStackManagerProvider = new MessageDependencyProvider(appComponentParam);
        this.activityStackManagerProvider = activityStackManagerProvider;
        this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create((Provider) mainModelProvider, messageDependenciesProvider, rxErrorHandlerProvider, applicationProvider, imageLoader2Provider, activityStackManagerProvider));
    }

    public final TableCallRecordsFragment injectTableCallRecordsFragment(TableCallRecordsFragment instance) {
        // On the first injection only, mainPresenterProvider.get() triggers presenter creation.
        // MainPresenterInjector then hands the presenter to the fragment, and the instance is
        // returned unchanged for chaining.
        MainPresenterInjector.injectPresenter(instance, (MainPresenter) (mainPresenterProvider.get()));
        return instance;
    }

    public final TableMessageFragment injectTableMessageFragment(TableMessageFragment instance) {
        MainPresenterInjector.injectPresenter(instance, (MainPresenter) (mainPresenterProvider.get()));
        return instance;
    }

    public final CallRecordsFragment injectCallRecordsFragment(CallRecordsFragment instance) {
        MainPresenterInjector.injectPresenter(instance, (MainPresenter) (mainPresenterProvider.get()));
        return instance;
    }

    @Override
    public void inject(TableCallRecordsFragment tableCallRecordsFragment) {
        injectTableCallRecordsFragment(tableCallRecordsFragment);
    }

    @Override
    public void inject(TableMessageFragment tableMessageFragment) {
        injectTableMessageFragment(tableMessageFragment);
    }

    @Override
    public void inject(CallRecordsFragment callRecordsFragment) {
        injectCallRecordsFragment(callRecordsFragment);
    }

    /**
     * Both setters reject null at once with a NullPointerException. Build then checks that each
     * input was set and throws IllegalStateException if one is missing. Setting a value twice
     * keeps the last one, and each build call creates an independent component with its own
     * memoized model and presenter.
     */
    public static final class DaggerMessageFragmentComponentBuilder implements MessageFragmentComponentBuilder {
        public AppComponent appComponent;

        public MessageDependencies messageDependencies;

        @Override
        public DaggerMessageFragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerMessageFragmentComponentBuilder messageDependencies(MessageDependencies messageDependencies) {
            this.messageDependencies = Preconditions.checkNotNull(messageDependencies);
            return this;
        }

        @Override
        public MessageFragmentComponent build() {
            Preconditions.checkBuilderRequirement(messageDependencies, MessageDependencies.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMessageFragmentComponent(appComponent, messageDependencies);
        }
    }

    /**
     * Each AppComponent-backed provider calls its accessor on every get rather than caching the
     * result. A null result becomes a NullPointerException carrying the message shown.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent component;

        public ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the IRepositoryManager, which is stored in the appConfigProvider field and passed
     * first to MainModel_Factory.
     */
    public static class DataManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent component;

        public DataManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent component;

        public GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the presenter factory reads this provider, since the model factory takes the repository
     * manager, Gson and Application providers instead.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent component;

        public RxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent component;

        public ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the AppManager; initialize stores it in activityStackManagerProvider.
     */
    public static class MessageDependencyProvider implements Provider<AppManager> {
        public final AppComponent component;

        public MessageDependencyProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
