/*
 * Supplies the group feature's screens and join dialog with a presenter, Dagger-style. The builder
 * collects an AppComponent and a SharedComponent, and the constructor runs initialize. initialize
 * wraps each app-component accessor in a small Provider class and then composes a memoized
 * GroupModel and a memoized GroupPresenter from those providers. Each public inject method
 * forwards to a helper that takes the presenter from groupPresenterProvider and stores it on the
 * screen through LoginInjector, or through ActivityMembersInjector for the join dialog. Because
 * both composed providers are DoubleCheck-wrapped, every screen injected through one component
 * instance receives the same presenter, backed by the same model.
 */
package app.group.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.feature.module.base.inject.ActivityMembersInjector;
import app.feature.module.base.inject.LoginInjector;
import lib.common.app.module.mvp.contract.SharedComponent;
import app.feature.module.group.mvp.presenter.GroupPresenterFactory;

import android.app.Application;

import com.google.gson.Gson;
import com.lansator.needou.group.mvp.model.GroupModel;
import com.lansator.needou.group.mvp.model.GroupModel_Factory;
import com.lansator.needou.group.mvp.presenter.GroupPresenter;
import com.lansator.needou.group.mvp.ui.activity.ChatRoomMembersActivity;
import com.lansator.needou.group.mvp.ui.activity.ForbiddenRosterActivity;
import com.lansator.needou.group.mvp.ui.activity.FreeGroupActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupAppointActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupCreateActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupEditInfoActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupIconRuleActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupIconUploadActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupInfoActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupMembersActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupMembersAppointActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupMembersManageActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupMembersSearchActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupRankingActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupVerifyApplyActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupVestActivity;
import com.lansator.needou.group.mvp.ui.activity.MainActivity;
import com.lansator.needou.group.mvp.ui.popup.GroupJoinFragmentDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injection component of the group screens: builds a single {@link GroupPresenter}
 * from the app component's dependencies and hands it to every group activity and dialog.
 */
public final class DaggerGroupComponent implements ActivityInjector {
    /**
     * Each provider field stays null until initialize assigns it, and all are public and
     * non-final; reassigning one later does not change the Provider objects already passed to the
     * factories.
     */
    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Holds a SettingsProvider, which yields the IRepositoryManager; it is only the first
     * GroupModel argument.
     */
    public Provider<IRepositoryManager> appConfigProvider;

    public Provider<Gson> gsonProvider;

    /**
     * Used twice: by GroupModel_Factory and again as the fourth presenter argument.
     */
    public Provider<Application> applicationProvider;

    public Provider<GroupModel> groupModelProvider;

    /**
     * Wraps the exact SharedComponent given to the builder; get() returns that same object every
     * time.
     */
    public Provider<SharedComponent> chatModuleProvider;

    /**
     * Holds a GroupPresenterProvider, which yields the AppManager; it is the last presenter
     * argument.
     */
    public Provider<AppManager> commonComponentProvider;

    /**
     * The first get() builds the presenter, and later calls return that same instance.
     */
    public Provider<GroupPresenter> groupPresenterProvider;

    /**
     * Holds a ChatStatsProvider, which yields the ImageLoader; it is the fifth presenter argument.
     */
    public Provider<ImageLoader> settingsProvider;

    /**
     * Does no null checks of its own; only the Builder rejects missing components before calling
     * this.
     */
    public DaggerGroupComponent(AppComponent appComponent, SharedComponent sharedComponent) {
        initialize(appComponent, sharedComponent);
    }

    /**
     * Both builder setters must be called before build(), or build() throws.
     */
    public static ActivityInjector.Builder builder() {
        return new Builder();
    }

    /**
     * The suppression covers the raw Provider cast on the model argument below.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponent, SharedComponent sharedComponent) {
        // The three leaf providers are assigned first because GroupModel_Factory.create receives
        // the current field values; moved below it, the factory would be handed null.
        this.appConfigProvider = new SettingsProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck delays building the model until the first get() and then reuses it under a
        // lock, so the model is built only once per component.
        this.groupModelProvider =
                DoubleCheck.provider(
                        GroupModel_Factory.create(appConfigProvider, gsonProvider, applicationProvider));
        this.chatModuleProvider = InstanceFactory.create(sharedComponent);
        // These three feed only the presenter, so they may follow the model but must precede the
        // presenter factory call for the same null reason.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.settingsProvider = new ChatStatsProvider(appComponent);
        this.commonComponentProvider = new GroupPresenterProvider(appComponent);
        // Arguments are positional: model, shared component, error handler, application, image
        // loader, app manager. The raw cast on the first stops the compiler from checking its type
        // argument.
        this.groupPresenterProvider =
                DoubleCheck.provider(
                        GroupPresenterFactory.create(
                                (Provider) groupModelProvider,
                                chatModuleProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                settingsProvider,
                                commonComponentProvider));
    }

    /**
     * Each interface method forwards to a public helper that also returns the instance, so callers
     * can use the helpers directly.
     */
    @Override
    public void injectGroupIconUpload(GroupIconUploadActivity activity) {
        injectGroupIconUploadActivityDirect(activity);
    }

    @Override
    public void injectGroupVest(GroupVestActivity activity) {
        injectGroupVestActivityDirect(activity);
    }

    @Override
    public void injectGroupEditInfo(GroupEditInfoActivity activity) {
        injectGroupEditInfoActivityDirect(activity);
    }

    @Override
    public void injectChatRoomMembersActivity(ChatRoomMembersActivity activity) {
        injectChatRoomMembersActivityDirect(activity);
    }

    /**
     * Unlike its siblings, this forwards to injectGroupMembersActivityMembers.
     */
    @Override
    public void injectGroupMembers(GroupMembersActivity activity) {
        injectGroupMembersActivityMembers(activity);
    }

