package app.user.di;

import app.sdk.module.page.mvp.view.ActivityModule;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.activity.PayResultActivity;

import dagger.internal.Preconditions;

/**
 * Gives a user screen a UserInfoPresenter over the app's repository with the screen as its view.
 */
public final class UserComponent {
    private final AppComponent appComponent;

    private final ActivityModule view;

    private UserComponent(AppComponent appComponent, ActivityModule view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PayResultActivity payResultActivity) {
        payResultActivity.presenter = new UserInfoPresenter(appComponent.repositoryManager(), appComponent.rxErrorHandler(), view);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private ActivityModule view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ActivityModule view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public UserComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ActivityModule.class);
            return new UserComponent(appComponent, view);
        }
    }
}
