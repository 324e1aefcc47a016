/*
 * Wires one shared UserInfoPresenter into the user screens, dialogs, fragments and a popup through
 * a Dagger component. The nested Builder collects an AppComponent and an ActivityModule, checks
 * both are present, and constructs the component. The constructor then runs initialize, which
 * wraps the app component's getters as providers and feeds them into memoized factories for the
 * model and the presenter. Each public inject method forwards to a matching helper. The helper
 * fetches the presenter and hands it, with the target, to LoginInjector (activities and
 * GuardianSuccessDialog) or ActivityMembersInjector (the other dialogs, the fragments and the
 * popup).
 */
package app.user.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import app.base.inject.ActivityMembersInjector;
import app.base.inject.LoginInjector;
import app.user.di.factory.SpHelperCache;
import app.user.di.module.ActivityModule;

import android.app.Application;

import com.google.gson.Gson;
import com.lansator.needou.user.mvp.model.UserInfoModel;
import com.lansator.needou.user.mvp.model.UserInfoModel_Factory;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Dagger component that injects the user screens with one shared {@link UserInfoPresenter}. */
public final class UserComponent implements ActivityComponent {
    /**
     * The six provider fields adapting AppComponent getters (this one and gson, application,
     * rxErrorHandler, imageLoader and the AppManager one) cache nothing themselves, so each get()
     * asks the app component again.
     */
    public Provider<IRepositoryManager> serviceProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Memoized by DoubleCheck in initialize, so this component makes at most one UserInfoModel
     * however many times get() is called.
     */
    public Provider<UserInfoModel> userInfoModelProvider;
    /**
     * Holds the ActivityModule instance given to the builder; the InstanceFactory wrapper returns
     * that same object on every get().
     */
    public Provider<ActivityModule> repositoryProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    /**
     * Supplies the AppManager from the app component, whatever the field name suggests; it is the
     * last of the six inputs to the presenter factory.
     */
    public Provider<AppManager> userInfoPresenterProvider;
    /**
     * The single presenter all inject helpers hand out; DoubleCheck runs the factory on the first
     * get() and returns the stored result afterwards, so targets injected by one component share
     * one presenter.
     */
    public Provider<UserInfoPresenter> userInfoPresenter;

    /**
     * Calling this directly skips the builder's null checks; a null AppComponent then fails only
     * when a provider's get() first calls into it.
     */
    public UserComponent(AppComponent appComponent, ActivityModule activityModule) {
        initialize(appComponent, activityModule);
    }

    /**
     * Returns a fresh Builder each call, so builders never share state and each build yields a
     * separate component with its own presenter.
     */
    public static ActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because fields are read as arguments when the factories are
     * created: the model provider needs the service, gson and application providers set first, and
     * the presenter factory needs all six of its inputs. Moving a line below its use would pass
     * null into a factory. Calling this again replaces every provider, so later injections would
     * get a new presenter and model.
     */
    public final void initialize(AppComponent appComponent, ActivityModule activityModule) {
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Wrapping the generated factory in DoubleCheck makes the model a per-component singleton;
        // without it each request would build a new UserInfoModel.
        this.userInfoModelProvider =
            DoubleCheck.provider(UserInfoModel_Factory.create(serviceProvider, gsonProvider, applicationProvider));
        // The builder has already rejected a null module, so this wrapper receives a non-null
        // instance on the builder path.
        this.repositoryProvider = InstanceFactory.create(activityModule);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        // Created before the presenter factory below, which receives it as its sixth argument.
        this.userInfoPresenterProvider = new UserInfoPresenterProvider(appComponent);
        // Nothing is built here; construction is deferred to the first get(). For example, if
        // MainActivity is injected first and SettingActivity later, the first get() runs the
        // factory once and the second returns that same object. Dropping DoubleCheck would give
        // each screen its own presenter.
        this.userInfoPresenter =
            DoubleCheck.provider(
                SpHelperCache.createPresenter(
                    userInfoModelProvider,
                    repositoryProvider,
                    rxErrorHandlerProvider,
                    applicationProvider,
                    imageLoaderProvider,
                    userInfoPresenterProvider));
    }

    /**
     * Like every interface method below, this only forwards to its helper; the helper's return
     * value is discarded because injection mutates the passed object in place.
     */
    @Override
    public void injectUserSignInDialog(UserSignInDialog dialog) {
        injectUserSignInDialog2(dialog);
    }

