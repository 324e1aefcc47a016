/*
 * Writes the given GroupPresenter into the presenter field of an activity typed on GroupPresenter.
 */
package app.feature.module.base.inject;

import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.group.mvp.presenter.GroupPresenter;

public final class LoginInjector {

    public static void injectPresenter(YiQiBaseActivity<GroupPresenter> instance, GroupPresenter presenter) {
        instance.presenter = presenter;
    }
}
