/*
 * A hand-built injector that holds the AppComponent and a view typed only as Object. The builder's
 * view overloads accept one of three view interfaces. Each inject method casts that view to the
 * type its presenter needs and assigns a new presenter to the screen's field. Both live-module
 * presenters also receive the app's RxErrorHandler. The view given to the builder must match the
 * screen injected later, because a mismatch only appears as a ClassCastException at inject time.
 */
package lib.app.module.di.component;

import lib.app.module.contract.view.BannerTracker;
import lib.app.module.contract.view.ChatNavigator;

import com.jess.arms.di.component.AppComponent;
import com.lansator.live.mvp.model.LiveMainModel;
import com.lansator.live.mvp.presenter.LiveMainPresenter;
import com.lansator.live.mvp.ui.fragment.GiftV2Fragment;
import com.lansator.live.mvp.ui.activity.c2c.VideoMatchActivity;
import com.lansator.needou.mvp.presenter.MainPresenter;
import com.lansator.needou.mvp.ui.fragment.WebPopFragment;

import dagger.internal.Preconditions;

/**
 * Gives the app module's screens a MainPresenter, the video match screen the live module's and the
 * gift panel a LiveMainPresenter, with the screen itself as the view.
 */
public final class DaggerChatComponent {
    public final AppComponent appComponent;

    /**
     * Untyped; its real type is whichever view overload was last called on the builder.
     */
    public final Object view;

    public DaggerChatComponent(AppComponent appComponent, Object view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WebPopFragment webPopFragment) {
        webPopFragment.presenter = new MainPresenter((ChatNavigator) view, appComponent.application());
    }

    public void inject(VideoMatchActivity videoMatchActivity) {
        com.lansator.live.mvp.presenter.MainPresenter presenter = new com.lansator.live.mvp.presenter.MainPresenter(
                new LiveMainModel(appComponent.repositoryManager()), (BannerTracker) view);
        presenter.errorHandler = appComponent.rxErrorHandler();
        videoMatchActivity.presenter = presenter;
    }

    public void inject(GiftV2Fragment giftV2Fragment) {
        LiveMainPresenter presenter = new LiveMainPresenter(new LiveMainModel(appComponent.repositoryManager()),
                (base.app.chat.contract.view.ChatNavigator) view);
        presenter.errorHandler = appComponent.rxErrorHandler();
        giftV2Fragment.presenter = presenter;
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Object view;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull fails at once on null, before build is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ChatNavigator view) {
            // All three overloads write the same field, so only the last view set is kept.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder view(BannerTracker view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder view(base.app.chat.contract.view.ChatNavigator view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerChatComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // build fails if either field was never set.
            Preconditions.checkBuilderRequirement(view, Object.class);
            return new DaggerChatComponent(appComponent, view);
        }
    }
}
