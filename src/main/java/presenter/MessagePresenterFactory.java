/*
 * Builds MessagePresenter instances for Dagger in the same two steps as MainPresenterFactory. The
 * constructor takes an ActivityDelegate view and a ChatEventTracker model.
 * MessagePresenterMembersInjector then sets the error handler, application, image loader and
 * ActivityStackManager fields. Each get() returns a new presenter and takes one value from every
 * provider.
 */
package presenter;

import framework.ui.stack.manager.ActivityStackManager;
import app.feature.message.chat.mvp.contract.ActivityDelegate;
import core.module.common.message.contract.view.ChatEventTracker;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> helperProvider;
  /**
   * Supplies the ActivityStackManager that injectDependency writes into the presenter.
   */
  public final Provider<ActivityStackManager> dependencyProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<ChatEventTracker> modelProvider;
  public final Provider<ActivityDelegate> viewProvider;

  /**
   * The parameter order (view, model, error handler, application, helper, dependency) differs from
   * the field order, and create passes its arguments in this same order.
   */
  public MessagePresenterFactory(Provider<ActivityDelegate> viewProvider,
      Provider<ChatEventTracker> modelProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> helperProvider, Provider<ActivityStackManager> dependencyProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.helperProvider = helperProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public MessagePresenter get() {
    // Construction comes before injection, so the four injected fields are still unset while the
    // MessagePresenter constructor runs.
    MessagePresenter instance = newMessagePresenter(viewProvider.get(), modelProvider.get());
    MessagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MessagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MessagePresenterMembersInjector.injectHelper(instance, helperProvider.get());
    MessagePresenterMembersInjector.injectDependency(instance, dependencyProvider.get());
    return instance;
  }

  public static MessagePresenterFactory create(Provider<ActivityDelegate> viewProvider,
      Provider<ChatEventTracker> modelProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> helperProvider, Provider<ActivityStackManager> dependencyProvider) {
    return new MessagePresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, helperProvider, dependencyProvider);
  }

  /**
   * Builds a presenter without field injection; its four injectable fields stay unset unless they
   * are filled through MessagePresenterMembersInjector.
   */
  public static MessagePresenter newMessagePresenter(ActivityDelegate view,
      ChatEventTracker model) {
    return new MessagePresenter(view, model);
  }
}
