/*
 * Wires the login screens to one shared presenter per component instance. A builder collects a
 * login callback and an application-level component, then the constructor turns these into
 * providers. The providers pull configuration, Gson, the Application, the error handler, the image
 * loader and the activity stack manager from the application component, and feed them into a
 * cached model and a cached presenter. Each screen-specific inject call then hands that presenter
 * to the screen through LoginInjector. The builder must have both inputs set before build, and
 * initialize runs once, from the constructor, before any inject call.
 */
package app.login.di;

import app.feature.account.base.ui.LoginInjector;
import app.login.api.LoginCallback;
import app.feature.account.login.mvp.presenter.LoginPresenterFactory;
import app.framework.core.di.component.AppComponent;
import app.framework.core.image.loader.ImageLoader;
import app.framework.core.manager.ActivityStackManager;
import app.framework.core.manager.AppConfig;

import android.app.Application;

import com.google.gson.Gson;
import com.lansator.needou.login.mvp.model.LoginModel;
import com.lansator.needou.login.mvp.model.LoginModel_Factory;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;
import com.lansator.needou.login.mvp.ui.activity.AuthResultActivity;
import com.lansator.needou.login.mvp.ui.activity.CompleteInfoActivity;
import com.lansator.needou.login.mvp.ui.activity.CountryCodeActivity;
import com.lansator.needou.login.mvp.ui.activity.DeveloperSettingActivity;
import com.lansator.needou.login.mvp.ui.activity.ForgetPasswordActivity;
import com.lansator.needou.login.mvp.ui.activity.FriendshipSettingsActivity;
import com.lansator.needou.login.mvp.ui.activity.GirlAuthNameIdActivity;
import com.lansator.needou.login.mvp.ui.activity.GirlAuthPhoneActivity;
import com.lansator.needou.login.mvp.ui.activity.GirlUpLoadAvatorActivity;
import com.lansator.needou.login.mvp.ui.activity.LoginActivity;
import com.lansator.needou.login.mvp.ui.activity.MobileBindActivity;
import com.lansator.needou.login.mvp.ui.activity.MobileLoginActivity;
import com.lansator.needou.login.mvp.ui.activity.NewRealPersonActivity;
import com.lansator.needou.login.mvp.ui.activity.PxOneActivity;
import com.lansator.needou.login.mvp.ui.activity.SetNewPasswordActivity;
import com.lansator.needou.login.mvp.ui.activity.SetPasswordActivity;
import com.lansator.needou.login.mvp.ui.activity.SexErrorDialogActivity;
import com.lansator.needou.login.mvp.ui.activity.SexVerifyModifyManDialogActivity;
import com.lansator.needou.login.mvp.ui.activity.UserVertifyDialogActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component implementation that owns the provider graph; each field is filled once by initialize
 * and read afterwards by the inject methods.
 */
public final class LoginComponentImpl implements LoginComponent {
    /**
     * Adapter provider that reads AppConfig from the application component on every get(), with no
     * caching of its own.
     */
    public Provider<AppConfig> appConfigProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the model and later calls on this
     * component return that same model.
     */
    public Provider<LoginModel> loginModel;

    /**
     * Returns the exact callback object passed to the builder, not a copy or a new instance.
     */
    public Provider<LoginCallback> moduleProvider;

    public Provider<RxErrorHandler> errorHandlerProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<ActivityStackManager> serviceProvider;

    /**
     * Cached through DoubleCheck, so every screen injected by this component receives the same
     * presenter. For example, injecting LoginActivity and then MobileLoginActivity gives both the
     * single presenter built on the first get().
     */
    public Provider<LoginPresenter> loginPresenter;

    /**
     * The builder is the intended entry point because it has already rejected a null callback or
     * component. Calling this constructor directly skips those checks.
     */
    public LoginComponentImpl(AppComponent appComponent, LoginCallback moduleParam) {

        initialize(appComponent, moduleParam);

    }

    /**
     * Each call returns a fresh builder with both inputs unset, so build() fails until module and
     * setComponent have been called.
     */
    public static LoginComponent.LoginComponentBuilder newBuilder() {
        return new LoginComponentBuilderImpl();
    }

