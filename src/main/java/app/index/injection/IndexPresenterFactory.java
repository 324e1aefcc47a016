/*
 * Dagger factory that builds an IndexPresenter in two stages. First it constructs the presenter
 * from the model and view providers. Then it sets four more fields through the static setters in
 * PresenterInjector. Each get() call pulls from all six providers and returns a new presenter.
 */
package app.index.injection;

import android.app.Application;

import framework.ui.stack.manager.ActivityStackManager;
import com.jess.arms.integration.AppManager;
import app.index.repository.IndexDataSource;
import app.index.repository.PresenterMembersInjector;

import com.lansator.needou.index.mvp.presenter.IndexPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenterFactory implements Factory<IndexPresenter> {
  public final Provider<IndexDataSource> modelProvider;

  /**
   * Supplies the view side of the presenter. PresenterMembersInjector is an IView, and it is
   * passed as the second constructor argument.
   */
  public final Provider<PresenterMembersInjector> dataProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppManager> appManagerProvider;

  public final Provider<ActivityStackManager> userManagerProvider;

  public IndexPresenterFactory(Provider<IndexDataSource> modelProvider,
      Provider<PresenterMembersInjector> dataProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ActivityStackManager> userManagerProvider) {
    this.modelProvider = modelProvider;
    this.dataProvider = dataProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * The four fields are set only after construction. While the IndexPresenter constructor runs,
   * the error handler, application and both managers are therefore still unset by this factory.
   */
  @Override
  public IndexPresenter get() {
    IndexPresenter instance =
        newIndexPresenter(modelProvider.get(), dataProvider.get());
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    PresenterInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * Builds a presenter without the four field injections, so those fields keep their default
   * values unless set afterwards.
   */
  public static IndexPresenter newIndexPresenter(IndexDataSource model,
      PresenterMembersInjector data) {
    return new IndexPresenter(model, data);
  }

  /**
   * Static entry point that gives the same result as calling the constructor.
   */
  public static IndexPresenterFactory create(Provider<IndexDataSource> modelProvider,
      Provider<PresenterMembersInjector> dataProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ActivityStackManager> userManagerProvider) {
    return new IndexPresenterFactory(modelProvider, dataProvider, errorHandlerProvider,
        applicationProvider, appManagerProvider, userManagerProvider);
  }
}
