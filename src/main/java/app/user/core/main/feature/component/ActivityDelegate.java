/*
 * Declares a component whose methods each take one fragment or dialog activity from the user
 * screens and return nothing, so any effect lands on the object passed in. A nested Builder takes
 * an ItemModule and a UserModule, and its build() returns the ActivityDelegate on which the inject
 * methods are then called.
 */
package app.user.core.main.feature.component;

import app.common.base.di.component.ItemModule;
import app.user.core.main.shared.module.UserModule;

import com.lansator.needou.user.mvp.ui.activity.FragmentDialogActivity;
import com.lansator.needou.user.mvp.ui.activity.IntimacyDialogContainerActivity;
import com.lansator.needou.user.mvp.ui.activity.SingTopFragmentDialogActivity;
import com.lansator.needou.user.mvp.ui.fragment.AdRewardDescFragment;
import com.lansator.needou.user.mvp.ui.fragment.FastPayDialogFragment;
import com.lansator.needou.user.mvp.ui.fragment.IntegralDetailFragment;
import com.lansator.needou.user.mvp.ui.fragment.MineFragment;
import com.lansator.needou.user.mvp.ui.fragment.MyVisitorFragment;
import com.lansator.needou.user.mvp.ui.fragment.TransformRecordFragment;

// Injects dependencies into the user fragments and dialog activities.
public interface ActivityDelegate {

    void injectMineFragment(MineFragment mineFragment);

    void injectFastPayDialogFragment(FastPayDialogFragment fastPayDialogFragment);

    /**
     * IntegralDetailFragment and MyVisitorFragment are taken here, while BannerTracker has
     * separate methods for IntegralDetailActivity and MyVisitorActivity.
     */
    void injectIntegralDetailFragment(IntegralDetailFragment integralDetailFragment);

    void injectSingTopFragmentDialogActivity(SingTopFragmentDialogActivity singTopFragmentDialogActivity);

    void injectTransformRecordFragment(TransformRecordFragment transformRecordFragment);

    void injectIntimacyDialogContainerActivity(IntimacyDialogContainerActivity intimacyDialogContainerActivity);

    void injectFragmentDialogActivity(FragmentDialogActivity fragmentDialogActivity);

    void injectMyVisitorFragment(MyVisitorFragment myVisitorFragment);

    void injectAdRewardDescFragment(AdRewardDescFragment adRewardDescFragment);

    /**
     * The setters return the Builder itself so they chain. This one pairs ItemModule with
     * UserModule, where BannerTracker's Builder pairs it with ChatSettings.
     */
    interface Builder {

        ActivityDelegate build();

        Builder setItemModule(ItemModule entity);

        Builder setModule(UserModule UserModule);
    }

}
