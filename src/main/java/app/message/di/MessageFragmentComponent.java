package app.message.di;

import com.app.feature.message.mvp.contract.MessageDependencies;
import com.lansator.needou.message.mvp.ui.fragment.AddCommonWordDialogFragment;
import com.lansator.needou.message.mvp.ui.fragment.CallRecordsFragment;
import com.lansator.needou.message.mvp.ui.fragment.ChatRewardsDialog;
import com.lansator.needou.message.mvp.ui.fragment.FriendsFragment;
import com.lansator.needou.message.mvp.ui.fragment.GiftInputV2Fragment;
import com.lansator.needou.message.mvp.ui.fragment.IntimateFragment;
import com.lansator.needou.message.mvp.ui.fragment.MessageTopFrgment;
import com.lansator.needou.message.mvp.ui.fragment.TableCallRecordsFragment;
import com.lansator.needou.message.mvp.ui.fragment.TableMessageFragment;
import com.lansator.needou.message.mvp.ui.fragment.V2MessageFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Fragments and dialogs that receive the shared MainPresenter. Overloads are chosen by the
 * argument's static type, so each new screen needs its own inject method here.
 */
public interface MessageFragmentComponent {
    void inject(AddCommonWordDialogFragment fragment);

    void inject(TableCallRecordsFragment tableCallRecordsFragment);

    void inject(TableMessageFragment tableMessageFragment);

    void inject(CallRecordsFragment callRecordsFragment);

    void inject(V2MessageFragment v2MessageFragment);

    void inject(FriendsFragment friendsFragment);

    void inject(GiftInputV2Fragment giftInputV2Fragment);

    void inject(ChatRewardsDialog chatRewardsDialog);

    void inject(IntimateFragment intimateFragment);

    void inject(MessageTopFrgment messageTopFrgment);

    /**
     * Both values are required. The implementation's build() throws if either was never set, and
     * each setter rejects null at once.
     */
    interface MessageFragmentComponentBuilder {

        MessageFragmentComponentBuilder appComponent(AppComponent appComponent);

        MessageFragmentComponentBuilder messageDependencies(MessageDependencies messageDependencies);

        MessageFragmentComponent build();
    }
}
