/*
 * Declares a component whose methods each take one user-side screen object and return nothing, so
 * any effect lands on the object passed in. The receivers come from the activity, activity.edit
 * and activity.setting packages plus the dialog, fragment and popup packages: 49 activities, four
 * dialogs, four fragments and one popup. A nested Builder takes an ItemModule and a ChatSettings,
 * and its build() returns the BannerTracker on which the inject methods are called. Every method
 * has a distinct name rather than overloading one inject, so each new receiver type needs its own
 * declaration here, and every implementing class must then provide it.
 */
package app.user.core.main.feature.component;

import app.common.base.di.component.ItemModule;
import app.user.core.main.shared.module.ChatSettings;

import com.lansator.needou.user.mvp.ui.activity.AccountAndSafeActivity;
import com.lansator.needou.user.mvp.ui.activity.AlbumActivity;
import com.lansator.needou.user.mvp.ui.activity.AuthTipsActivity;
import com.lansator.needou.user.mvp.ui.activity.BuyVideoCardActivity;
import com.lansator.needou.user.mvp.ui.activity.CashWithdrawalActivity;
import com.lansator.needou.user.mvp.ui.activity.CharmLevelActivity;
import com.lansator.needou.user.mvp.ui.activity.FirstRechargeActivity;
import com.lansator.needou.user.mvp.ui.activity.GoldDetailsActivity;
import com.lansator.needou.user.mvp.ui.activity.GoldRechargeActivity;
import com.lansator.needou.user.mvp.ui.activity.GuardianListActivity;
import com.lansator.needou.user.mvp.ui.activity.IntegralDetailActivity;
import com.lansator.needou.user.mvp.ui.activity.LongTextEditActivity;
import com.lansator.needou.user.mvp.ui.activity.MainActivity;
import com.lansator.needou.user.mvp.ui.activity.ModifyPhoneActivity;
import com.lansator.needou.user.mvp.ui.activity.MyAuthActivity;
import com.lansator.needou.user.mvp.ui.activity.MyIncomeActivity;
import com.lansator.needou.user.mvp.ui.activity.MyPhotoAlbumActivity;
import com.lansator.needou.user.mvp.ui.activity.MyTrendsActivity;
import com.lansator.needou.user.mvp.ui.activity.MyVisitorActivity;
import com.lansator.needou.user.mvp.ui.activity.PayResultActivity;
import com.lansator.needou.user.mvp.ui.activity.PhotoAuthTipsActivity;
import com.lansator.needou.user.mvp.ui.activity.PhotoSubmitRealPeopleActivity;
import com.lansator.needou.user.mvp.ui.activity.RichLevelActivity;
import com.lansator.needou.user.mvp.ui.activity.SelectPayActivity;
import com.lansator.needou.user.mvp.ui.activity.SimpleInfoEditActivity;
import com.lansator.needou.user.mvp.ui.activity.SubmitRealNameAuthActivity;
import com.lansator.needou.user.mvp.ui.activity.SubmitRealPeopleActivity;
import com.lansator.needou.user.mvp.ui.activity.UserDetailActivity;
import com.lansator.needou.user.mvp.ui.activity.edit.ChoiceLabelActivity;
import com.lansator.needou.user.mvp.ui.activity.edit.ChoiceProfessionActivity;
import com.lansator.needou.user.mvp.ui.activity.edit.EditBasicInfoActivity;
import com.lansator.needou.user.mvp.ui.activity.edit.EditPersonalProfileActivity;
import com.lansator.needou.user.mvp.ui.activity.edit.EditUserMoreActivity;
import com.lansator.needou.user.mvp.ui.activity.edit.GiftDisplayActivity;
import com.lansator.needou.user.mvp.ui.activity.edit.HobbyActivity;
import com.lansator.needou.user.mvp.ui.activity.edit.LabelActivity;
import com.lansator.needou.user.mvp.ui.activity.edit.TemporarySetActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.AboutActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.BlacklistActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.ChargeActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.FeedbackActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.LanguageActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.LicenseActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.MessageNotifyActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.PermissionSetActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.PrivacyActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.SettingActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.WechatPublicAccountActivity;
import com.lansator.needou.user.mvp.ui.activity.setting.WechatPublicAccountDialogActivity;
import com.lansator.needou.user.mvp.ui.dialog.GuardianSuccessDialog;
import com.lansator.needou.user.mvp.ui.dialog.IntimacySuggestionDialog;
import com.lansator.needou.user.mvp.ui.dialog.ShowWechatCodeDialog;
import com.lansator.needou.user.mvp.ui.dialog.UserSignInDialog;
import com.lansator.needou.user.mvp.ui.fragment.BuyGuardianDialogFragment;
import com.lansator.needou.user.mvp.ui.fragment.BuyVideoChatCardFragment;
import com.lansator.needou.user.mvp.ui.fragment.MedalDialogFragment;
import com.lansator.needou.user.mvp.ui.fragment.WechatPublicAccountDialogFragment;
import com.lansator.needou.user.mvp.ui.popup.CompleteInfoTipsPop;