    @Override
    public void injectGroupMembersSearch(GroupMembersSearchActivity activity) {
        injectGroupMembersSearchActivityDirect(activity);
    }

    @Override
    public void injectGroupRankingActivity(GroupRankingActivity activity) {
        injectGroupRankingActivityDirect(activity);
    }

    @Override
    public void injectMain(MainActivity activity) {
        injectMainActivityDirect(activity);
    }

    @Override
    public void injectForbiddenRosterActivity(ForbiddenRosterActivity activity) {
        injectForbiddenRosterActivityDirect(activity);
    }

    /**
     * The dialog's helper goes through ActivityMembersInjector instead of LoginInjector.
     */
    @Override
    public void injectGroupJoinDialog(GroupJoinFragmentDialog dialog) {
        injectGroupJoinFragmentDialogDirect(dialog);
    }

    @Override
    public void injectGroupAppoint(GroupAppointActivity activity) {
        injectGroupAppointActivityDirect(activity);
    }

    @Override
    public void injectGroupIconRule(GroupIconRuleActivity activity) {
        injectGroupIconRuleActivityDirect(activity);
    }

    @Override
    public void injectGroupMembersAppoint(GroupMembersAppointActivity activity) {
        injectGroupMembersAppointActivityDirect(activity);
    }

    @Override
    public void injectGroupMembersManageActivity(GroupMembersManageActivity activity) {
        injectGroupMembersManageActivityDirect(activity);
    }

    @Override
    public void injectGroupVerifyApply(GroupVerifyApplyActivity activity) {
        injectGroupVerifyApplyActivityDirect(activity);
    }

    @Override
    public void injectFreeGroup(FreeGroupActivity activity) {
        injectFreeGroupActivityDirect(activity);
    }

    @Override
    public void injectGroupCreate(GroupCreateActivity activity) {
        injectGroupCreateActivityDirect(activity);
    }

    @Override
    public void injectGroupInfo(GroupInfoActivity activity) {
        injectGroupInfoActivityDirect(activity);
    }

    /**
     * groupPresenterProvider.get() returns the shared presenter, so injecting the same activity
     * twice stores the same object again.
     */
    public final FreeGroupActivity injectFreeGroupActivityDirect(FreeGroupActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final ForbiddenRosterActivity injectForbiddenRosterActivityDirect(ForbiddenRosterActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupVerifyApplyActivity injectGroupVerifyApplyActivityDirect(GroupVerifyApplyActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupIconUploadActivity injectGroupIconUploadActivityDirect(GroupIconUploadActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupMembersManageActivity injectGroupMembersManageActivityDirect(GroupMembersManageActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupMembersAppointActivity injectGroupMembersAppointActivityDirect(GroupMembersAppointActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupIconRuleActivity injectGroupIconRuleActivityDirect(GroupIconRuleActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupAppointActivity injectGroupAppointActivityDirect(GroupAppointActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupJoinFragmentDialog injectGroupJoinFragmentDialogDirect(GroupJoinFragmentDialog instance) {
        // The only helper that injects through ActivityMembersInjector.
        ActivityMembersInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupMembersSearchActivity injectGroupMembersSearchActivityDirect(GroupMembersSearchActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupRankingActivity injectGroupRankingActivityDirect(GroupRankingActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final MainActivity injectMainActivityDirect(MainActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final ChatRoomMembersActivity injectChatRoomMembersActivityDirect(ChatRoomMembersActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    /**
     * Same work as the Direct helpers despite the different suffix.
     */
    public final GroupMembersActivity injectGroupMembersActivityMembers(GroupMembersActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupCreateActivity injectGroupCreateActivityDirect(GroupCreateActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupVestActivity injectGroupVestActivityDirect(GroupVestActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupEditInfoActivity injectGroupEditInfoActivityDirect(GroupEditInfoActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    public final GroupInfoActivity injectGroupInfoActivityDirect(GroupInfoActivity instance) {
        LoginInjector.injectPresenter(instance, groupPresenterProvider.get());

        return instance;
    }

    /**
     * Setters may be called in any order, and calling one again replaces the earlier value.
     */
    public static final class Builder implements ActivityInjector.Builder {
        public AppComponent appComponent;

        public SharedComponent sharedComponent;

        public Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException rather than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder groupActivityModule(SharedComponent sharedComponent) {
            // This setter stores the SharedComponent, which becomes chatModuleProvider's fixed
            // value.
            this.sharedComponent = Preconditions.checkNotNull(sharedComponent);
            return this;
        }

        @Override
        public ActivityInjector build() {
            // sharedComponent is checked first, so if neither setter was called the
            // IllegalStateException names SharedComponent.
            Preconditions.checkBuilderRequirement(sharedComponent, SharedComponent.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerGroupComponent(appComponent, sharedComponent);
        }
    }

    /**
     * Yields the IRepositoryManager, not settings; it does no caching, so each get() asks the app
     * component again.
     */
    public static class SettingsProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public SettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the app component raises NullPointerException with this message; the
            // same rule holds in every provider below.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields the app component's Gson on each call; it is the second GroupModel argument.
     */
    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields the Application on each call; it feeds both the model and the presenter.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields the RxErrorHandler on each call; it is the third presenter argument.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the app component's ImageLoader. A fresh lookup on each get(), and null is
     * rejected.
     */
    public static class ChatStatsProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ChatStatsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            // Its result reaches the presenter through the settingsProvider field.
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the app component's AppManager. A fresh lookup on each get(), and null is
     * rejected.
     */
    public static class GroupPresenterProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public GroupPresenterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Its result reaches the presenter through the commonComponentProvider field.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
