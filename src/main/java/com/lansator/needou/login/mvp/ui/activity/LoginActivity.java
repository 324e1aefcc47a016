/*
 * Runs the login screen: it wires the phone and WeChat entry points, puts both behind an agreement
 * checkbox, and turns a successful backend login into an IM login followed by routing. initData
 * finds the views, attaches listeners, passes the stored user agent to the presenter and requests
 * an OAID when none is saved. The presenter reports back through the onResult callbacks with an
 * integer code, and a UserCache result reaches loginImAndRoute, whose IM callback saves the user
 * and picks the next screen from sex and verification status. The checkbox is shared state:
 * updateLastLoginView unchecks it, and the agreement popup's confirm button checks it.
 */
package com.lansator.needou.login.mvp.ui.activity;

import com.hjq.toast.Toaster;
import framework.ui.stack.manager.ActivityStackManager;
import com.jess.arms.di.component.AppComponent;
import core.common.wechat.auth.WechatAuthHelper;
import base.module.core.ui.config.AppState;
import lib.app.module.common.helper.RoomExitHelper;
import common.core.ui.base.listener.SingleClickListener;
import app.common.sdk.login.di.component.LoginComponentFactory;
import app.login.api.LoginCallback;
import app.login.onekey.OneKeyLoginHelper;
import framework.common.route.helper.jump.AppRouter;
import framework.common.route.helper.jump.LiveRoomStatusChecker;
import core.common.feature.service.router.im.callback.ImLoginCallback;
import app.tracking.JumpStateRecorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lansator.analyze.type.LoginType;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.model.DeviceService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.DeveloperSettingUtils;
import com.lansator.needou.commonsdk.utils.HTProtectHelper;
import com.lansator.needou.commonsdk.utils.SPHelper;
import com.lansator.needou.commonsdk.utils.TrackingUtils;
import com.lansator.needou.expose.model.LoginBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.utils.RegisterAuthTimesUtil;
import com.lansator.needou.expose.utils.UserInfoUtils;
import com.lansator.needou.login.R;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;
import com.lansator.needou.login.mvp.ui.popup.LoginLogoutDialog;
import com.lansator.needou.login.thirdparty.MiitHelper;
import com.jess.arms.base.BaseApplication;

import logging.core.Logger;

/**
 * Registered under this ARouter path, so other modules open the screen by path rather than by
 * class.
 */