// Injects dependencies into the user activities, dialogs and popups.
public interface BannerTracker {

  /**
   * ShowWechatCodeDialog is one of four types from the dialog package taken here, with
   * UserSignInDialog, IntimacySuggestionDialog and GuardianSuccessDialog.
   */
  void injectShowWechatCodeDialog(ShowWechatCodeDialog showWechatCodeDialog);

  void injectMyPhotoAlbumActivity(MyPhotoAlbumActivity myPhotoAlbumActivity);

  /**
   * WechatPublicAccountDialogActivity, WechatPublicAccountDialogFragment and
   * WechatPublicAccountActivity share a name stem but are three separate types, each with its own
   * method, so each must be declared and kept here on its own.
   */
  void injectWechatPublicAccountDialogActivity(WechatPublicAccountDialogActivity WechatPublicAccountDialogActivity);

  void injectAuthTipsActivity(AuthTipsActivity authTipsActivity);

  void injectUserDetailActivity(UserDetailActivity userDetailActivity);

  void injectLabelActivity(LabelActivity labelActivity);

  void injectChoiceLabelActivity(ChoiceLabelActivity choiceLabelActivity);

  void injectSubmitRealPeopleActivity(SubmitRealPeopleActivity submitRealPeopleActivity);

  void injectLanguageActivity(LanguageActivity languageActivity);

  void injectFirstRechargeActivity(FirstRechargeActivity firstRechargeActivity);

  void injectMessageNotifyActivity(MessageNotifyActivity messageNotifyActivity);

  void injectEditUserMoreActivity(EditUserMoreActivity editUserMoreActivity);

  void injectModifyPhoneActivity(ModifyPhoneActivity modifyPhoneActivity);

  void injectCharmLevelActivity(CharmLevelActivity charmLevelActivity);

  void injectSettingActivity(SettingActivity settingActivity);

  /**
   * BuyVideoChatCardFragment is a fragment type, distinct from BuyVideoCardActivity, which has its
   * own method further down.
   */
  void injectBuyVideoChatCardFragment(BuyVideoChatCardFragment buyVideoChatCardFragment);

  void injectBlacklistActivity(BlacklistActivity blacklistActivity);

  void injectGiftDisplayActivity(GiftDisplayActivity giftDisplayActivity);

  void injectUserSignInDialog(UserSignInDialog userSignInDialog);

  /**
   * Despite Dialog in its name, WechatPublicAccountDialogFragment comes from the fragment package,
   * as do BuyGuardianDialogFragment and MedalDialogFragment.
   */
  void injectWechatPublicAccountDialogFragment(WechatPublicAccountDialogFragment WechatPublicAccountDialogFragment);

  void injectPayResultActivity(PayResultActivity payResultActivity);

  void injectAccountAndSafeActivity(AccountAndSafeActivity accountAndSafeActivity);

  void injectPhotoAuthTipsActivity(PhotoAuthTipsActivity photoAuthTipsActivity);

  void injectSelectPayActivity(SelectPayActivity selectPayActivity);

  void injectPhotoSubmitRealPeopleActivity(PhotoSubmitRealPeopleActivity photoSubmitRealPeopleActivity);

  void injectMyTrendsActivity(MyTrendsActivity myTrendsActivity);

