/*
 * Builds MainPresenter instances for Dagger. get() constructs the presenter from the view and
 * model providers, then fills its error handler, application, image loader and app manager fields
 * through MainPresenterMembersInjector. Each get() creates a new presenter and calls each of the
 * six providers once, so any sharing of instances is left to the providers themselves.
 */
package presenter;

import lib.module.common.mvp.contract.view.MessageDependencies;
import app.feature.message.chat.mvp.contract.Providers;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.lansator.needou.message.mvp.presenter.MainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> helperProvider;

  public final Provider<AppManager> dependencyProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<MessageDependencies> modelProvider;

  public final Provider<Providers> viewProvider;

  /**
   * The parameter order (view, model, error handler, application, helper, dependency) differs from
   * the field order, and create must pass its arguments in this same order.
   */
  public MainPresenterFactory(Provider<Providers> viewProvider,
      Provider<MessageDependencies> modelProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> helperProvider, Provider<AppManager> dependencyProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.helperProvider = helperProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public MainPresenter get() {
    // Construction comes first and the four injected fields are set afterwards, so they are still
    // null while the MainPresenter constructor runs.
    MainPresenter instance = newMainPresenter(viewProvider.get(), modelProvider.get());
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectHelper(instance, helperProvider.get());
    MainPresenterMembersInjector.injectDependency(instance, dependencyProvider.get());
    return instance;
  }

  public static MainPresenterFactory create(Provider<Providers> viewProvider,
      Provider<MessageDependencies> modelProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> helperProvider, Provider<AppManager> dependencyProvider) {
    return new MainPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, helperProvider, dependencyProvider);
  }

  /**
   * Builds a presenter without field injection; its four injectable fields stay unset unless they
   * are filled through MainPresenterMembersInjector.
   */
  public static MainPresenter newMainPresenter(Providers view,
      MessageDependencies model) {
    return new MainPresenter(view, model);
  }
}
