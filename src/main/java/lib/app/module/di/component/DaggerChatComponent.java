package lib.app.module.di.component;

import lib.app.module.contract.view.BannerTracker;

import com.jess.arms.di.component.AppComponent;
import com.lansator.live.mvp.model.LiveMainModel;
import com.lansator.live.mvp.presenter.MainPresenter;
import com.lansator.live.mvp.ui.activity.c2c.VideoMatchActivity;

import dagger.internal.Preconditions;

/**
 * Gives the video match screen a MainPresenter over a LiveMainModel of the app's repository and
 * the screen itself as the view.
 */
public final class DaggerChatComponent {
    public final AppComponent appComponent;

    public final BannerTracker view;

    public DaggerChatComponent(AppComponent appComponent, BannerTracker view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(VideoMatchActivity videoMatchActivity) {
        MainPresenter presenter = new MainPresenter(new LiveMainModel(appComponent.repositoryManager()), view);
        presenter.errorHandler = appComponent.rxErrorHandler();
        videoMatchActivity.presenter = presenter;
    }

    public static final class Builder {
        public AppComponent appComponent;

        public BannerTracker view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BannerTracker view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerChatComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, BannerTracker.class);
            return new DaggerChatComponent(appComponent, view);
        }
    }
}
