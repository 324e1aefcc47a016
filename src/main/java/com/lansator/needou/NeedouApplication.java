package com.lansator.needou;

import app.db.ObjectBoxManager;

import com.jess.arms.base.BaseApplication;

import framework.router.core.launcher.instance.RouterSingleton;
import framework.ui.stack.manager.ActivityStackManager;

/**
 * The app: the config modules' hooks run first, then the router loads its route tables and the local store opens.
 */
public class NeedouApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        RouterSingleton.init(this);
        ObjectBoxManager.getInstance();
    }
}
