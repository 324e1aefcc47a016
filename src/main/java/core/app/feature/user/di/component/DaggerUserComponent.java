package core.app.feature.user.di.component;

import core.app.feature.user.ui.contract.UserInfoView;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.user.mvp.model.UserInfoModel;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.fragment.BuyVideoChatCardFragment;

import dagger.internal.Preconditions;

/**
 * Gives each user screen a UserInfoPresenter over a UserInfoModel of the app's repository and the
 * screen itself as the view.
 */
public final class DaggerUserComponent {
    private final AppComponent appComponent;

    private final UserInfoView view;

    private DaggerUserComponent(AppComponent appComponent, UserInfoView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    private UserInfoPresenter userInfoPresenter() {
        UserInfoPresenter presenter = new UserInfoPresenter(new UserInfoModel(appComponent.repositoryManager()), view);
        presenter.errorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    public void inject(BuyVideoChatCardFragment fragment) {
        fragment.presenter = userInfoPresenter();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private UserInfoView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder fragment(UserInfoView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerUserComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, UserInfoView.class);
            return new DaggerUserComponent(appComponent, view);
        }
    }
}
