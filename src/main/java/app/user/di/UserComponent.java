package app.user.di;

import app.sdk.module.page.mvp.view.ActivityModule;
import lib.app.module.user.contract.view.UserModule;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.user.mvp.presenter.MinePresenter;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.activity.PayResultActivity;
import com.lansator.needou.user.mvp.ui.fragment.FastPayDialogFragment;

import dagger.internal.Preconditions;

/**
 * Gives a user screen its presenter over the app's repository with the screen as its view: a
 * UserInfoPresenter to a user page, a MinePresenter to a top-up screen.
 */
public final class UserComponent {
    private final AppComponent appComponent;

    private final Object view;

    private UserComponent(AppComponent appComponent, Object view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PayResultActivity payResultActivity) {
        payResultActivity.presenter = new UserInfoPresenter(appComponent.repositoryManager(), appComponent.rxErrorHandler(), (ActivityModule) view);
    }

    public void inject(FastPayDialogFragment fastPayDialogFragment) {
        fastPayDialogFragment.presenter = new MinePresenter(appComponent.repositoryManager(), appComponent.rxErrorHandler(), (UserModule) view);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Object view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ActivityModule view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder view(UserModule view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public UserComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, Object.class);
            return new UserComponent(appComponent, view);
        }
    }
}