    @Override
    public void injectEditBasicInfoActivity(EditBasicInfoActivity target) {
        injectEditBasicInfoActivity2(target);
    }

    @Override
    public void injectGoldDetailsActivity(GoldDetailsActivity target) {
        injectGoldDetailsActivity2(target);
    }

    @Override
    public void injectEditPersonalProfileActivity(EditPersonalProfileActivity target) {
        injectEditPersonalProfileActivity2(target);
    }

    @Override
    public void injectSubmitRealPeopleActivity(SubmitRealPeopleActivity target) {
        injectSubmitRealPeopleActivity2(target);
    }

    @Override
    public void injectFirstRechargeActivity(FirstRechargeActivity target) {
        injectFirstRechargeActivity2(target);
    }

    @Override
    public void injectCharmLevelActivity(CharmLevelActivity target) {
        injectCharmLevelActivity2(target);
    }

    @Override
    public void injectEditUserMoreActivity(EditUserMoreActivity target) {
        injectEditUserMoreActivity2(target);
    }

    @Override
    public void injectSimpleInfoEditActivity(SimpleInfoEditActivity target) {
        injectSimpleInfoEditActivity2(target);
    }

    @Override
    public void injectRichLevelActivity(RichLevelActivity target) {
        injectRichLevelActivity2(target);
    }

    @Override
    public void injectSubmitRealNameAuthActivity(SubmitRealNameAuthActivity target) {
        injectSubmitRealNameAuthActivity2(target);
    }

    @Override
    public void injectAuthTipsActivity(AuthTipsActivity target) {
        injectAuthTipsActivity2(target);
    }

    @Override
    public void injectChoiceProfessionActivity(ChoiceProfessionActivity target) {
        injectChoiceProfessionActivity2(target);
    }

    @Override
    public void injectMessageNotifyActivity(MessageNotifyActivity target) {
        injectMessageNotifyActivity2(target);
    }

    @Override
    public void injectMyIncomeActivity(MyIncomeActivity target) {
        injectMyIncomeActivity2(target);
    }

    @Override
    public void injectLanguageActivity(LanguageActivity target) {
        injectLanguageActivity2(target);
    }

    @Override
    public void injectChargeActivity(ChargeActivity target) {
        injectChargeActivity2(target);
    }

    @Override
    public void injectLicenseActivity(LicenseActivity target) {
        injectLicenseActivity2(target);
    }

    @Override
    public void injectWechatPublicAccountActivity(WechatPublicAccountActivity target) {
        injectWechatPublicAccountActivity2(target);
    }

    @Override
    public void injectMyTrendsActivity(MyTrendsActivity target) {
        injectMyTrendsActivity2(target);
    }

    @Override
    public void injectMedalDialogFragment(MedalDialogFragment target) {
        injectMedalDialogFragment2(target);
    }

    @Override
    public void injectSelectPayActivity(SelectPayActivity target) {
        injectSelectPayActivity2(target);
    }

    @Override
    public void injectCashWithdrawalActivity(CashWithdrawalActivity target) {
        injectCashWithdrawalActivity2(target);
    }

    @Override
    public void injectPayResultActivity(PayResultActivity target) {
        injectPayResultActivity2(target);
    }

    /**
     * Fragments, like the dialogs other than GuardianSuccessDialog, end up in
     * ActivityMembersInjector rather than LoginInjector.
     */
    @Override
    public void injectWechatPublicAccountDialogFragment(WechatPublicAccountDialogFragment fragment) {
        injectWechatPublicAccountDialogFragment2(fragment);
    }

    @Override
    public void injectAlbumActivity(AlbumActivity target) {
        injectAlbumActivity2(target);
    }

    @Override
    public void injectUserDetailActivity(UserDetailActivity target) {
        injectUserDetailActivity2(target);
    }

    @Override
    public void injectWechatPublicAccountDialogActivity(WechatPublicAccountDialogActivity target) {
        injectWechatPublicAccountDialogActivity2(target);
    }

    @Override
    public void injectModifyPhoneActivity(ModifyPhoneActivity target) {
        injectModifyPhoneActivity2(target);
    }

    @Override
    public void injectShowWechatCodeDialog(ShowWechatCodeDialog dialog) {
        injectShowWechatCodeDialog2(dialog);
    }

