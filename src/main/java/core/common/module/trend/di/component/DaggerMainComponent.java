/*
 * Builds presenters for the trend screens from one AppComponent and one view, stored as Object.
 * The three fragments each get a new TrendPresenter, with the view cast to the imported
 * BannerTracker. The big-image activity gets a MainPresenter, with the view cast to ChatNavigator
 * and the application passed in. Both view overloads on the Builder store into the same field, so
 * the last call wins, and only the cast at inject time checks the view's type.
 */
package core.common.module.trend.di.component;

import core.common.module.trend.contract.view.ChatNavigator;
import lib.app.module.trend.contract.view.BannerTracker;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.trend.mvp.model.TrendModel;
import com.lansator.needou.trend.mvp.presenter.MainPresenter;
import com.lansator.needou.trend.mvp.presenter.TrendPresenter;
import com.lansator.needou.trend.mvp.ui.activity.AlbumBigImageActivity;
import com.lansator.needou.trend.mvp.ui.fragment.TrendContentFragment;
import com.lansator.needou.trend.mvp.ui.fragment.TrendFragment;
import com.lansator.needou.trend.mvp.ui.fragment.UserSignDialogFragment;

import dagger.internal.Preconditions;

/**
 * Gives the trend screens their presenter over a TrendModel, with the screen itself as the view.
 */
public final class DaggerMainComponent {
    public final AppComponent appComponent;

    public final Object view;

    public DaggerMainComponent(AppComponent appComponent, Object view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(TrendFragment trendFragment) {
        trendFragment.presenter = trendPresenter();
    }

    public void inject(TrendContentFragment trendContentFragment) {
        trendContentFragment.presenter = trendPresenter();
    }

    public void inject(UserSignDialogFragment userSignDialogFragment) {
        userSignDialogFragment.presenter = trendPresenter();
    }

    public void inject(AlbumBigImageActivity albumBigImageActivity) {
        // Throws ClassCastException unless the view given to the builder is also a ChatNavigator.
        MainPresenter presenter = new MainPresenter(new TrendModel(appComponent.repositoryManager()), (ChatNavigator) view,
                appComponent.application());
        presenter.errorHandler = appComponent.rxErrorHandler();
        albumBigImageActivity.presenter = presenter;
    }

    private TrendPresenter trendPresenter() {
        // Throws ClassCastException unless the view is also the imported BannerTracker. Each call
        // makes a new presenter and model.
        TrendPresenter presenter = new TrendPresenter(new TrendModel(appComponent.repositoryManager()), (BannerTracker) view);
        presenter.errorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Object view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores into the same field as the ChatNavigator overload, replacing any view set before.
         */
        public Builder view(BannerTracker view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder view(ChatNavigator view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerMainComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Checking against Object.class only confirms that some view was set, whichever
            // overload set it.
            Preconditions.checkBuilderRequirement(view, Object.class);
            return new DaggerMainComponent(appComponent, view);
        }
    }
}
