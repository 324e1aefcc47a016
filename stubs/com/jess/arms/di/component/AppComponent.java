// Stand-in for MVPArms' AppComponent (com.jess.arms, not served): the application-wide objects that screens are set up with.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import framework.ui.stack.manager.ActivityStackManager;

public class AppComponent {
    private final Application application;
    private final Gson gson = new Gson();
    private final IRepositoryManager repositoryManager;
    private final ImageLoader imageLoader = new ImageLoader();
    private final RxErrorHandler rxErrorHandler;

    public AppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.repositoryManager = new RepositoryManager(config, gson);
        // Errors go to ResponseErrorListener.EMPTY here, whereas MVPArms passes the listener set
        // on GlobalConfigModule, so no listener of the app sees them.
        this.rxErrorHandler = new RxErrorHandler(application, ResponseErrorListener.EMPTY);
    }

    public Application application() {
        return application;
    }

    public Gson gson() {
        return gson;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public AppManager appManager() {
        return ActivityStackManager.getInstance();
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public Cache.Factory cacheFactory() {
        return Cache.DEFAULT_FACTORY;
    }
}