  void injectLicenseActivity(LicenseActivity licenseActivity);

  /**
   * BuyGuardianDialogFragment sits beside GuardianListActivity and GuardianSuccessDialog, each
   * taken by its own method, so all three guardian screens are listed on this interface.
   */
  void injectBuyGuardianDialogFragment(BuyGuardianDialogFragment buyGuardianDialogFragment);

  void injectRichLevelActivity(RichLevelActivity richLevelActivity);

  void injectMyAuthActivity(MyAuthActivity myAuthActivity);

  void injectWechatPublicAccountActivity(WechatPublicAccountActivity WechatPublicAccountActivity);

  void injectGuardianListActivity(GuardianListActivity guardianListActivity);

  void injectMedalDialogFragment(MedalDialogFragment medalDialogFragment);

  void injectSubmitRealNameAuthActivity(SubmitRealNameAuthActivity submitRealNameAuthActivity);

  void injectPermissionSetActivity(PermissionSetActivity permissionSetActivity);

  void injectMainActivity(MainActivity mainActivity);

  /**
   * The activity form of the visitor screen is taken here, while ActivityDelegate takes
   * MyVisitorFragment.
   */
  void injectMyVisitorActivity(MyVisitorActivity myVisitorActivity);

  /**
   * CompleteInfoTipsPop comes from the popup package and is the only popup type this interface
   * accepts.
   */
  void injectCompleteInfoTipsPop(CompleteInfoTipsPop completeInfoTipsPop);

  void injectTemporarySetActivity(TemporarySetActivity temporarySetActivity);

  void injectLongTextEditActivity(LongTextEditActivity longTextEditActivity);

  void injectChoiceProfessionActivity(ChoiceProfessionActivity choiceProfessionActivity);

  /**
   * The method name says UserAlbumActivity but the parameter type is AlbumActivity, which is
   * distinct from MyPhotoAlbumActivity, so callers find this method by its parameter type rather
   * than by a matching name.
   */
  void injectUserAlbumActivity(AlbumActivity albumActivity);

  void injectBuyVideoCardActivity(BuyVideoCardActivity buyVideoCardActivity);

  void injectGoldRechargeActivity(GoldRechargeActivity goldRechargeActivity);

  /**
   * The activity form of the integral detail screen is taken here, while ActivityDelegate takes
   * IntegralDetailFragment.
   */
  void injectIntegralDetailActivity(IntegralDetailActivity integralDetailActivity);

  void injectPrivacyActivity(PrivacyActivity privacyActivity);

  void injectMyIncomeActivity(MyIncomeActivity myIncomeActivity);

  void injectIntimacySuggestionDialog(IntimacySuggestionDialog intimacySuggestionDialog);

  void injectHobbyActivity(HobbyActivity hobbyActivity);

  void injectEditPersonalProfileActivity(EditPersonalProfileActivity editPersonalProfileActivity);

  void injectGuardianSuccessDialog(GuardianSuccessDialog guardianSuccessDialog);

  void injectEditBasicInfoActivity(EditBasicInfoActivity editBasicInfoActivity);

  void injectCashWithdrawalActivity(CashWithdrawalActivity cashWithdrawalActivity);

  void injectAboutActivity(AboutActivity aboutActivity);

  void injectGoldDetailsActivity(GoldDetailsActivity goldDetailsActivity);

  void injectChargeActivity(ChargeActivity chargeActivity);

  void injectFeedbackActivity(FeedbackActivity feedbackActivity);

  void injectSimpleInfoEditActivity(SimpleInfoEditActivity simpleInfoEditActivity);

  /**
   * The setters return the Builder itself, so they can be chained before build().
   */
  interface Builder {

    /**
     * Ends the chain and returns the BannerTracker whose inject methods are then called on each
     * screen object.
     */
    BannerTracker build();

    /**
     * Takes the same ItemModule type that ActivityDelegate's Builder takes, so both components
     * accept that module.
     */
    Builder setItemModule(ItemModule entity);

    /**
     * Supplies a ChatSettings instance under the generic name setModule, where ActivityDelegate's
     * Builder takes a UserModule under the same name.
     */
    Builder setModule(ChatSettings ChatSettings);
  }

}
