/*
 * Implements FragmentInjector by building a provider graph from an AppComponent and a GroupModule,
 * then placing a MainPresenter into whichever fragment is passed in. The Builder checks that both
 * inputs were set and calls the constructor, which runs initialize() to create the providers in
 * dependency order. Each of the ten interface methods delegates to a typed helper that calls
 * MainPresenterInjector.injectPresenter with mainPresenterProvider.get(). Because the model and
 * presenter providers are wrapped in DoubleCheck, fragments injected through one GroupComponent
 * receive the same MainPresenter and MainModel.
 */
package app.group.di;

import com.app.modules.common.base.MainPresenterInjector;
import com.app.modules.group.mvp.contract.GroupModule;
import com.app.modules.group.mvp.presenter.MainPresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.google.gson.Gson;
import com.lansator.needou.group.mvp.model.MainModel;
import com.lansator.needou.group.mvp.model.MainModel_Factory;
import com.lansator.needou.group.mvp.presenter.MainPresenter;
import com.lansator.needou.group.mvp.ui.fragment.ChatRoomMembersFragment;
import com.lansator.needou.group.mvp.ui.fragment.ForbiddenRosterFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupHistoryFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupHotFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupMembersManageFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupRankingFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupVisitorManageFragment;
import com.lansator.needou.group.mvp.ui.fragment.PartyFragment;
import com.lansator.needou.group.mvp.ui.fragment.VisitorFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires a shared MainPresenter into the group fragments. */
public final class GroupComponent implements FragmentInjector {
    /**
     * The fields are all public and assigned only in initialize(); until it has run they are null.
     */
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<Gson> gsonProvider;
    /**
     * Holds the GroupModule passed to the constructor; its get() returns that same object each
     * time.
     */
    public Provider<GroupModule> groupModuleProvider;
    public Provider<Application> applicationProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    /**
     * DoubleCheck-wrapped, so the first get() builds the MainModel and later calls return that
     * cached instance.
     */
    public Provider<MainModel> mainModelProvider;
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Also DoubleCheck-wrapped: the first fragment injected triggers creation of the presenter,
     * and every later fragment receives that same object.
     */
    public Provider<MainPresenter> mainPresenterProvider;

    /**
     * Providers are ready once the constructor returns, so inject calls can follow directly.
     */
    public GroupComponent(AppComponent appComponent, GroupModule groupModule) {
        initialize(appComponent, groupModule);
    }

    /**
     * Returns a fresh Builder each call; the FragmentInjector.Builder return type hides the
     * concrete class.
     */
    public static FragmentInjector.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: a provider field must be assigned before it is passed to a factory, because
     * passing a field that is still null would hand the factory null instead of a provider.
     */
    public final void initialize(AppComponent appComponent, GroupModule groupModule) {
        // These AppComponent-backed providers do not cache; each get() asks the component again.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // MainModel is built from the repository manager, Gson and Application providers created
        // just above.
        mainModelProvider = DoubleCheck.provider(
                MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        groupModuleProvider = InstanceFactory.create(groupModule);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // The model provider is passed as a raw Provider, so its type is not checked against the
        // factory parameter at compile time; the argument order (model, module, error handler,
        // application, image loader, app manager) must match the factory's create signature.
        mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create((Provider) mainModelProvider,
                groupModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
                appManagerProvider));
    }

    /**
     * Interface methods discard the helper's return value; the fragment is changed in place.
     */
    @Override
    public void injectGroupHot(GroupHotFragment fragment) {
        injectGroupHotFragment(fragment);
    }