    @Override
    public void injectPermissionSetActivity(PermissionSetActivity target) {
        injectPermissionSetActivity2(target);
    }

    @Override
    public void injectLongTextEditActivity(LongTextEditActivity target) {
        injectLongTextEditActivity2(target);
    }

    @Override
    public void injectMyVisitorActivity(MyVisitorActivity target) {
        injectMyVisitorActivity2(target);
    }

    @Override
    public void injectPrivacyActivity(PrivacyActivity target) {
        injectPrivacyActivity2(target);
    }

    @Override
    public void injectIntimacySuggestionDialog(IntimacySuggestionDialog dialog) {
        injectIntimacySuggestionDialog2(dialog);
    }

    @Override
    public void injectLabelActivity(LabelActivity target) {
        injectLabelActivity2(target);
    }

    @Override
    public void injectIntegralDetailActivity(IntegralDetailActivity target) {
        injectIntegralDetailActivity2(target);
    }

    @Override
    public void injectChoiceLabelActivity(ChoiceLabelActivity target) {
        injectChoiceLabelActivity2(target);
    }

    @Override
    public void injectSettingActivity(SettingActivity target) {
        injectSettingActivity2(target);
    }

    @Override
    public void injectMyAuthActivity(MyAuthActivity target) {
        injectMyAuthActivity2(target);
    }

    @Override
    public void injectPhotoAuthTipsActivity(PhotoAuthTipsActivity target) {
        injectPhotoAuthTipsActivity2(target);
    }

    @Override
    public void injectMyPhotoAlbumActivity(MyPhotoAlbumActivity target) {
        injectMyPhotoAlbumActivity2(target);
    }

    @Override
    public void injectGiftDisplayActivity(GiftDisplayActivity target) {
        injectGiftDisplayActivity2(target);
    }

    @Override
    public void injectGoldRechargeActivity(GoldRechargeActivity target) {
        injectGoldRechargeActivity2(target);
    }

    @Override
    public void injectTemporarySetActivity(TemporarySetActivity target) {
        injectTemporarySetActivity2(target);
    }

    @Override
    public void injectMainActivity(MainActivity target) {
        injectMainActivity2(target);
    }

    @Override
    public void injectBuyVideoCardActivity(BuyVideoCardActivity target) {
        injectBuyVideoCardActivity2(target);
    }

    /**
     * The popup target follows the same ActivityMembersInjector route as the fragments.
     */
    @Override
    public void injectCompleteInfoTipsPop(CompleteInfoTipsPop target) {
        injectCompleteInfoTipsPop2(target);
    }

    /**
     * Unlike the other dialog targets, this dialog's helper uses LoginInjector.
     */
    @Override
    public void injectGuardianSuccessDialog(GuardianSuccessDialog dialog) {
        injectGuardianSuccessDialog2(dialog);
    }

    @Override
    public void injectHobbyActivity(HobbyActivity target) {
        injectHobbyActivity2(target);
    }

    @Override
    public void injectAboutActivity(AboutActivity target) {
        injectAboutActivity2(target);
    }

    @Override
    public void injectPhotoSubmitRealPeopleActivity(PhotoSubmitRealPeopleActivity target) {
        injectPhotoSubmitRealPeopleActivity2(target);
    }

    @Override
    public void injectGuardianListActivity(GuardianListActivity target) {
        injectGuardianListActivity2(target);
    }

    @Override
    public void injectBuyGuardianDialogFragment(BuyGuardianDialogFragment fragment) {
        injectBuyGuardianDialogFragment2(fragment);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity target) {
        injectFeedbackActivity2(target);
    }

    @Override
    public void injectBuyVideoChatCardFragment(BuyVideoChatCardFragment fragment) {
        injectBuyVideoChatCardFragment2(fragment);
    }

    @Override
    public void injectAccountAndSafeActivity(AccountAndSafeActivity target) {
        injectAccountAndSafeActivity2(target);
    }

    @Override
    public void injectBlacklistActivity(BlacklistActivity target) {
        injectBlacklistActivity2(target);
    }

