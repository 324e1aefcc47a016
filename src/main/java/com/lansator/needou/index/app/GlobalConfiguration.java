/*
 * Supplies the framework's ConfigModule hooks, where the framework passes in shared lists to fill.
 * The only entry added is one AppStartup, whose callbacks then follow the application's lifecycle.
 */
package com.lansator.needou.index.app;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.startup.AppStartup;

/**
 * Registers the app's start-up hooks (AppStartup); it adds no global options and no activity or
 * fragment lifecycle callbacks.
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // A new AppStartup is created on each call and appended, which keeps any entries already
        // in the shared list.
        lifecycles.add(new AppStartup());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
