package com.lansator.needou.group.mvp.ui.fragment;

import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.group.mvp.presenter.MainPresenter;

/**
 * A group page that GroupComponent injects; the page itself is not in the app.
 */
public class VisitorFragment extends YiQiBaseFragment<MainPresenter> {
}
