package presenter;

import app.common.framework.image.loader.ImageLoader2;
import app.common.framework.manager.ActivityStackManager;
import app.feature.message.chat.mvp.contract.ActivityDelegate;
import app.feature.message.chat.mvp.contract.ChatEventTracker;

import android.app.Application;

import com.lansator.needou.message.mvp.presenter.MessagePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import tSsT.TtSsTtStss.SsstSTs_2;

import ttTTstTtSs.tssTS.tssTS_2;

/**
 * Builds a MessagePresenter from six sources. Every get() call constructs a new presenter and
 * calls get() on each source again, so nothing is cached here.
 */
public final class MessagePresenterFactory implements SsstSTs_2<MessagePresenter> {
  public final tssTS_2<Application> applicationProvider;
  public final tssTS_2<ImageLoader2> helperProvider;
  public final tssTS_2<ActivityStackManager> dependencyProvider;
  public final tssTS_2<RxErrorHandler> errorHandlerProvider;
  public final tssTS_2<ChatEventTracker> modelProvider;
  public final tssTS_2<ActivityDelegate> viewProvider;

  public MessagePresenterFactory(tssTS_2<ActivityDelegate> viewProvider,
      tssTS_2<ChatEventTracker> modelProvider, tssTS_2<RxErrorHandler> errorHandlerProvider,
      tssTS_2<Application> applicationProvider, tssTS_2<ImageLoader2> helperProvider, tssTS_2<ActivityStackManager> dependencyProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.helperProvider = helperProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public MessagePresenter get() {
    // Only the view and model go through the constructor. The other four fields are assigned after
    // it returns, so the presenter's constructor runs before errorHandler, application,
    // imageLoader and activityStackManager are set.
    MessagePresenter instance = newMessagePresenter(viewProvider.get(), modelProvider.get());
    MessagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MessagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MessagePresenterMembersInjector.injectHelper(instance, helperProvider.get());
    MessagePresenterMembersInjector.injectDependency(instance, dependencyProvider.get());
    return instance;
  }

  /**
   * Takes its arguments in the same order as the constructor: view, model, error handler,
   * application, helper, dependency.
   */
  public static MessagePresenterFactory create(tssTS_2<ActivityDelegate> viewProvider,
      tssTS_2<ChatEventTracker> modelProvider, tssTS_2<RxErrorHandler> errorHandlerProvider,
      tssTS_2<Application> applicationProvider, tssTS_2<ImageLoader2> helperProvider, tssTS_2<ActivityStackManager> dependencyProvider) {
    return new MessagePresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, helperProvider, dependencyProvider);
  }

  /**
   * Passes constructor arguments only. The four injected fields stay unassigned unless the caller
   * sets them afterwards, as get() does.
   */
  public static MessagePresenter newMessagePresenter(ActivityDelegate view,
      ChatEventTracker model) {
    return new MessagePresenter(view, model);
  }
}
