/*
 * Sets the four injectable fields of an existing MainPresenter by direct assignment, one static
 * method per field, as MainPresenterFactory.get does after construction. There are no checks, so
 * each call overwrites the earlier value, null included.
 */
package presenter;


import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.lansator.needou.message.mvp.presenter.MainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector {
  public static void injectErrorHandler(MainPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectHelper(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The AppManager argument goes into the field named activityStackManager.
   */
  public static void injectDependency(MainPresenter instance,
      AppManager activityStackManager) {
    instance.activityStackManager = activityStackManager;
  }
}
