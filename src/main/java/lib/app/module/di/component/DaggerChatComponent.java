package lib.app.module.di.component;

import lib.app.module.contract.view.ChatNavigator;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.mvp.presenter.MainPresenter;
import com.lansator.needou.mvp.ui.fragment.WebPopFragment;

import dagger.internal.Preconditions;

/**
 * Gives the app module's screens a MainPresenter with the screen itself as the view.
 */
public final class DaggerChatComponent {
    public final AppComponent appComponent;

    public final ChatNavigator view;

    public DaggerChatComponent(AppComponent appComponent, ChatNavigator view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WebPopFragment webPopFragment) {
        webPopFragment.presenter = new MainPresenter(view, appComponent.application());
    }

    public static final class Builder {
        public AppComponent appComponent;

        public ChatNavigator view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ChatNavigator view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerChatComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ChatNavigator.class);
            return new DaggerChatComponent(appComponent, view);
        }
    }
}