    /**
     * Each helper follows this shape: fetch the shared presenter, which builds it on the first
     * call from any helper, pass it with the target to a static injector, and return the same
     * target. A failure while building the presenter surfaces here, at the first injection, not at
     * component creation.
     */
    public final LongTextEditActivity injectLongTextEditActivity2(LongTextEditActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final EditUserMoreActivity injectEditUserMoreActivity2(EditUserMoreActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final PrivacyActivity injectPrivacyActivity2(PrivacyActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final BlacklistActivity injectBlacklistActivity2(BlacklistActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final CharmLevelActivity injectCharmLevelActivity2(CharmLevelActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final PermissionSetActivity injectPermissionSetActivity2(PermissionSetActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final RichLevelActivity injectRichLevelActivity2(RichLevelActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    /**
     * Although named as a dialog activity, it uses LoginInjector like every other activity target
     * here.
     */
    public final WechatPublicAccountDialogActivity injectWechatPublicAccountDialogActivity2(
        WechatPublicAccountDialogActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final AlbumActivity injectAlbumActivity2(AlbumActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final GoldDetailsActivity injectGoldDetailsActivity2(GoldDetailsActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final ChoiceLabelActivity injectChoiceLabelActivity2(ChoiceLabelActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final MyPhotoAlbumActivity injectMyPhotoAlbumActivity2(MyPhotoAlbumActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final MyAuthActivity injectMyAuthActivity2(MyAuthActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final ChoiceProfessionActivity injectChoiceProfessionActivity2(ChoiceProfessionActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final PayResultActivity injectPayResultActivity2(PayResultActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    /**
     * Uses ActivityMembersInjector, the route shared by the dialogs (except
     * GuardianSuccessDialog), the fragments and the popup.
     */
    public final ShowWechatCodeDialog injectShowWechatCodeDialog2(ShowWechatCodeDialog instance) {
        ActivityMembersInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final AboutActivity injectAboutActivity2(AboutActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final BuyVideoCardActivity injectBuyVideoCardActivity2(BuyVideoCardActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final PhotoAuthTipsActivity injectPhotoAuthTipsActivity2(PhotoAuthTipsActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final WechatPublicAccountActivity injectWechatPublicAccountActivity2(WechatPublicAccountActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    /**
     * Same ActivityMembersInjector route; the popup receives the same presenter instance as the
     * activities injected by this component.
     */
    public final CompleteInfoTipsPop injectCompleteInfoTipsPop2(CompleteInfoTipsPop instance) {
        ActivityMembersInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final AccountAndSafeActivity injectAccountAndSafeActivity2(AccountAndSafeActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final EditBasicInfoActivity injectEditBasicInfoActivity2(EditBasicInfoActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final BuyGuardianDialogFragment injectBuyGuardianDialogFragment2(BuyGuardianDialogFragment instance) {
        ActivityMembersInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final MedalDialogFragment injectMedalDialogFragment2(MedalDialogFragment instance) {
        ActivityMembersInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final SelectPayActivity injectSelectPayActivity2(SelectPayActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final SubmitRealNameAuthActivity injectSubmitRealNameAuthActivity2(SubmitRealNameAuthActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final PhotoSubmitRealPeopleActivity injectPhotoSubmitRealPeopleActivity2(PhotoSubmitRealPeopleActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final MyVisitorActivity injectMyVisitorActivity2(MyVisitorActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final MessageNotifyActivity injectMessageNotifyActivity2(MessageNotifyActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final AuthTipsActivity injectAuthTipsActivity2(AuthTipsActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final GiftDisplayActivity injectGiftDisplayActivity2(GiftDisplayActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final LabelActivity injectLabelActivity2(LabelActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final LanguageActivity injectLanguageActivity2(LanguageActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final CashWithdrawalActivity injectCashWithdrawalActivity2(CashWithdrawalActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    /**
     * Takes the LoginInjector route, the one dialog helper that does so; changing the injector
     * here would change which members get set on this dialog.
     */
    public final GuardianSuccessDialog injectGuardianSuccessDialog2(GuardianSuccessDialog instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    /**
     * ActivityMembersInjector route, matching the other dialogs except GuardianSuccessDialog.
     */
    public final UserSignInDialog injectUserSignInDialog2(UserSignInDialog instance) {
        ActivityMembersInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final MainActivity injectMainActivity2(MainActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final MyTrendsActivity injectMyTrendsActivity2(MyTrendsActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final SettingActivity injectSettingActivity2(SettingActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final GoldRechargeActivity injectGoldRechargeActivity2(GoldRechargeActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final ModifyPhoneActivity injectModifyPhoneActivity2(ModifyPhoneActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final LicenseActivity injectLicenseActivity2(LicenseActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final SimpleInfoEditActivity injectSimpleInfoEditActivity2(SimpleInfoEditActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    /**
     * The fragment receives the presenter shared with the activities; state held by the presenter
     * is visible to both.
     */
    public final WechatPublicAccountDialogFragment injectWechatPublicAccountDialogFragment2(
        WechatPublicAccountDialogFragment instance) {
        ActivityMembersInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final UserDetailActivity injectUserDetailActivity2(UserDetailActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final GuardianListActivity injectGuardianListActivity2(GuardianListActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final FirstRechargeActivity injectFirstRechargeActivity2(FirstRechargeActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final IntimacySuggestionDialog injectIntimacySuggestionDialog2(IntimacySuggestionDialog instance) {
        ActivityMembersInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final TemporarySetActivity injectTemporarySetActivity2(TemporarySetActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final EditPersonalProfileActivity injectEditPersonalProfileActivity2(EditPersonalProfileActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final HobbyActivity injectHobbyActivity2(HobbyActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    /**
     * ActivityMembersInjector route, as for the other fragment targets.
     */
    public final BuyVideoChatCardFragment injectBuyVideoChatCardFragment2(BuyVideoChatCardFragment instance) {
        ActivityMembersInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final IntegralDetailActivity injectIntegralDetailActivity2(IntegralDetailActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final ChargeActivity injectChargeActivity2(ChargeActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    public final FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    /**
     * Collects the two required inputs; setters may be called in any order and repeatedly, with
     * the last value winning, and build may be called more than once to get independent
     * components.
     */
    public static final class Builder implements ActivityComponent.Builder {
        public AppComponent appComponent;
        public ActivityModule activityModule;

        /**
         * Despite the setter's name, it stores the AppComponent; a null argument throws at once,
         * so the error points at the caller, not at a later injection.
         */
        @Override
        public Builder setItemModule(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Both inputs must be set before this succeeds; each call returns a new component, and so
         * a new presenter scope.
         */
        @Override
        public ActivityComponent build() {
            // The module is checked before the app component, so if both are missing the reported
            // failure names ActivityModule.
            checkBuilderRequirement(activityModule, ActivityModule.class);
            checkBuilderRequirement(appComponent, AppComponent.class);
            // Hands off to the constructor, which wires all providers immediately but builds no
            // model or presenter yet.
            return new UserComponent(appComponent, activityModule);
        }

        /**
         * Rejects null immediately; this module becomes the object returned by the presenter's
         * ActivityModule provider.
         */
        @Override
        public Builder setModule(ActivityModule module) {
            this.activityModule = checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapts the app component's repositoryManager() to Provider so it can feed
     * UserInfoModel_Factory; the nested provider classes below differ only in which getter they
     * call.
     */
    public static class ServiceProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // The app component's method is called on every get(); a null result is turned into a
            // NullPointerException with this message, so a misconfigured app component fails at
            // the lookup, not deep inside the model.
            return checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the app component's Gson to the model factory, with the same null check on each
     * call.
     */
    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Application, which both the model factory and the presenter factory receive.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the RxErrorHandler, one of the presenter factory's inputs.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the ImageLoader to the presenter factory.
     */
    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies appManager(), not a presenter, to the presenter factory; a null result throws with
     * the same message as the other adapters.
     */
    public static class UserInfoPresenterProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public UserInfoPresenterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same helper pattern as above, reached from injectSubmitRealPeopleActivity; it uses
     * LoginInjector like the other activities.
     */
    public final SubmitRealPeopleActivity injectSubmitRealPeopleActivity2(SubmitRealPeopleActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }

    /**
     * Reached from injectMyIncomeActivity; it too triggers the one-time presenter construction if
     * it is the first helper called.
     */
    public final MyIncomeActivity injectMyIncomeActivity2(MyIncomeActivity instance) {
        LoginInjector.injectMembers(instance, userInfoPresenter.get());
        return instance;
    }
}
