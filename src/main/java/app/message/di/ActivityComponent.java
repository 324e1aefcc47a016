/*
 * Declares the injection contract for the message module's activities, dialog activities and popup
 * dialogs: one inject overload per screen class, plus a builder that takes an AppComponent and a
 * ChatEventTracker before build returns a component. Callers get a component from the builder and
 * then pass each newly created screen to the matching inject overload. The interface itself holds
 * no state and does no wiring.
 */
package app.message.di;

import com.app.feature.message.mvp.contract.ChatEventTracker;
import com.lansator.needou.message.mvp.ui.activity.AirdropDetailActivity;
import com.lansator.needou.message.mvp.ui.activity.CardiacSuccessActivity;
import com.lansator.needou.message.mvp.ui.activity.ChatC2CActivity;
import com.lansator.needou.message.mvp.ui.activity.ChatGroupActivity;
import com.lansator.needou.message.mvp.ui.activity.ChatHistoryActivity;
import com.lansator.needou.message.mvp.ui.activity.ChatTemporaryGroupActivity;
import com.lansator.needou.message.mvp.ui.activity.CommonGiveDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.CommonWarningDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.CommonWithImageDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.EditGreetingActivity;
import com.lansator.needou.message.mvp.ui.activity.EvaluationActivity;
import com.lansator.needou.message.mvp.ui.activity.FreeGoldLimitDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.GameSameDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.GoldPigRedPacketDetailActivity;
import com.lansator.needou.message.mvp.ui.activity.GroupPrivateMessageActivity;
import com.lansator.needou.message.mvp.ui.activity.HighQualityGirlDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.IntimacyActivity;
import com.lansator.needou.message.mvp.ui.activity.IntimacyDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.JoinGroupInviteDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.LogoutDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.MatchingConversationActivity;
import com.lansator.needou.message.mvp.ui.activity.MessageSettingActivity;
import com.lansator.needou.message.mvp.ui.activity.NewPersonActivity;
import com.lansator.needou.message.mvp.ui.activity.PrestigeActivity;
import com.lansator.needou.message.mvp.ui.activity.QuickReplyActivity;
import com.lansator.needou.message.mvp.ui.activity.RechargeRedPacketActivity;
import com.lansator.needou.message.mvp.ui.activity.RedDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.RedPacketActivity;
import com.lansator.needou.message.mvp.ui.activity.RedPacketDetailActivity;
import com.lansator.needou.message.mvp.ui.activity.SetRemarkNameDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.StampActivity;
import com.lansator.needou.message.mvp.ui.activity.TemporaryJoinActivity;
import com.lansator.needou.message.mvp.ui.activity.UnansweredConversationActivity;
import com.lansator.needou.message.mvp.ui.activity.VoiceMatchActivity;
import com.lansator.needou.message.mvp.ui.activity.VoiceMatchAnswerActivity;
import com.lansator.needou.message.mvp.ui.activity.VoiceMatchDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.VoiceMatchPopupActivity;
import com.lansator.needou.message.mvp.ui.activity.VoiceMatchSuccessActivity;
import com.lansator.needou.message.mvp.ui.activity.voicematch.VoiceWaitingActivity;
import com.lansator.needou.message.mvp.ui.popup.AddRecommendDialogFragment;
import com.lansator.needou.message.mvp.ui.popup.GroupJoinRedPackageDialog;
import com.lansator.needou.message.mvp.ui.popup.SystemRecommendDialog;
import com.jess.arms.di.component.AppComponent;

/**
 * Java chooses among the inject overloads by the argument's compile-time type, so a caller must
 * hold the screen in a variable of its concrete class. Passing it as a plain Activity or Fragment
 * matches no overload and fails to compile. Adding a screen means adding an overload here with
 * that screen's exact type.
 */
public interface ActivityComponent {
    void inject(CommonWithImageDialogActivity commonWithImageDialogActivity);

    void inject(JoinGroupInviteDialogActivity joinGroupInviteDialogActivity);

    void inject(ChatTemporaryGroupActivity chatTemporaryGroupActivity);

    void inject(TemporaryJoinActivity temporaryJoinActivity);

