package presenter;

import app.common.framework.image.loader.ImageLoader2;
import app.common.framework.manager.ActivityStackManager;
import app.feature.message.chat.mvp.contract.MessageDependencies;
import app.feature.message.chat.mvp.contract.Providers;

import android.app.Application;

import com.lansator.needou.message.mvp.presenter.MainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import tSsT.TtSsTtStss.SsstSTs_2;

import ttTTstTtSs.tssTS.tssTS_2;

/**
 * Builds a MainPresenter from six sources. Every get() call constructs a new presenter and calls
 * get() on each source again, so nothing is cached here.
 */
public final class MainPresenterFactory implements SsstSTs_2<MainPresenter> {
  public final tssTS_2<Application> applicationProvider;

  public final tssTS_2<ImageLoader2> helperProvider;

  public final tssTS_2<ActivityStackManager> dependencyProvider;

  public final tssTS_2<RxErrorHandler> errorHandlerProvider;

  public final tssTS_2<MessageDependencies> modelProvider;

  public final tssTS_2<Providers> viewProvider;

  public MainPresenterFactory(tssTS_2<Providers> viewProvider,
      tssTS_2<MessageDependencies> modelProvider, tssTS_2<RxErrorHandler> errorHandlerProvider,
      tssTS_2<Application> applicationProvider, tssTS_2<ImageLoader2> helperProvider, tssTS_2<ActivityStackManager> dependencyProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.helperProvider = helperProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public MainPresenter get() {
    // Only the view and model go through the constructor. The other four fields are assigned after
    // it returns, so the presenter's constructor runs before errorHandler, application,
    // imageLoader and activityStackManager are set.
    MainPresenter instance = newMainPresenter(viewProvider.get(), modelProvider.get());
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectHelper(instance, helperProvider.get());
    MainPresenterMembersInjector.injectDependency(instance, dependencyProvider.get());
    return instance;
  }

  /**
   * Takes its arguments in the same order as the constructor: view, model, error handler,
   * application, helper, dependency.
   */
  public static MainPresenterFactory create(tssTS_2<Providers> viewProvider,
      tssTS_2<MessageDependencies> modelProvider, tssTS_2<RxErrorHandler> errorHandlerProvider,
      tssTS_2<Application> applicationProvider, tssTS_2<ImageLoader2> helperProvider, tssTS_2<ActivityStackManager> dependencyProvider) {
    return new MainPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, helperProvider, dependencyProvider);
  }

  /**
   * Passes constructor arguments only. The four injected fields stay unassigned unless the caller
   * sets them afterwards.
   */
  public static MainPresenter newMainPresenter(Providers view,
      MessageDependencies model) {
    return new MainPresenter(view, model);
  }
}
