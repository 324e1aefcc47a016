/*
 * Phone sign-in. The code button asks for an SMS to an 11-character number with country code 86,
 * and the login button posts the phone and code. Answers come back through onResult: code 0 means
 * the SMS was sent, and code 1 carries the UserCache. An empty id goes on to profile completion.
 * Otherwise the number is saved as a login way and IM sign-in runs, and its success turns on
 * auto-login, saves the user and opens the main tab.
 */
package com.lansator.needou.login.mvp.ui.activity;

import app.common.sdk.login.di.component.LoginComponentFactory;
import app.db.dao.LoginWayDao;
import app.login.api.LoginCallback;
import app.tracking.JumpStateRecorder;
import common.core.ui.base.listener.SingleClickListener;
import core.common.feature.service.router.im.callback.ImLoginCallback;
import framework.common.route.helper.jump.AppRouter;
import framework.common.route.helper.jump.LiveRoomStatusChecker;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.db.entity.LoginWayEntity;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.TrackingUtils;
import com.lansator.needou.commonsdk.widget.CodeTextView;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.utils.UserInfoUtils;
import com.lansator.needou.login.R;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;

/**
 * Sign-in with a phone number and the code sent to it. A known account signs in to IM and opens
 * the main screen; a number not registered yet goes on to complete the profile.
 */
@Route(path = "/login/login_mobile")
public class MobileLoginActivity extends YiQiBaseActivity<LoginPresenter> implements LoginCallback {

    public EditText phoneInput;
    public EditText codeInput;
    /**
     * Must be released in onDestroy.
     */
    public CodeTextView codeView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LoginComponentFactory.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mobile_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        phoneInput = findViewById(R.id.etPhone);
        codeInput = findViewById(R.id.etCode);
        codeView = findViewById(R.id.codeTextView);
        codeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                String phone = phoneInput.getText().toString();
                // Only an input of exactly 11 characters sends a code, always with country code
                // 86. Any other length is ignored without a message.
                if (phone.length() == 11 && presenter != null) {
                    JumpStateRecorder.tracker.trackGetSms(getApplicationContext());
                    // Shows the sending state first. The countdown starts only when code 0 arrives
                    // in onResult, so a failed request never starts it.
                    codeView.showSending();
                    // A null captcha token leaves that field out of the form.
                    presenter.sendVerifyCode(phone, "86", null);
                }
            }
        });
        findViewById(R.id.btnLogin).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                String phone = phoneInput.getText().toString();
                String code = codeInput.getText().toString();
                // Only checks that both fields are non-empty. The server judges whether the code
                // is valid.
                if (presenter != null && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    presenter.mobileLogin(phone, code);
                }
            }
        });
    }

    @Override
    public void onResult(int code, Object data) {
        // sendVerifyCode answers with 0 by calling sendVerifyCodeWithToken with request code 0.
        if (code == 0) {
            codeView.startCountDown();
        } else if (code == 1 && data instanceof UserCache) {
            UserCache user = (UserCache) data;
            // Read from the field when the answer arrives, not from the request. If the text was
            // edited meanwhile, the edited number is used.
            String phone = phoneInput.getText().toString();
            if (TextUtils.isEmpty(user.getId())) {
                // An unregistered number: the typed phone goes on to profile completion and the
                // method stops here. No login way is saved and IM is not signed in.
                AppRouter.openCompleteInfo(this, phone, "", 1);
                return;
            }
            // Records this number with the current time and the account's avatar.
            LoginWayEntity way = new LoginWayEntity();
            way.phoneNumber = phone;
            way.loginTime = System.currentTimeMillis();
            way.headImg = user.getAvatar();
            LoginWayDao.getInstance().save(way);
            loginIm(user);
        }
    }

    private void loginIm(UserCache user) {
        // The IM signature comes from LoginUserService rather than from the answer, which the
        // presenter saved before calling onResult.
        LiveRoomStatusChecker.getInstance(this).loginIm(user.getId(), LoginUserService.getInstance().getImSign(), new ImLoginCallback() {
            @Override
            public void onSuccess(Object data) {
                TrackingUtils.getInstance().reportLogin(user.getId());
                // The work is posted to the UI thread. Auto-login is set and the user info saved
                // before the main tab opens and this screen finishes.
                runOnUiThread(() -> {
                    LoginUserService.getInstance().setAutoLogin(true);
                    UserInfoUtils.saveUserInfo(user);
                    AppRouter.openMainTabDefault(MobileLoginActivity.this, 0);
                    finish();
                });
            }

            @Override
            public void onError(String module, int errCode, String msg) {
                // The screen stays open. Pressing login again repeats the whole request.
                runOnUiThread(() -> showToast(getStringRes(R.string.login_failed)));
            }
        });
    }

    @Override
    public void onDestroy() {
        // codeView is assigned only in initData, so it can still be null here.
        if (codeView != null) {
            codeView.release();
        }
        super.onDestroy();
    }
}
