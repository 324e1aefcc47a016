/*
 * Drives a reset-password screen where the user enters a phone number, an SMS code and a new
 * password. The shared TextWatcher recomputes from all three inputs which buttons are enabled.
 * Click handlers pass the fields and the chosen country code (falling back to "86") to the
 * injected LoginPresenter. The presenter reports back through onResult: tag 0 for an SMS send, 1
 * for a UserCache that starts IM login, and 10009 for a result that may open a logout dialog. A
 * successful IM login saves the user, opens the main tab and finishes this screen.
 */
package com.lansator.needou.login.mvp.ui.activity;

import com.hjq.toast.Toaster;
import framework.ui.stack.manager.ActivityStackManager;
import com.jess.arms.di.component.AppComponent;
import lib.app.module.common.helper.RoomExitHelper;
import common.core.ui.base.listener.SingleClickListener;
import base.module.core.ui.config.AppState;
import app.login.api.LoginCallback;
import app.module.common.login.mvp.ui.dialog.CaptchaVerifier;
import app.module.common.login.model.bean.CountryInfo;
import app.common.sdk.login.di.component.LoginComponentFactory;
import framework.common.route.helper.jump.AppRouter;
import framework.common.route.helper.jump.LiveRoomStatusChecker;
import core.common.feature.service.router.im.callback.ImLoginCallback;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.model.DeviceService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.TrackingUtils;
import com.lansator.needou.commonsdk.widget.CodeTextView;
import com.lansator.needou.expose.model.LoginBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.utils.UserInfoUtils;
import com.lansator.needou.login.R;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;
import com.lansator.needou.login.mvp.ui.popup.LoginLogoutDialog;
import com.lansator.needou.login.thirdparty.MiitHelper;

import logging.core.Logger;

/**
 * Screen for resetting the password with a phone number, an SMS code and a new password. Success
 * and error results from the presenter arrive through onResult.
 */
@Route(path = "/login/forget_password")
public class ForgetPasswordActivity extends YiQiBaseActivity<LoginPresenter> implements LoginCallback {

    public EditText phoneEdit;
    public Button loginButton;
    public CheckBox agreeCheckBox;
    public TextView loginTipsView;
    /**
     * Null until a country is picked in onActivityResult, so every sender that reads it
     * substitutes "86" when it is empty, except the captcha path in onDismiss, which passes it as
     * is.
     */
    public String countryCode;
    public TextView countryCodeView;
    public EditText verifyCodeEdit;
    public EditText pwdEdit;
    public ImageView clearPhoneIcon;

