/*
 * Writes the given LoginPresenter into a base activity's presenter field. LoginComponentFactory
 * calls this for each login screen.
 */
package app.feature.account.base.ui;

import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;

public final class LoginInjector {

    public static void inject(YiQiBaseActivity<LoginPresenter> instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
