/*
 * Answers the UiProvider interface for the app: the main activity class, activity classes looked
 * up by route path through AppRouter, and the activity on top of ActivityStackManager's stack. The
 * @Route path registers it with ARouter so other modules can obtain it by that path.
 */
package com.lansator.needou.impl;

import framework.common.route.helper.jump.AppRouter;
import framework.ui.stack.manager.ActivityStackManager;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.expose.router.provider.UiProvider;
import com.lansator.needou.mvp.ui.activity.MainActivity;

@Route(path = "/app/provider_ui")
public class UiProviderImpl implements UiProvider {

    private boolean paying;

    @Override
    public Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public Class<?> getPanelHidingActivityClass() {
        // Each of these getters resolves its class from a route path at call time instead of
        // referring to the class directly.
        return AppRouter.getDestination("/beauty/video_beauty_set");
    }

    @Override
    public Class<?> getFirstExcludedActivityClass() {
        return AppRouter.getDestination("/live/live_c2c_call_room");
    }

    @Override
    public Class<?> getSecondExcludedActivityClass() {
        return AppRouter.getDestination("/live/video_match");
    }

    @Override
    public Class<?> getNewAuthPage() {
        return AppRouter.getDestination("/login/people_real_auth");
    }

    @Override
    public Class<?> getOldAuthPage() {
        return AppRouter.getDestination("/login/girl_upload_photo");
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    @Override
    public Class<?> getTopClass() {
        // Goes through getCurrentActivity, so it reports the class of whichever activity is on top
        // at the moment of the call.
        return getCurrentActivity().getClass();
    }

    @Override
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    @Override
    public void init(Context context) {

    }
}
