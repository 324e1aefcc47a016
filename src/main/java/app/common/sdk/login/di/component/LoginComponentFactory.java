/*
 * Builder-style object that stores an AppComponent and a LoginCallback view, then fills the
 * presenter field of each login activity. The two setters return the same object, and build
 * returns it unchanged. Each inject call goes through presenter(), which builds a fresh LoginModel
 * and LoginPresenter from the stored values. appComponent must therefore be set before any inject
 * call.
 */
package app.common.sdk.login.di.component;

import app.feature.account.base.ui.LoginInjector;
import app.feature.account.login.mvp.presenter.LoginPresenterFactory;
import app.login.api.LoginCallback;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.login.mvp.model.LoginModel;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;
import com.lansator.needou.login.mvp.ui.activity.AuthResultActivity;
import com.lansator.needou.login.mvp.ui.activity.CompleteInfoActivity;
import com.lansator.needou.login.mvp.ui.activity.ForgetPasswordActivity;
import com.lansator.needou.login.mvp.ui.activity.GirlUploadPhotoActivity;
import com.lansator.needou.login.mvp.ui.activity.LoginActivity;
import com.lansator.needou.login.mvp.ui.activity.MobileLoginActivity;

import framework.ui.stack.manager.ActivityStackManager;

/**
 * Sets a login screen up with its presenter over a new LoginModel.
 */
public final class LoginComponentFactory {
    private AppComponent appComponent;
    private LoginCallback view;

    public static LoginComponentFactory builder() {
        return new LoginComponentFactory();
    }

    public LoginComponentFactory appComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        return this;
    }

    public LoginComponentFactory view(LoginCallback view) {
        this.view = view;
        return this;
    }

    /**
     * Nothing is checked here. A missing appComponent only shows up as a NullPointerException in
     * the first inject call.
     */
    public LoginComponentFactory build() {
        return this;
    }

    /**
     * Each overload hands a presenter of its own to LoginInjector. Two activities injected by the
     * same factory never share a presenter or a model.
     */
    public void inject(CompleteInfoActivity activity) {
        LoginInjector.inject(activity, presenter());
    }

    public void inject(LoginActivity activity) {
        LoginInjector.inject(activity, presenter());
    }

    public void inject(MobileLoginActivity activity) {
        LoginInjector.inject(activity, presenter());
    }

    public void inject(ForgetPasswordActivity activity) {
        LoginInjector.inject(activity, presenter());
    }

    public void inject(AuthResultActivity activity) {
        LoginInjector.inject(activity, presenter());
    }

    public void inject(GirlUploadPhotoActivity activity) {
        LoginInjector.inject(activity, presenter());
    }

    /**
     * The activity stack manager comes from casting appComponent.appManager(). If that object is
     * not an ActivityStackManager, the cast throws ClassCastException.
     */
    private LoginPresenter presenter() {
        LoginModel model = new LoginModel(appComponent.repositoryManager());
        // Calling get() runs the factory at once, so the view and the AppComponent getters are
        // read now rather than later.
        return LoginPresenterFactory.create(() -> model, () -> view, appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader,
                () -> (ActivityStackManager) appComponent.appManager()).get();
    }
}
