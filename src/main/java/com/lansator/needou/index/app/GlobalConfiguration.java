package com.lansator.needou.index.app;

import app.framework.base.module.ConfigModule;
import app.framework.base.setup.config.GlobalConfig;
import app.framework.base.core.lifecycle.ChatSettings;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Every hook is empty, so this module adds no global options and leaves the lifecycle callback
 * lists it receives unchanged.
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfig.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<ChatSettings> lifecycles) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
