/*
 * Hands each user screen a presenter built from one AppComponent and one UserInfoView. Most
 * screens get a new UserInfoPresenter over a new UserInfoModel on the repository manager, with the
 * error handler set on its field. The fast-pay fragment instead gets a MinePresenter built from
 * the repository manager, error handler and view. The Builder needs both values before build.
 */
package core.app.feature.user.di.component;

import core.app.feature.user.ui.contract.UserInfoView;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.user.mvp.model.UserInfoModel;
import com.lansator.needou.user.mvp.presenter.MinePresenter;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.activity.GoldCardActivity;
import com.lansator.needou.user.mvp.ui.activity.PayResultActivity;
import com.lansator.needou.user.mvp.ui.activity.UserDetailActivity;
import com.lansator.needou.user.mvp.ui.dialog.IntimacySuggestionDialog;
import com.lansator.needou.user.mvp.ui.fragment.BuyGuardianDialogFragment;
import com.lansator.needou.user.mvp.ui.fragment.BuyVideoChatCardFragment;
import com.lansator.needou.user.mvp.ui.fragment.FastPayDialogFragment;

import dagger.internal.Preconditions;

/**
 * Gives each user screen a UserInfoPresenter over a UserInfoModel of the app's repository, or a
 * top-up screen a MinePresenter, with the screen itself as the view.
 */
public final class DaggerUserComponent {
    private final AppComponent appComponent;

    /**
     * The single view that every presenter made by this component reports to.
     */
    private final UserInfoView view;

    private DaggerUserComponent(AppComponent appComponent, UserInfoView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a new presenter and model on each call and caches nothing, so two injections get
     * separate presenters that share only the view.
     */
    private UserInfoPresenter userInfoPresenter() {
        UserInfoPresenter presenter = new UserInfoPresenter(new UserInfoModel(appComponent.repositoryManager()), view);
        presenter.errorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    public void inject(BuyVideoChatCardFragment fragment) {
        fragment.presenter = userInfoPresenter();
    }

    public void inject(PayResultActivity activity) {
        activity.presenter = userInfoPresenter();
    }

    public void inject(UserDetailActivity activity) {
        activity.presenter = userInfoPresenter();
    }

    public void inject(IntimacySuggestionDialog dialog) {
        dialog.presenter = userInfoPresenter();
    }

    public void inject(FastPayDialogFragment fragment) {
        // Unlike the other screens, this one gets a MinePresenter with the repository manager and
        // error handler passed to its constructor, and no UserInfoModel.
        fragment.presenter = new MinePresenter(appComponent.repositoryManager(), appComponent.rxErrorHandler(), view);
    }

    public void inject(GoldCardActivity activity) {
        activity.presenter = userInfoPresenter();
    }

    public void inject(BuyGuardianDialogFragment fragment) {
        fragment.presenter = userInfoPresenter();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private UserInfoView view;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws at once on null, so a null fails here rather than at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Despite the name, this accepts any UserInfoView, and it becomes the view of every
         * presenter this component makes.
         */
        public Builder fragment(UserInfoView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * If either setter was never called, checkBuilderRequirement throws IllegalStateException
         * naming the missing type.
         */
        public DaggerUserComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, UserInfoView.class);
            return new DaggerUserComponent(appComponent, view);
        }
    }
}