@Route(path = "/login/login")
public class LoginActivity extends YiQiBaseActivity<LoginPresenter>
        implements LoginCallback {

    public TextView loginTipsView;
    public LinearLayout mobileLoginLayout;
    public LinearLayout wechatLoginLayout;
    public ConstraintLayout rootLayout;

    public ImageView lastLoginImage;
    public CheckBox agreeCheckBox;
    public LinearLayout agreeLayout;
    public ImageView logoImage;

    public View wechatLoginView;
    /**
     * Sent as the state in authorize and compared with the returned state in onWechatLoginState,
     * so any callback carrying a different state is dropped.
     */
    public String login_wechat_type = "yiqi_wechat_login";
    public View mobileLoginButton;
    public View checkPromptView;
    public ImageView placeholderImage;
    /**
     * Set to this in initData; the agreement popup's link spans open their pages from it.
     */
    public Activity hostActivity;
    /**
     * Milliseconds of the last back press that showed the exit toast; starting at 0 makes the
     * first press always fall outside the 2000 ms window.
     */
    public long lastBackPressTime = 0;
    /**
     * Created in initData, recreated in startWechatLogin if null, and released then nulled in
     * onDestroy.
     */
    public WechatAuthHelper wechatAuthHelper;
    /**
     * Holds a user from a 10009 result so the cancel path of the logout dialog can resume
     * loginImAndRoute with it.
     */
    public UserCache cachedUser;

    @Override
    public void onLoginViewReady() {
    }

    @Override
    public void onPrivacyRequested() {
        RoomExitHelper.exitRoom(this);
    }

    @Override
    public void showToast(@NonNull String text) {
        Toaster.show(text);
        super.showToast(text);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initView must fill the view fields before initListener attaches to them,
        // and hostActivity must be set before any agreement popup is shown.
        hostActivity = this;
        initView();
        initListener();
        // Does nothing if the presenter has not been injected yet.
        loadUserAgent();

        JumpStateRecorder.recordLoginPageShown();
        wechatAuthHelper = new WechatAuthHelper(this);
        // An OAID is only requested when none is stored; a successful result is saved and later
        // launches skip the request.
        if (TextUtils.isEmpty(DeviceService.getAndroidOAId(getApplicationContext()))) {
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onSuccess(final String oaid) {
                    // The save is posted to the UI thread instead of running on the thread that
                    // delivered the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DeviceService.saveAndroidOAId(getApplicationContext(), oaid);
                        }
                    });
                }

                @Override
                public void onError(int errorCode) {
                    String msg = "MiitHelper error" + errorCode;
                }
            });
            miitHelper.getDeviceIds(getApplicationContext());
        }
    }

    @Override
    public void onResult(int code, Object o) {
        // Code 1 carries the one-key login result, 10009 a result handled on the UI thread, 4 a
        // failure toast, and 1003 closes the one-key page; any other code is ignored.
        switch (code) {
            case 1:
                dismissLoading();
                if (o != null && o instanceof UserCache) {
                    // A UserCache goes straight to the IM login; a Throwable falls back to the
                    // phone login screen and closes the one-key page, and any other payload only
                    // hides the loading view.
                    loginImAndRoute((UserCache) o);
                } else if (o != null && o instanceof Throwable) {
                    showToast(getString(R.string.one_login_fail));
                    AppRouter.openLoginMobile(this);
                    OneKeyLoginHelper.getInstance().quitLoginPage();
                    dismissLoading();
                }
                break;
            case 10009:
                runOnUiThread(() -> {
                    handleLoginResult(o);
                });
                break;
            case 4:
                dismissLoading();
                showToast("登录失败");
                break;
            case 1003:
                OneKeyLoginHelper.getInstance().quitLoginPage();
                dismissLoading();
                break;
            default:
                break;
        }
    }

    /**
     * A UserCache is only stored here; routing for it happens later through onLoginPopupClick. A
     * LoginBean opens the logout dialog with its return message, built on the application context.
     */
    private void handleLoginResult(Object o) {
        if (o instanceof UserCache) {
            cachedUser = (UserCache) o;
        } else if (o instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) o;
            LoginLogoutDialog loginLogoutDialog = new LoginLogoutDialog(BaseApplication.application, loginBean.getReturnMessage(), view -> onLoginPopupClick(view));
            loginLogoutDialog.showPopupWindow();
        }
    }

    /**
     * Records that a code arrived, then hands it to the presenter; without a presenter the user
     * only sees a failure toast.
     */
    private void loginWithWechatCode(String code) {
        if (presenter != null) {
            JumpStateRecorder.recordWechatCodeReceived(getApplicationContext());
            presenter.wechatLogin(code);
        } else {
            ToastUtils.showShort("登录失败");
        }
    }

    /**
     * Whatever last-login type is stored, both images end up GONE. The final setChecked(false)
     * fires the checkbox listener only when the box was checked, so the prompt reappears only on
     * an actual change.
     */
    public final void updateLastLoginView() {
        String lastType = DeviceService.getLastLogin(this);
        if (!TextUtils.isEmpty(lastType)) {
            if (TextUtils.equals(lastType, "weChat")) {
                lastLoginImage.setVisibility(View.GONE);
                placeholderImage.setVisibility(View.GONE);
            } else {
                placeholderImage.setVisibility(View.GONE);
                lastLoginImage.setVisibility(View.GONE);
            }
        } else {
            placeholderImage.setVisibility(View.GONE);
            lastLoginImage.setVisibility(View.GONE);
        }
        agreeCheckBox.setChecked(false);
    }

    private void hideLoadingOnUiThread() {
        dismissLoading();
    }

    /**
     * Without agreement the popup is opened with type 1, and its confirm button then opens the
     * phone login itself.
     */
    private void onMobileLoginClick(View view) {
        HTProtectHelper.trackView(view, "手机号登录");
        if (!agreeCheckBox.isChecked()) {
            showAgreementPopup(1);
            return;
        }
        JumpStateRecorder.recordLoginType(getApplicationContext(), LoginType.PHONE);
        AppRouter.openLoginMobile(this);
        JumpStateRecorder.recordClick(this, "其他号码登录");
    }

    private boolean onLogoLongClick(View v) {
        Intent intent = new Intent(this, DeveloperSettingActivity.class);
        startActivity(intent);
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * The WeChat icon and the WeChat row both run the same agreement check and startWechatLogin;
     * the icon uses a plain listener and the row a SingleClickListener.
     */
    public final void initListener() {
        mobileLoginLayout.setOnClickListener(this::onMobileLoginClick);
        wechatLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HTProtectHelper.trackView(v, "微信登录");
                if (!agreeCheckBox.isChecked()) {
                    showAgreementPopup(2);
                    return;
                }
                startWechatLogin();
            }
        });
        wechatLoginLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                HTProtectHelper.trackView(wechatLoginLayout, "微信登录");
                if (!agreeCheckBox.isChecked()) {
                    showAgreementPopup(2);
                    return;
                }
                startWechatLogin();
            }
        });
        // The developer settings entry is only reachable when DeveloperSettingUtils allows it.
        if (DeveloperSettingUtils.supportSetting()) {
            logoImage.setOnLongClickListener(this::onLogoLongClick);
        }

        // Each link title is located inside the full tips string, and a ClickableSpan covering it
        // is set on the builder.
        String args = getStringRes(R.string.login_agree_tips);
        SpannableStringBuilder sb = new SpannableStringBuilder(args);
        setClickableSpan(sb, args, getStringRes(R.string.login_user_agreement), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWebWithTitle(LoginActivity.this, AppState.RouteConstants.USER_AGREEMENT, getStringRes(R.string.login_user_agreement));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link colour and removes the underline for this span.
                ds.setColor(Color.parseColor("#FFAD0B"));
                ds.setUnderlineText(false);
            }
        });
        setClickableSpan(sb, args, getStringRes(R.string.login_privacy_agreement), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWebWithTitle(LoginActivity.this, AppState.RouteConstants.PRIVACY_POLICY, getStringRes(R.string.login_privacy_agreement));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FFAD0B"));
                ds.setUnderlineText(false);
            }
        });
        // A transparent highlight stops a coloured background from showing while a link is
        // pressed.
        loginTipsView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        loginTipsView.setMovementMethod(LinkMovementMethod.getInstance());
        loginTipsView.setText(sb);
    }

    public final void initView() {
        mobileLoginButton = findViewById(R.id.btn_mobile_login);
        wechatLoginLayout = (LinearLayout) findViewById(R.id.ll_wechat_login);
        mobileLoginLayout = (LinearLayout) findViewById(R.id.ll_mobile_login);
        lastLoginImage = (ImageView) findViewById(R.id.tvLastLogin);
        placeholderImage = (ImageView) findViewById(R.id.login_placeholder);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkbox);
        loginTipsView = (TextView) findViewById(R.id.tvLoginTips);
        logoImage = (ImageView) findViewById(R.id.ivLogo);
        agreeLayout = (LinearLayout) findViewById(R.id.ll_agree);
        wechatLoginView = findViewById(R.id.ic_wechat_login);
        rootLayout = findViewById(R.id.cl_root);
        checkPromptView = findViewById(R.id.iv_check_prompt);
        // The prompt is made INVISIBLE rather than GONE, so it keeps its space in the layout when
        // the box is checked.
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkPromptView.setVisibility(View.INVISIBLE);
            } else {
                checkPromptView.setVisibility(View.VISIBLE);
            }
        });
        // Runs after the checkbox listener is attached, so unchecking here updates the prompt.
        updateLastLoginView();
    }

    /**
     * The continue button finishes every activity in the stack; any other view cancels the logout
     * through the presenter and resumes login with the stored user, if there is one.
     */
    private void onLoginPopupClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            ActivityStackManager.getInstance().finishAllActivities();
        } else {
            if (presenter != null) {
                presenter.cancelLogout();
            }
            if (cachedUser != null) {
                loginImAndRoute(cachedUser);
            }
        }
    }

    /**
     * The parameter shadows the field of the same name; only the parameter is used. Loading stays
     * visible until the IM callback returns.
     */
    public final void loginImAndRoute(UserCache cachedUser) {
        showLoading();
        LiveRoomStatusChecker.getInstance(getApplicationContext())
                .loginIm(cachedUser.getId(), LoginUserService.getInstance().getImSign(), new ImLoginCallback() {

                    @Override
                    public void onSuccess(Object o) {
                        // Login is reported to tracking before the work moves to the UI thread.
                        TrackingUtils.getInstance().reportLogin(cachedUser.getId());
                        Logger.i("======IM Login Success");
                        dismissLoading();
                        // Routing starts activities, so it runs on the UI thread instead of the
                        // callback's thread.
                        runOnUiThread(() -> handleLoginSuccess(cachedUser));
                    }

                    @Override
                    public void onError(String module, int errCode, String msg) {
                        Logger.e("======IM Login onError " + errCode + " msg: " + msg);
                        dismissLoading();
                        runOnUiThread(() -> onLoginFailed());
                    }

                    private void onLoginFailed() {
                        dismissLoading();
                        showToast(getStringRes(R.string.login_failed));
                    }

                    // For example sex 2, verify status 3, real-name status not 2, not registered
                    // online and isGoNewAuth false opens the register auth page with
                    // from=register. Sex other than 2 always goes to the main tab; sex 2 with a
                    // verify status other than 1, 2 or 3 opens no screen.
                    private void handleLoginSuccess(UserCache cachedUser) {
                        // Auto-login is turned on first and turned off again in each branch that
                        // sends the user into verification.
                        LoginUserService.getInstance().setAutoLogin(true);
                        UserInfoUtils.saveUserInfo(cachedUser);
                        if (cachedUser.getSex() == 2) {
                            if (cachedUser.getReal_verify_status() == 1 || cachedUser.getReal_verify_status() == 2) {
                                if (RegisterAuthTimesUtil.INSTANCE.isGoNewAuth()) {
                                    LoginUserService.getInstance().setAutoLogin(false);
                                    AppRouter.openPeopleRealAuth(LoginActivity.this, "", false);
                                } else {
                                    AppRouter.openGirlUploadPhoto(LoginActivity.this, 2, "", false);
                                    LoginUserService.getInstance().setAutoLogin(false);
                                }
                            } else if (cachedUser.getReal_verify_status() == 3) {
                                if (cachedUser.getReal_name_status() == 2) {
                                    AppRouter.openMainTabDefault(LoginActivity.this, 0);
                                } else if (cachedUser.isRegisterOnlineTime()) {
                                    AppRouter.openMainTabDefault(LoginActivity.this, 0);
                                    OneKeyLoginHelper.getInstance().quitLoginPage();
                                } else {
                                    if (RegisterAuthTimesUtil.INSTANCE.isGoNewAuth()) {
                                        LoginUserService.getInstance().setAutoLogin(false);
                                        AppRouter.openPeopleRealAuth(LoginActivity.this, "", false);
                                    } else {
                                        AppRouter.openWebWithTitle(LoginActivity.this, AppState.RouteConstants.REGISTER_AUTH_URL + "?from=register", "");
                                        LoginUserService.getInstance().setAutoLogin(false);
                                    }

                                }
                            }
                        } else {
                            AppRouter.openMainTabDefault(LoginActivity.this, 0);
                            OneKeyLoginHelper.getInstance().quitLoginPage();
                        }
                        if (mobileLoginButton != null) {
                            mobileLoginButton.postDelayed(() -> {
                            }, 100);
                        }
                    }
                });
    }

    /**
     * Only the first occurrence is marked: for str "Read Terms and Privacy" and text "Terms",
     * start is 5 and end is 10. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
     * span.
     */
    public final void setClickableSpan(SpannableStringBuilder sb, String str, String text, ClickableSpan span) {
        int start = str.indexOf(text);
        int end = start + text.length();
        sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public String getStringRes(int id) {
        return super.getStringRes(id);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // When the activity is brought forward again, agreement must be given again; the null
        // check covers an intent arriving before initView has run.
        if (agreeCheckBox != null) {
            agreeCheckBox.setChecked(false);
            updateLastLoginView();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent page) {
        // Builds the Dagger component that injects the presenter; until this runs presenter stays
        // null, which the null checks elsewhere allow for.
        LoginComponentFactory.builder()
                .appComponent(page)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showLoading3() {
        // Despite its name, this callback leaves the room silently and shows no loading view.
        RoomExitHelper.exitRoomSilently(this);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onResult(int code) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void onDestroy() {
        // Activities are closed by fully qualified class name, so these strings must match the
        // class names exactly.
        ActivityStackManager.getInstance().finishActivity("com.lansator.needou.login.mvp.ui.activity.PxOneActivity");
        ActivityStackManager.getInstance().finishActivity("com.lansator.needou.mvp.ui.activity.SplashActivity");
        super.onDestroy();
        // Released after the base teardown and then nulled, so a later startWechatLogin would
        // build a new helper.
        if (wechatAuthHelper != null) {
            wechatAuthHelper.release();
        }
        wechatAuthHelper = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First press at 10000 ms (last 0): the gap exceeds 2000, so the toast shows and the
            // event is consumed. A second press at 11500 ms gives 1500, so tracking exits, the
            // listed activities close and the key goes to the base handler; a gap of exactly 2000
            // also counts as the second press.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                showToast(getString(R.string.click_again_exit));
                return true;
            } else {
                TrackingUtils.getInstance().exitSdk();
                ActivityStackManager.getInstance().finishActivity("com.lansator.needou.login.mvp.ui.activity.PxOneActivity");
                ActivityStackManager.getInstance().finishActivity("com.lansator.needou.mvp.ui.activity.SplashActivity");
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void startWechatLogin() {
        // Loading shown here is hidden in onWechatLoginState when the authorize callback returns.
        showLoading();
        JumpStateRecorder.recordClick(this, "微信登录");
        JumpStateRecorder.recordLoginType(getApplicationContext(), LoginType.WECHAT);
        JumpStateRecorder.recordWechatAuthStart(getApplicationContext());
        if (wechatAuthHelper == null) {
            wechatAuthHelper = new WechatAuthHelper(this);
        }
        // The state string lets the callback be matched to this request.
        wechatAuthHelper.authorize(login_wechat_type, (s, s1) -> onWechatLoginState(s, s1));
    }

    private void onWechatLoginState(String code, String state) {
        // Loading is hidden whether or not the result is then used.
        runOnUiThread(() -> hideLoadingOnUiThread());
        // the auth code is a credential, so it is masked in the log
        Logger.d("onSingleClick: ==== => 微信：" + (TextUtils.isEmpty(code) ? "" : "***") + "     state: " + state);
        // A mismatched state or a missing presenter ends the flow here with no message.
        if (!(TextUtils.equals(login_wechat_type, state)) || presenter == null) {
            return;
        }
        // A Handler built without a Looper binds to the calling thread's Looper, and the code is
        // sent to the presenter after one second.
        new Handler().postDelayed(() -> loginWithWechatCode(code), 1000);
    }

    public final void loadUserAgent() {
        if (presenter != null) {
            // The user agent is read from the stored "UserAgent" preference.
            presenter.setUserAgent(SPHelper.getStringSF(this, "UserAgent"));
        }
    }

    /**
     * loginType 1 means the phone login, and any other value means WeChat; it chooses what the
     * confirm button continues with.
     */
    public final void showAgreementPopup(int loginType) {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText("服务协议与隐私政策");

        // SpanUtils appends each piece with its own size, colour and click span, and create() puts
        // the finished text on the message view; the size flag true means the 14 is in dp.
        SpanUtils.with(messagePopup.getMessageView()).append("为保护你的合法权益，请阅读并同意")
                .append("《用户协议》").setFontSize(14, true).setForegroundColor(Color.parseColor("#FF9200")).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWebWithTitle(hostActivity, AppState.RouteConstants.USER_AGREEMENT, "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }).append("和").setFontSize(14, true).setForegroundColor(Color.parseColor("#777777"))
                .append("《隐私政策》").setFontSize(14, true).setForegroundColor(Color.parseColor("#FF9200")).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWebWithTitle(hostActivity, AppState.RouteConstants.PRIVACY_POLICY, "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }).create();
        messagePopup.getTipView().setVisibility(View.VISIBLE);
        messagePopup.getTipView().setText("悦享将严格保护你的个人信息安全");
        messagePopup.getConfirmView().setText("同意");
        messagePopup.getCancelView().setText("不同意");

        messagePopup.getConfirmView().setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Checking the box here also hides the prompt through the checkbox listener.
                agreeCheckBox.setChecked(true);
                // The key includes the current user id, so a user id of 42 gives "check_agree_42".
                SPHelper.setBooleanSF(LoginActivity.this, "check_agree_" + LoginUserService.getInstance().getId(), true);
                // The chosen login runs 200 ms later on mobileLoginButton's handler, which needs
                // that view to have been found in initView.
                mobileLoginButton.postDelayed(() -> {
                    if (loginType == 1) {
                        JumpStateRecorder.recordClick(LoginActivity.this, "其他号码登录");
                        AppRouter.openLoginMobile(LoginActivity.this);
                    } else {
                        startWechatLogin();
                    }
                }, 200);
                messagePopup.dismiss();
            }
        });
        messagePopup.getCancelView().setText("不同意");
        messagePopup.getCancelView().setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Declining only closes the popup; the box stays unchecked and no login starts.
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();
    }
}
