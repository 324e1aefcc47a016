/*
 * Static setters that write a given value straight into a public field of IndexPresenter.
 * IndexPresenterFactory calls them right after construction.
 */
package app.index.injection;

import android.app.Application;

import framework.ui.stack.manager.ActivityStackManager;
import com.jess.arms.integration.AppManager;

import com.lansator.needou.index.mvp.presenter.IndexPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterInjector implements MembersInjector<IndexPresenter> {
    /**
     * The instance-based MembersInjector route throws. Injection therefore goes only through the
     * static setters below.
     */
    @Override
    public void injectMembers(IndexPresenter instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectErrorHandler(IndexPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(IndexPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(IndexPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectUserManager(IndexPresenter instance, ActivityStackManager userManager) {
        instance.userManager = userManager;
    }
}
