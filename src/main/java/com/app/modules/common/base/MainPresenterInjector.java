/*
 * Assigns the given group MainPresenter to the fragment's presenter field; nothing else is read or
 * changed.
 */
package com.app.modules.common.base;

import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.group.mvp.presenter.MainPresenter;

public final class MainPresenterInjector {

    public static void injectPresenter(YiQiBaseFragment<MainPresenter> instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