    void inject(VoiceMatchDialogActivity voiceMatchDialogActivity);

    /**
     * Not every target is an activity. This overload, like those for AddRecommendDialogFragment
     * and SystemRecommendDialog, takes a class from the popup package, so the same component
     * serves popup dialogs as well as activity screens.
     */
    void inject(GroupJoinRedPackageDialog groupJoinRedPackageDialog);

    void inject(RedPacketDetailActivity redPacketDetailActivity);

    void inject(SetRemarkNameDialogActivity setRemarkNameDialogActivity);

    void inject(AddRecommendDialogFragment addRecommendDialogFragment);

    void inject(QuickReplyActivity quickReplyActivity);

    void inject(MatchingConversationActivity matchingConversationActivity);

    void inject(RedPacketActivity redPacketActivity);

    void inject(VoiceMatchActivity voiceMatchActivity);

    void inject(SystemRecommendDialog systemRecommendDialog);

    void inject(IntimacyDialogActivity intimacyDialogActivity);

    void inject(AirdropDetailActivity airdropDetailActivity);

    void inject(CommonGiveDialogActivity commonGiveDialogActivity);

    void inject(ChatHistoryActivity chatHistoryActivity);

    void inject(GameSameDialogActivity gameSameDialogActivity);

    void inject(UnansweredConversationActivity unansweredConversationActivity);

    void inject(StampActivity stampActivity);

    void inject(ChatGroupActivity chatGroupActivity);

    void inject(VoiceMatchSuccessActivity voiceMatchSuccessActivity);

    void inject(IntimacyActivity intimacyActivity);

    void inject(PrestigeActivity prestigeActivity);

    void inject(RedDialogActivity redDialogActivity);

    void inject(VoiceMatchAnswerActivity voiceMatchAnswerActivity);

    void inject(GoldPigRedPacketDetailActivity goldPigRedPacketDetailActivity);

    /**
     * VoiceWaitingActivity comes from the voicematch subpackage rather than the activity package
     * that supplies the other voice-match screens. The overload is still chosen purely by that
     * class type.
     */
    void inject(VoiceWaitingActivity voiceWaitingActivity);

    void inject(RechargeRedPacketActivity rechargeRedPacketActivity);

    void inject(GroupPrivateMessageActivity groupPrivateMessageActivity);

    void inject(EvaluationActivity evaluationActivity);

    void inject(ChatC2CActivity chatC2CActivity);

    void inject(FreeGoldLimitDialogActivity freeGoldLimitDialogActivity);

    void inject(NewPersonActivity newPersonActivity);

    void inject(HighQualityGirlDialogActivity highQualityGirlDialogActivity);

    void inject(CommonWarningDialogActivity commonWarningDialogActivity);

    void inject(CardiacSuccessActivity cardiacSuccessActivity);

    void inject(MessageSettingActivity messageSettingActivity);

    void inject(LogoutDialogActivity logoutDialogActivity);

    void inject(VoiceMatchPopupActivity voiceMatchPopupActivity);

    void inject(EditGreetingActivity editGreetingActivity);

    /**
     * Builder contract for ActivityComponent. Both setters return the builder so calls chain, and
     * build takes no arguments, so both inputs have to be supplied through the setters before
     * build is called. It has the same shape as MessageFragmentComponentBuilder, whose
     * implementation in DaggerMessageFragmentComponent rejects null values and refuses to build
     * while an input is missing.
     */
    interface ActivityComponentBuilder {

        /**
         * Takes the application-wide AppComponent and returns this builder for chaining. This is
         * the same parent type from which DaggerMessageFragmentComponent reads its Application,
         * Gson, repository manager and other shared objects.
         */
        ActivityComponentBuilder appComponent(AppComponent appComponent);

        /**
         * Takes the ChatEventTracker, an input the MessageFragmentComponent builder has no setter
         * for, so this is the only builder shown that accepts it.
         */
        ActivityComponentBuilder chatEventTracker(ChatEventTracker chatEventTracker);

        /**
         * Finishes configuration and returns the component that the inject overloads are then
         * called on.
         */
        ActivityComponent build();
    }
}
