package presenter;

import app.common.framework.image.loader.ImageLoader2;
import app.common.framework.manager.ActivityStackManager;

import android.app.Application;

import com.lansator.needou.message.mvp.presenter.MainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import tSsT.SsstSTs_2;

/**
 * Static setters that write directly into MainPresenter fields. They do no null check, so a null
 * argument leaves the field null, and a second call overwrites the earlier value.
 */
public final class MainPresenterMembersInjector implements SsstSTs_2<MainPresenter> {
  public static void injectErrorHandler(MainPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectHelper(MainPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDependency(MainPresenter instance,
      ActivityStackManager activityStackManager) {
    instance.activityStackManager = activityStackManager;
  }
}
