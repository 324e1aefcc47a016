// Stand-in for MVPArms' AppComponent (com.jess.arms, not served): the application-wide objects that screens are set up with.
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.integration.cache.Cache;

public class AppComponent {
    private final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    public Application application() {
        return application;
    }

    public Cache.Factory cacheFactory() {
        return Cache.DEFAULT_FACTORY;
    }
}