    /**
     * Assignment order matters: the model and presenter factories receive the provider fields by
     * value. Any field read before it is assigned would be passed as null. The adapter providers
     * only store the application component here and query it later, inside get().
     */
    public final void initialize(final AppComponent appComponent, final LoginCallback moduleParam) {
        this.appConfigProvider = new AppConfigProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model depends on the config, Gson and Application providers assigned just above, so
        // those assignments must come first.
        this.loginModel = DoubleCheck
                .provider(LoginModel_Factory.create(appConfigProvider, gsonProvider, applicationProvider));
        // InstanceFactory rejects a null instance, which is a second guard behind the builder's
        // own null check.
        this.moduleProvider = InstanceFactory.create(moduleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.serviceProvider = new ServiceProvider(appComponent);
        // The presenter factory receives the cached model provider, so the presenter and any later
        // model lookups share one model instance per component.
        this.loginPresenter = DoubleCheck.provider(LoginPresenterFactory.create(loginModel, moduleProvider,
                errorHandlerProvider, applicationProvider, imageLoaderProvider, serviceProvider));
    }

    /**
     * Each public inject method delegates to its matching Members helper and discards the returned
     * instance. Adding a screen therefore needs both an interface method here and a helper below.
     */
    @Override
    public void injectSexErrorDialog(SexErrorDialogActivity activity) {
        injectSexErrorDialogMembers(activity);
    }

    @Override
    public void injectDeveloperSetting(DeveloperSettingActivity activity) {
        injectDeveloperSettingMembers(activity);
    }

    @Override
    public void injectFriendshipSettings(FriendshipSettingsActivity activity) {
        injectFriendshipSettingsMembers(activity);
    }

    @Override
    public void injectGirlAuthPhone(GirlAuthPhoneActivity activity) {
        injectGirlAuthPhoneMembers(activity);
    }

    @Override
    public void injectSexVerifyModifyManDialog(SexVerifyModifyManDialogActivity activity) {
        injectSexVerifyModifyManDialogMembers(activity);
    }

    @Override
    public void injectUserVertifyDialog(UserVertifyDialogActivity activity) {
        injectUserVertifyDialogMembers(activity);
    }

    @Override
    public void injectPxOne(PxOneActivity activity) {
        injectPxOneMembers(activity);
    }

    @Override
    public void injectGirlUpLoadAvator(GirlUpLoadAvatorActivity activity) {
        injectGirlUpLoadAvatorMembers(activity);
    }

    @Override
    public void injectAuthResult(AuthResultActivity activity) {
        injectAuthResultMembers(activity);
    }

    @Override
    public void injectCompleteInfo(CompleteInfoActivity activity) {
        injectCompleteInfoMembers(activity);
    }

    @Override
    public void injectCountryCode(CountryCodeActivity activity) {
        injectCountryCodeMembers(activity);
    }

    @Override
    public void injectForgetPassword(ForgetPasswordActivity activity) {
        injectForgetPasswordMembers(activity);
    }

    @Override
    public void injectSetPassword(SetPasswordActivity activity) {
        injectSetPasswordMembers(activity);
    }

    @Override
    public void injectSetNewPassword(SetNewPasswordActivity activity) {
        injectSetNewPasswordMembers(activity);
    }

    @Override
    public void injectNewRealPerson(NewRealPersonActivity activity) {
        injectNewRealPersonMembers(activity);
    }

    @Override
    public void injectGirlAuthNameId(GirlAuthNameIdActivity activity) {
        injectGirlAuthNameIdMembers(activity);
    }

    @Override
    public void injectMobileBind(MobileBindActivity activity) {
        injectMobileBindMembers(activity);
    }

    @Override
    public void injectMobileLogin(MobileLoginActivity activity) {
        injectMobileLoginMembers(activity);
    }

    @Override
    public void injectLogin(LoginActivity activity) {
        injectLoginMembers(activity);
    }

    /**
     * The first helper to run triggers creation of the presenter. Every helper returns the same
     * activity it received, so callers can chain on it.
     */
    public final SexErrorDialogActivity injectSexErrorDialogMembers(SexErrorDialogActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final DeveloperSettingActivity injectDeveloperSettingMembers(DeveloperSettingActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final FriendshipSettingsActivity injectFriendshipSettingsMembers(
            FriendshipSettingsActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final SexVerifyModifyManDialogActivity injectSexVerifyModifyManDialogMembers(
            SexVerifyModifyManDialogActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final UserVertifyDialogActivity injectUserVertifyDialogMembers(
            UserVertifyDialogActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final GirlAuthPhoneActivity injectGirlAuthPhoneMembers(GirlAuthPhoneActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final PxOneActivity injectPxOneMembers(PxOneActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final GirlUpLoadAvatorActivity injectGirlUpLoadAvatorMembers(
            GirlUpLoadAvatorActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final AuthResultActivity injectAuthResultMembers(AuthResultActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final CompleteInfoActivity injectCompleteInfoMembers(CompleteInfoActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final CountryCodeActivity injectCountryCodeMembers(CountryCodeActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final ForgetPasswordActivity injectForgetPasswordMembers(ForgetPasswordActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final SetPasswordActivity injectSetPasswordMembers(SetPasswordActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final SetNewPasswordActivity injectSetNewPasswordMembers(SetNewPasswordActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final NewRealPersonActivity injectNewRealPersonMembers(NewRealPersonActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final GirlAuthNameIdActivity injectGirlAuthNameIdMembers(GirlAuthNameIdActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final MobileBindActivity injectMobileBindMembers(MobileBindActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    public final MobileLoginActivity injectMobileLoginMembers(MobileLoginActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    /**
     * Same pattern as the other helpers. Changing what an activity receives means changing
     * LoginInjector or the presenter provider, because these helpers only forward the call.
     */
    public final LoginActivity injectLoginMembers(LoginActivity instance) {
        LoginInjector.inject(instance, loginPresenter.get());
        return instance;
    }

    /**
     * Mutable builder: setters can be called repeatedly and the last value wins. Each build()
     * creates a separate component with its own cached model and presenter.
     */
    public static final class LoginComponentBuilderImpl implements
            LoginComponent.LoginComponentBuilder {
        /**
         * Login callback that build() passes to the component constructor; it stays null until
         * module() is called.
         */
        public LoginCallback module;

        /**
         * Application-level component that supplies every shared dependency; it stays null until
         * setComponent() is called.
         */
        public AppComponent component;

        public LoginComponentBuilderImpl() {
        }

        @Override
        public LoginComponentBuilderImpl module(LoginCallback moduleParam) {
            // Fails fast with a NullPointerException at the setter, so a null callback is reported
            // where it was passed rather than at build().
            this.module = Preconditions.checkNotNull(moduleParam);
            return this;
        }

        @Override
        public LoginComponentBuilderImpl setComponent(AppComponent appComponentParam) {
            // Same fast failure as module(): a null application component is rejected at the point
            // it is supplied.
            this.component = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        @Override
        public LoginComponent build() {
            // Throws IllegalStateException naming LoginCallback if module() was never called. This
            // is checked before the component requirement, so a builder missing both inputs
            // reports the callback first.
            Preconditions.checkBuilderRequirement(module, LoginCallback.class);
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            // Argument order differs from the setter order: the application component comes first
            // and the callback second, matching the constructor signature.
            return new LoginComponentImpl(component, module);
        }
    }

    /**
     * Adapts a single application-component accessor into a Provider, so the cached factories can
     * depend on it lazily.
     */
    public static class AppConfigProvider implements Provider<AppConfig> {
        public final AppComponent appComponent;

        public AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig get() {
            // A null returned by the application component becomes a NullPointerException here, at
            // the first dependent get(), rather than a silent null inside the model.
            return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // Queried anew on each get(). Only the model above is cached, so reuse of one Gson
            // instance depends on what the application component returns.
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Not cached here. The presenter reads it once, at the moment the presenter is first
            // built.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ServiceProvider implements Provider<ActivityStackManager> {
        public final AppComponent appComponent;

        public ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityStackManager get() {
            // The provider is named after a service, but it yields the activity stack manager and
            // passes the same null check as the other adapters.
            return Preconditions.checkNotNull(appComponent.activityStackManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