    /**
     * Returns the same fragment it received, so a caller can inject and keep using the result in
     * one expression.
     */
    public final VisitorFragment injectVisitorFragment(VisitorFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    @Override
    public void injectGroupRanking(GroupRankingFragment fragment) {
        injectGroupRankingFragment(fragment);
    }

    /**
     * Like the other helpers, this calls mainPresenterProvider.get() per fragment, yet with
     * DoubleCheck each call after the first yields the cached presenter.
     */
    public final GroupHistoryFragment injectGroupHistoryFragment(GroupHistoryFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    @Override
    public void injectGroupMembersManage(GroupMembersManageFragment fragment) {
        injectGroupMembersManageFragment(fragment);
    }

    /**
     * Chat-room member lists get the same presenter as the group fragments.
     */
    @Override
    public void injectChatRoomMembers(ChatRoomMembersFragment fragment) {
        injectChatRoomMembersFragment(fragment);
    }

    public final GroupRankingFragment injectGroupRankingFragment(GroupRankingFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    public final GroupVisitorManageFragment injectGroupVisitorManageFragment(GroupVisitorManageFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    /**
     * Member management and visitor management share one presenter instance when injected through
     * the same component.
     */
    public final GroupMembersManageFragment injectGroupMembersManageFragment(GroupMembersManageFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    @Override
    public void injectForbiddenRoster(ForbiddenRosterFragment fragment) {
        injectForbiddenRosterFragment(fragment);
    }

    public final GroupFragment injectGroupFragment(GroupFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    public final GroupHotFragment injectGroupHotFragment(GroupHotFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    public final PartyFragment injectPartyFragment(PartyFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    /**
     * Uses the same presenter as the other fragments, so state the presenter holds is visible
     * across all of them.
     */
    public final ForbiddenRosterFragment injectForbiddenRosterFragment(ForbiddenRosterFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    @Override
    public void injectGroupHistory(GroupHistoryFragment fragment) {
        injectGroupHistoryFragment(fragment);
    }

    @Override
    public void injectVisitor(VisitorFragment fragment) {
        injectVisitorFragment(fragment);
    }

    public final ChatRoomMembersFragment injectChatRoomMembersFragment(ChatRoomMembersFragment fragment) {
        MainPresenterInjector.injectPresenter(fragment, mainPresenterProvider.get());
        return fragment;
    }

    @Override
    public void injectGroupVisitorManage(GroupVisitorManageFragment fragment) {
        injectGroupVisitorManageFragment(fragment);
    }

    @Override
    public void injectGroup(GroupFragment fragment) {
        injectGroupFragment(fragment);
    }

    /**
     * With this method, all ten FragmentInjector methods have their implementations.
     */
    @Override
    public void injectParty(PartyFragment fragment) {
        injectPartyFragment(fragment);
    }

    /**
     * Adapts one AppComponent accessor to the Provider interface; the five sibling classes below
     * follow the same pattern for other accessors.
     */
    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Preconditions.checkNotNull throws NullPointerException with this message if the
            // component returns null, so a null surfaces where the value is requested.
            return Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the component's ImageLoader to the presenter factory.
     */
    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the component's RxErrorHandler, passed to the presenter factory.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used twice in initialize(), by both the model factory and the presenter factory.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the component's Gson to the model factory.
     */
    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the repository manager, the model factory's first input.
     */
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two inputs until build(); both start null and must be set before build().
     */
    public static final class Builder implements FragmentInjector.Builder {
        public AppComponent appComponent;
        public GroupModule groupModule;

        public Builder() {}

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument is rejected here at once rather than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FragmentInjector build() {
            // checkBuilderRequirement throws IllegalStateException if the value was never set;
            // groupModule is checked first, so when both are missing the error names GroupModule.
            Preconditions.checkBuilderRequirement(groupModule, GroupModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() creates a separate component with its own DoubleCheck caches, so
            // fragments injected through two built components get two different presenters.
            return new GroupComponent(appComponent, groupModule);
        }

        @Override
        public Builder groupModule(GroupModule groupModule) {
            // Same null rejection as appComponent(); the stored module becomes
            // groupModuleProvider's value in initialize().
            this.groupModule = Preconditions.checkNotNull(groupModule);
            return this;
        }
    }
}