    @Override
    public void showToast(@NonNull String msg) {
        // Shows the message through Toaster and then also passes it to the base class
        // implementation.
        Toaster.show(msg);
        super.showToast(msg);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views must be bound before listeners are attached and before the extras below are
        // written into them, because all three steps use the same fields.
        initView();
        initListener();
        String phone = getIntent().getStringExtra("phone");
        if(!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
            // Setting the text already fires the TextWatcher, which picks the same delete icon for
            // a non-empty phone, so this call only repeats that result.
            phoneLayout.setEndIconDrawable(R.drawable.ic_delete_input);
        }
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if(TextUtils.isEmpty(DeviceService.getAndroidOAId(getApplicationContext()))) { //no oAid saved yet
            // The ID arrives in a callback, and saving it is posted to the UI thread; on error
            // nothing is stored, so the lookup runs again the next time this screen opens.
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onSuccess(String id) {
                    ForgetPasswordActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DeviceService.saveAndroidOAId(getApplicationContext(), id);
                        }
                    });
                }

                @Override
                public void onError(int code) {
                }
            }).getDeviceIds(getApplicationContext());
        }
    }

    /**
     * No-op; every result this screen reacts to comes through the two-argument overload.
     */
    @Override
    public void onResult(int resultCode) {

    }

    @Override
    public void onDismiss() {
        // Clears any sending state on the code button, then requires a captcha token before the
        // code is requested again with request type 0.
        phoneCodeView.reset();
        new CaptchaVerifier(this, new CaptchaVerifier.Callback() {
            @Override
            public void onSuccess(String recaptchaToken) {
                String phone = phoneInput.getText().toString();
                if (presenter != null && !TextUtils.isEmpty(phone)) {
                    phoneCodeView.showSending();
                    presenter.sendVerifyCodeWithToken(0, phone, countryCode, recaptchaToken);
                }
            }
        }).show();
    }

    public UserCache userCache;

    /**
     * A UserCache is only stored here, not logged in; it is used later if the user dismisses the
     * logout dialog without continuing.
     */
    private void handleResponse(Object userObj) {
        if (userObj instanceof UserCache) {
            userCache = (UserCache) userObj;
        } else if (userObj instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) userObj;
            // The dialog text comes from the server's return message, and both dialog buttons
            // route through onDialogAction.
            new LoginLogoutDialog(this, loginBean.getReturnMessage(), v -> onDialogAction(v)).showPopupWindow();
        }
    }

    private void onDialogAction(View v) {
        if (v.getId() == R.id.btn_continue) {
            // Continue closes every activity in the stack; any other button cancels the logout
            // through the presenter and resumes login with the UserCache stored earlier, if there
            // is one.
            ActivityStackManager.getInstance().finishAllActivities();
        } else {
            if (presenter != null) {
                presenter.cancelLogout();
            }
            if (userCache != null) {
                startImLogin(userCache);
            }
        }
    }

    public final void startImLogin(UserCache userCache) {
        // The loading indicator is removed on both the success path and the error path, always on
        // the UI thread, because the IM callbacks do not promise to run there.
        showLoading();
        LiveRoomStatusChecker.getInstance(getApplicationContext()).loginIm(userCache.getId(), LoginUserService.getInstance().getImSign(), new ImLoginCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.d("======IM Login Success");
                // The login is reported before the UI work is posted, so it is sent even if the
                // activity finishes first.
                TrackingUtils.getInstance().reportLogin(userCache.getId());
                ForgetPasswordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Auto-login is enabled and the user is saved only after IM succeeds; on
                        // failure nothing is persisted and the user stays on this screen.
                        LoginUserService.getInstance().setAutoLogin(true);
                        UserInfoUtils.saveUserInfo(userCache);
                        AppRouter.openMainTabDefault(ForgetPasswordActivity.this, 0);
                        closePage();
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String msg) {
                Logger.e("======IM Login onError " + errCode + " msg: " + msg);
                ForgetPasswordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showToast(getStringRes(R.string.login_failed));
                    }
                });
            }
        });
    }


    @Override
    public void onResult(int messageWhat, Object data) {
        // Tags are numeric codes shared with the presenter; tags other than 0, 1 and 10009 are
        // ignored.
        switch (messageWhat) {
            case 0:
                // For an SMS send, null data means success and starts the resend countdown, while
                // any non-null data is treated as failure and re-enables the button.
                if (data == null) {
                    showToast(getStringRes(R.string.input_verify_code_sendSuccess));
                    phoneCodeView.startCountDown();
                } else {
                    phoneCodeView.reset();
                }
                break;
            case 1:
                if (data instanceof UserCache) {
                    startImLogin((UserCache) data);
                }
                break;
            case 10009:
                // handleResponse can open a popup window, so it is posted to the main thread.
                runOnUiThread(() -> handleResponse(data));
                break;
        }
    }

    @Override
    public String getStringRes(int resId) {
        return super.getStringRes(resId);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void attachRoomExit() {
        RoomExitHelper.register(this);
    }

    @Override
    public void detachRoomExit() {
        RoomExitHelper.unregister(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }


    public final void initListener() {
        // The end icon of the phone layout acts as a clear button once the phone field has text.
        phoneLayout.setEndIconOnClickListener(v -> onClearPhoneClicked(v));
        backIcon.setOnClickListener(v -> onBackClicked(v));

        // One watcher instance is shared by all three inputs, so a change in any field
        // re-evaluates both buttons; onDestroy removes the same instance from each.
        phoneInput.addTextChangedListener(textWatcher);
        codeInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        // phoneCodeView and pwdCodeView are bound to the same view, so this listener and the next
        // one on it are each replaced by a later setOnClickListener call.
        phoneCodeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                String phone = phoneInput.getText().toString();
                if (presenter != null && !TextUtils.isEmpty(phone)) {
                    presenter.sendVerifyCode(phone, "86", null);
                }
            }
        });

        countryCodeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openCountryCode(ForgetPasswordActivity.this);
            }
        });

        //发送验证码
        phoneCodeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                String phone = phoneInput.getText().toString();
                if (!TextUtils.isEmpty(phone) && phone.length()==11 && presenter != null) {
                    phoneCodeView.showSending();
                    presenter.sendVerifyCode(phone, "86", null);
                }
            }
        });

        // pwdCodeView is the same view as phoneCodeView, so this is the listener that stays in
        // effect.
        pwdCodeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                String phone = phoneInput.getText().toString();
                // The 11-digit length check applies only to the default "86" code; for example,
                // with countryCode "44" a 7-digit number is still sent.
                String code = !TextUtils.isEmpty(countryCode) ? countryCode : "86";
                if (!TextUtils.isEmpty(phone) && (phone.length()==11 || !"86".equals(code)) && presenter != null) {
                    pwdCodeView.showSending();
                    presenter.sendVerifyCode(phone, code, null);
                }
            }
        });

        loginButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Agreement is checked before anything else, so an unticked box blocks the reset
                // even when the button is enabled.
                if (!agreeCheckBox.isChecked()) {
                    showToast(getStringRes(R.string.error_login_agree_agreement));
                    return;
                }
                if (presenter != null) {
                    String phone = phoneInput.getText().toString();
                    String code = codeInput.getText().toString();
                    String pwd = passwordInput.getText().toString();
                    // Argument order is country code, password, phone, code; the field values go
                    // to the presenter unchanged, without trimming.
                    presenter.resetPassword(!TextUtils.isEmpty(countryCode) ? countryCode : "86", pwd, phone, code);
                }
            }
        });

        //登录协议条款
        String tips = getStringRes(R.string.login_agree_tips);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
        setClickableSpan(spannableStringBuilder, tips, getStringRes(R.string.login_user_agreement), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWebWithTitle(ForgetPasswordActivity.this, AppState.RouteConstants.USER_AGREEMENT, getStringRes(R.string.login_user_agreement));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);
            }
        });
        setClickableSpan(spannableStringBuilder, tips, getStringRes(R.string.login_privacy_agreement), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWebWithTitle(ForgetPasswordActivity.this, AppState.RouteConstants.PRIVACY_POLICY, getStringRes(R.string.login_privacy_agreement));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);
            }
        });
        // A transparent highlight stops a coloured background from flashing over a link when it is
        // tapped.
        loginTipsView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the agreement links would not open.
        loginTipsView.setMovementMethod(LinkMovementMethod.getInstance());
        loginTipsView.setText(spannableStringBuilder);
    }

    public final void setClickableSpan(SpannableStringBuilder spanBuilder, String src, String protocolName, ClickableSpan protocolSpan) {
        int startIndex = src.indexOf(protocolName);
        int endIndex = startIndex + protocolName.length();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link; the extra
        // colour span keeps the link colour in the text itself as well as in the drawing state set
        // by the ClickableSpan.
        spanBuilder.setSpan(protocolSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_primary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void initView() {
        backIcon = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitleLoginInPwd);
        countryCodeView = findViewById(R.id.tvCountryCode);

        phoneLayout = findViewById(R.id.textInputLayoutPhone);
        phoneInput = findViewById(R.id.etPhone);

        codeLayout = findViewById(R.id.textInputLayoutCode);
        codeInput = findViewById(R.id.etCode);
        phoneCodeView = findViewById(R.id.codeTextView);

        passwordLayout = findViewById(R.id.textInputLayoutPassword);
        // The visibility toggle is attached to the layout, so the password field needs no separate
        // listener for showing and hiding.
        passwordLayout.setPasswordVisibilityToggleDrawable(R.drawable.pwd_show);
        passwordInput = findViewById(R.id.etPassword);

        loginButton = findViewById(R.id.btnLogin);

        agreeCheckBox = findViewById(R.id.cbAgree);
        loginTipsView = findViewById(R.id.tvLoginTips);

        // Uses the same id as phoneCodeView, so both fields point to a single CodeTextView.
        pwdCodeView = findViewById(R.id.codeTextView);
        verifyCodeEdit = findViewById(R.id.edt_code);
        pwdEdit = findViewById(R.id.edt_pwd);
        phoneEdit = findViewById(R.id.edt_phone);
        clearPwdIcon = findViewById(R.id.iv_pwd_clear_pwd);
        clearPhoneIcon = findViewById(R.id.iv_pwd_clear_phone);
        eyeIcon = findViewById(R.id.iv_eye);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 and data is handled; a missing or unparsable
        // "country" extra leaves the previous code in place.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            String countryCodeInfo = data.getStringExtra("country");
            CountryInfo info = CountryInfo.parse(countryCodeInfo);
            if (info != null) {
                countryCode = String.valueOf(info.code);
                // For example, info.code 44 stores "44" in countryCode and shows "+44" as the
                // label.
                countryCodeView.setText(String.format("+%d", info.code));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each input is null-checked because onDestroy can run even if initView never bound the
        // fields.
        if (phoneInput != null) {
            phoneInput.removeTextChangedListener(textWatcher);
        }
        if (codeInput != null) {
            codeInput.removeTextChangedListener(textWatcher);
        }
        if (passwordInput != null) {
            passwordInput.removeTextChangedListener(textWatcher);
        }
        if (phoneCodeView != null) {
            // The code view is released before super.onDestroy, which stops its countdown work
            // from outliving the activity.
            phoneCodeView.release();
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter;
        // every use of presenter elsewhere is null-checked.
        LoginComponentFactory.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * 返回事件
     * @param view
     */
    private void onBackClicked(View view){
        closePage();
    }

    /**
     * 清除手机号
     * @param view
     */
    private void onClearPhoneClicked(View view){
        // Clearing to null also fires the TextWatcher, which disables both buttons for the now
        // empty phone field.
        phoneInput.setText(null);
        phoneLayout.setEndIconDrawable(R.drawable.ic_edit_empty);
    }

    public ImageView backIcon;
    public TextView titleView;
    public TextInputLayout phoneLayout;
    public TextInputEditText phoneInput;
    public TextInputLayout codeLayout;
    public TextInputEditText codeInput;
    public CodeTextView phoneCodeView;
    public TextInputLayout passwordLayout;
    public TextInputEditText passwordInput;
    public CodeTextView pwdCodeView;
    public ImageView clearPwdIcon;
    public ImageView eyeIcon;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each field is read from its own input rather than from s, because the same watcher
            // is attached to three fields and s belongs only to the one that changed.
            String phone = phoneInput.getText() == null ? "" : phoneInput.getText().toString();
            String code = codeInput.getText() == null ? "" : codeInput.getText().toString();
            String password = passwordInput.getText() == null ? "" : passwordInput.getText().toString();
            if (phone.length() > 0) {
                phoneLayout.setEndIconDrawable(R.drawable.ic_delete_input);
            } else {
                phoneLayout.setEndIconDrawable(R.drawable.ic_edit_empty);
            }
            // Enabled from 6 characters, but the click handler still requires exactly 11 before
            // sending when the default country is used.
            phoneCodeView.setEnabled(!TextUtils.isEmpty(phone) && phone.length()>=6);
            // The reset button needs at least 6 phone characters, exactly 4 code characters and
            // more than 5 password characters; for example, phone "123456", code "1234" and
            // password "abc123" enable it, while "abc12" does not.
            loginButton.setEnabled(!TextUtils.isEmpty(phone) && phone.length()>=6
                    && !TextUtils.isEmpty(code) && code.length()==4
                    && !TextUtils.isEmpty(password) && password.length() > 5
            );
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
