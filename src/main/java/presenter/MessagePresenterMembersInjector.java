/*
 * Assigns each injectable MessagePresenter field through its own static method, writing straight
 * into the field; MessagePresenterFactory.get calls these right after construction. There are no
 * checks, so a null argument is stored as given and a repeated call overwrites the earlier value.
 */
package presenter;

import framework.ui.stack.manager.ActivityStackManager;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenterMembersInjector {
  public static void injectErrorHandler(MessagePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MessagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectHelper(MessagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Unlike the MainPresenter version, the stack manager here is an ActivityStackManager rather
   * than an AppManager.
   */
  public static void injectDependency(MessagePresenter instance,
      ActivityStackManager activityStackManager) {
    instance.activityStackManager = activityStackManager;
  }
}
