/*
 * Sets a group join dialog's presenter field directly to the given GroupPresenter, replacing
 * whatever it held before.
 */
package app.feature.module.base.inject;

import com.lansator.needou.group.mvp.presenter.GroupPresenter;
import com.lansator.needou.group.mvp.ui.popup.GroupJoinFragmentDialog;

public final class ActivityMembersInjector {

    public static void injectPresenter(GroupJoinFragmentDialog instance, GroupPresenter presenter) {
        instance.presenter = presenter;
    }
}
