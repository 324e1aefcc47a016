package com.app.feature.base.fragment;

import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.message.mvp.presenter.MainPresenter;

/**
 * Sets the shared MainPresenter on a message tab page.
 */
public final class MainPresenterInjector {
    public static void injectPresenter(YiQiBaseFragment<MainPresenter> instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
