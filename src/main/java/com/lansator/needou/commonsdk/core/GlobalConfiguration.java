package com.lansator.needou.commonsdk.core;

import lib.mvp.core.base.delegate.ChatSettings;
import lib.mvp.core.di.module.GlobalConfigModule;
import lib.mvp.core.integration.ConfigModule;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * All hooks are empty. No global options are applied, and no app, activity or fragment lifecycle
 * callbacks are registered from this module.
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycles(Context context, List<ChatSettings> lifecycles) {

    }

    @Override
    public void injectActivityLifecycles(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    /**
     * The list is left unchanged, so no fragment callbacks come from here.
     */
    @Override
    public void injectFragmentLifecycles(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
