/*
 * Runs a profile-completion screen where a registering user picks sex, age, nickname, avatar and
 * an optional invite code. initData builds the base views, then the sex views, then the listeners.
 * initView sends the invite-code (100002) and register-config (100001) requests, and their replies
 * come back through onResult keyed by those codes. The replies fill shared fields such as
 * registerConfig, defaultAvatarUrl and inviteCodeType, which later clicks read. Confirming runs
 * checkInput; men go to register directly, while women first get a nickname check whose 100003
 * reply calls register. Avatar picking asks for permissions and opens PictureSelector with request
 * code 188, whose result onActivityResult uploads.
 */
package com.lansator.needou.login.mvp.ui.activity;

import app.login.api.LoginCallback;
import app.common.sdk.login.di.component.LoginComponentFactory;
import app.common.sdk.login.nav.RegisterNavigator;
import app.common.sdk.picture.CompressEngine;
import app.common.sdk.picture.CropEngine;
import app.common.sdk.picture.ImageEngineFactory;
import app.common.sdk.picture.PermissionInterceptor;
import app.common.sdk.picture.PickerStyleEngine;
import app.common.sdk.picture.ResultFilterEngine;
import app.common.sdk.picture.SandboxEngine;
import framework.common.route.helper.jump.AppRouter;
import common.core.ui.base.listener.SingleClickListener;
import app.common.sdk.widget.dialog.PermissionTipDialog;
import lib.ui.core.dialog.LoadingDialogHelper;
import app.tracking.JumpStateRecorder;
import com.jess.arms.di.component.AppComponent;
import framework.ui.stack.manager.ActivityStackManager;
import com.jess.arms.utils.PermissionUtil;
import com.hjq.toast.Toaster;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.lansator.needou.commonres.popup.AvatarStandardTipsDialog;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.model.ConfigService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.PermissionUtils;
import com.lansator.needou.login.R;
import com.lansator.needou.login.mvp.model.entity.InviteCodeBean;
import com.lansator.needou.login.mvp.model.entity.RegisterConfig;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;
import com.jess.arms.base.BaseApplication;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * The router opens the screen at this path, and its injector fills phone and pwd from the Intent
 * extras.
 */
@Route(path = "/login/complete_info")
public class CompleteInfoActivity extends YiQiBaseActivity<LoginPresenter> implements LoginCallback {
    public TextInputLayout phoneInputLayout;
    /**
     * Set from the invite-code reply (code 100002) and reported with input errors in checkInput.
     */
    public int inviteCodeType;//邀请码
    /**
     * Holds "yyyy-01-01" after an age is picked, or "" after switching to female; every reader
     * falls back to defaultBirthday when it is empty.
     */
    public String selectedBirthday;//选择的生日
    public Button randomButton;
    public String avatarCheckTag;
    @Autowired(name = "phone")
    public String phone;
    public ImageView backImage;
    public RegisterConfig registerConfig;
    /**
     * Chosen at random from registerConfig's image list and used only when avatarUrl is empty.
     */
    public String defaultAvatarUrl;//默认头像
    public TextInputEditText codeInputEdit;
    public ImageView avatarImage;
    /**
     * Filled from the stored login avatar or a third-party result (code 0), and it takes
     * precedence over defaultAvatarUrl on submit.
     */
    public String avatarUrl;//第三方头像
    public TextView pwdTitleText;
    @Autowired(name = "pwd")
    public String pwd;
    /**
     * Created lazily by whichever random pick runs first, then reused.
     */
    public Random random;
    public TextInputLayout codeInputLayout;
    public String nickname;//昵称
    public EditText nameEdit;
    public EditText inviteCodeEdit;
    public String inviteCode;//邀请码
    public TextView inviteCodeText;
    public ImageView cardBgImage;
    /**
     * Mapped from the third-party "sex" string in onResult: "man" gives 1, "woman" gives 2, and
     * any other value gives 3.
     */
    public int thirdPartySex = 3;//性别：1-男 2-女 3-匿名
    /**
     * Reset to this value for men and to "" for women, so a woman must pick an age before
     * checkInput passes.
     */
    public String defaultBirthday = "1982-01-01";//生日
    /**
     * The code only ever assigns 1 (man) or 2 (woman), and most branches test only for 2.
     */
    public int sex = 1;
    /**
     * Indexes the age list that starts at 18, so 23 selects age 41 and matches the default label.
     */
    public int selectedAgeIndex = 23;//选中的年龄下标
    /**
     * Holds the trimmed nickname when the user switches to female, so it can be put back when they
     * switch to male.
     */
    public String savedManName = "";
    /**
     * Toggled by the test button, which shows or hides R.id.ll.
     */
    public boolean testPanelHidden = true;
    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only this callback reports a nickname edit; the other two are empty because the
            // interface requires them.
            JumpStateRecorder.onNicknameChanged(getApplicationContext());
        }
    };

    private void onCancelNoticeCancel(View view) {
        // The cancel button of the leave-registration popup abandons registration entirely.
        RegisterNavigator.INSTANCE.quitRegister(this);
    }

    private void onBackViewClick(View view) {
        handleBack();
    }

    private void onCancelNoticeShow(QuickPopup popup) {
        // handleBack already checked that this sex's bounced text exists, so the lookup is safe
        // here. The text is wrapped in a red font tag and rendered through Html.fromHtml.
        String txt = MessageFormat.format(getString(R.string.dialog_msg_register_reward),
                wrapRedFont(sex == 2 ? registerConfig.getText().getWoman().getBounced() : registerConfig.getText().getMan().getBounced()));
        TextView tvMessage = popup.getContentView().findViewById(R.id.tvMessage);
        tvMessage.setText(Html.fromHtml(txt));
    }

    private void onAvatarTipsConfirm(AvatarStandardTipsDialog dialog, boolean isAgree) {
        // A disagree answer leaves the dialog open and does nothing else.
        if (isAgree) {
            dialog.dismiss();
            //检测相关权限
            if (!PermissionUtils.checkPermission(6, this)) {
                // The dialog is attached to whichever activity is on top of the stack.
                PermissionTipDialog tipDialog = new PermissionTipDialog(ActivityStackManager.getInstance().getTopActivity());
                tipDialog.getTitleView().setText("申请上传头像相关权限");
                tipDialog.getMessageView().setText("示例App需要相册访问权限、摄像头权限、存储权限，以便为您提供拍照和上传照片的完整服务。如您同意，请点击授权。");
                tipDialog.getConfirmView().setText("授权");
                tipDialog.getCancelView().setText("取消");
                tipDialog.getConfirmView().setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        presenter.requestPermissions(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {
                                showToast(getStringRes(R.string.error_permission_camera));
                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                showToast(getStringRes(R.string.error_permission_camera));
                            }

                            @Override
                            public void onRequestPermissionSuccess() {
                                openPictureSelector(CompleteInfoActivity.this);
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                        // The tip dialog closes as soon as the request is sent, without waiting
                        // for the user's answer.
                        tipDialog.dismiss();
                    }
                });
                tipDialog.getCancelView().setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
            } else {
                openPictureSelector(this);
            }
        }
    }

    /**
     * Returns an HTML fragment for Html.fromHtml; the content is inserted as is.
     */
    public final String wrapRedFont(String content) {
        return "<font color=\"#FD5C5C\">" + content + "</font>";
    }

    @Override
    public void showToast(@NonNull String tipContent) {
        // Shown through Toaster and then again through the base class.
        Toaster.show(tipContent);
        super.showToast(tipContent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化
        initView();
        initSexViews();
        initListener();
    }

    @Override
    public void onResult(int code, Object object) {
        // Reply to the nickname check sent by submit for women; register then runs checkInput
        // again.
        if (code == 100003) {
            register();
        } else if (code == 0) {
            if (object != null) {
                JsonObject result = (JsonObject) object;
                if (result.has("sex")) {
                    String sexValue = result.get("sex").getAsString();
                    if (TextUtils.equals(sexValue, "man")) {//男
                        thirdPartySex = 1;
                    } else if (TextUtils.equals(sexValue, "woman")) {//女
                        thirdPartySex = 2;
                    } else {
                        thirdPartySex = 3;
                    }
                }
                if (result.has("avatar_url")) {
                    avatarUrl = result.get("avatar_url").getAsString();
                    GlideUtil.loadCircleImage(avatarUrl, avatarImage);
                }
                updateBirthdayHint();
            }
        } else if (code == 2) {//相册
            showAvatarTips(true);
        } else if (code == 100001) {
            RegisterConfig config = (RegisterConfig) object;
            registerConfig = config;
            // With no random names the random button is hidden. Otherwise, unless the user is
            // female, one name is picked and replaces the nickname that initView prefilled.
            if (registerConfig == null || registerConfig.getRandomName() == null || registerConfig.getRandomName().size() <= 0) {
                randomButton.setVisibility(View.GONE);
            }
            if (registerConfig != null && registerConfig.getRandomName() != null && registerConfig.getRandomName().size() > 0 && sex != 2) {
                if (random == null) {
                    random = new Random();
                }
                // nextInt(size) returns a value from 0 to size-1; with three names, for example,
                // index is 0, 1 or 2.
                int index = random.nextInt(registerConfig.getRandomName().size());
                if (index < registerConfig.getRandomName().size()) {
                    nameEdit.setText(registerConfig.getRandomName().get(index));
                }
            }

            // A random default avatar is set only for a non-female user who has no avatar yet.
            if (TextUtils.isEmpty(avatarUrl) && registerConfig != null && registerConfig.getImgArr() != null && registerConfig.getImgArr().size() != 0 && sex != 2) {
                if (random == null) {
                    random = new Random();
                }
                int index = random.nextInt(registerConfig.getImgArr().size());
                if (index < registerConfig.getImgArr().size()) {
                    defaultAvatarUrl = registerConfig.getImgArr().get(index);
                    if (avatarImage != null) {
                        GlideUtil.loadCircleImage(defaultAvatarUrl, avatarImage);
                    }
                }
            }

            if (registerConfig != null && registerConfig.getText() != null && (sex != 2 || registerConfig.getText().getWoman() == null
                    || TextUtils.isEmpty(registerConfig.getText().getWoman().getButton())) && registerConfig.getText().getMan() != null) {
                TextUtils.isEmpty(registerConfig.getText().getMan().getButton());
            }
        } else if (code == 3) {
            ((Boolean) object).booleanValue();
        } else if (code == 100002) {
            // Stores the code and updates the invite-code views in one step.
            showInviteCode((inviteCodeType = ((InviteCodeBean) object).getInvite_code()));
        }
    }

    /**
     * 打开图片选择器
     * @param checkStandard 标记是否进行头像规范检测
     */
    public final void showAvatarTips(boolean checkStandard) {
        AvatarStandardTipsDialog avatarStandardTipsDialog = new AvatarStandardTipsDialog(this);
        // The first argument chooses whether the dialog checks the avatar standard; the confirm
        // answer goes to onAvatarTipsConfirm.
        avatarStandardTipsDialog.setTipsMode(checkStandard, 3);
        avatarStandardTipsDialog.setOnConfirmClickListener(isAgree -> {
            onAvatarTipsConfirm(avatarStandardTipsDialog, isAgree);
        });
        avatarStandardTipsDialog.showPopupWindow();
    }

    /**
     * 性别选择
     */
    public final void initSexViews() {
        TextView m_title = (TextView) findViewById(R.id.tv_n_title);
        View v_man = findViewById(R.id.ll_man);
        View v_women = findViewById(R.id.ll_women);
        TextView t_man = (TextView) findViewById(R.id.tv_man);
        TextView t_women = (TextView) findViewById(R.id.tv_women);
        // The views start with male selected, which matches the initial sex value of 1.
        v_man.setSelected(true);
        t_man.setTextColor(Color.parseColor("#FF7B3E"));
        v_women.setSelected(false);
        t_women.setTextColor(Color.parseColor("#333333"));
        m_title.setText("完善资料");
        updateSexViews();

        avatarImage = (ImageView) findViewById(R.id.iv_new_head);
        avatarImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                JumpStateRecorder.onAvatarClick(getApplicationContext(), selectedBirthday, sex);
                if (presenter == null) return;
                // Women cannot choose an avatar from this screen; the tap is only recorded.
                if (sex == 2) return;
                presenter.requestPermissions(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        showToast(getStringRes(R.string.error_permission_camera));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        showToast(getStringRes(R.string.error_permission_camera));
                    }

                    @Override
                    public void onRequestPermissionSuccess() {
                        // While the tips flag is set, the tips dialog is shown first.
                        // openPictureSelector then saves the flag as false, so later taps open the
                        // picker directly.
                        if (ConfigService.isTipsAvatarStandard(CompleteInfoActivity.this)) {
                            showAvatarTips(false);
                        } else {
                            // Uses the same picker settings as openPictureSelector but leaves the
                            // tips flag alone; the result returns as request code 188.
                            PictureSelector.create(CompleteInfoActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(ImageEngineFactory.create())
                                    .isDisplayCamera(true)
                                    .isCrop(true)
                                    .setCropEngine(new CropEngine(CompleteInfoActivity.this))
                                    .setCompressEngine(new CompressEngine())
                                    .setSandboxFileEngine(new SandboxEngine())
                                    .setMaxSelectNum(1)
                                    .setPermissionInterceptor(new PermissionInterceptor())
                                    .isGif(false)
                                    .setSelectorStyle(new PickerStyleEngine())
                                    .setResultFilter(new ResultFilterEngine())
                                    .forResult(188);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            }
        });
        // A stored login avatar wins. Otherwise a male user gets defaultAvatarUrl, which stays
        // unset until the config reply arrives.
        if (!TextUtils.isEmpty(LoginUserService.getInstance().getAvatar())) {
            avatarUrl = LoginUserService.getInstance().getAvatar();
            GlideUtil.loadCircleImage(avatarUrl, avatarImage);
        } else if (sex == 1) {
            GlideUtil.loadCircleImage(defaultAvatarUrl, avatarImage);
        }
        v_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts back the name saved by the female switch. The random button is shown only
                // when the config has names.
                if (!TextUtils.isEmpty(savedManName)) {
                    nameEdit.setText(savedManName);
                }
                if (registerConfig != null && registerConfig.getRandomName() != null && registerConfig.getRandomName().size() > 0) {
                    randomButton.setVisibility(View.VISIBLE);
                } else {
                    randomButton.setVisibility(View.GONE);
                }
                sex = 1;
                updateSexViews();
                // Restores the male default birthday and age index 23 (age 41), so no new age pick
                // is needed.
                defaultBirthday = "1982-01-01";
                selectedBirthday = "1982-01-01";
                selectedAgeIndex = 23;
                ((TextView) findViewById(R.id.tv_age)).setText(MessageFormat.format("41{0}", getStringRes(R.string.user_ege)));
            }
        });
        v_women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomButton.setVisibility(View.GONE);
                // Stashes the trimmed name and blanks the birthday, so checkInput shows "请选择年龄"
                // until an age is picked.
                savedManName = nameEdit.getText().toString().trim();
                nameEdit.setText("");
                sex = 2;
                updateSexViews();
                defaultBirthday = "";
                selectedBirthday = "";
                ((TextView) findViewById(R.id.tv_age)).setText("");
            }
        });
        findViewById(R.id.ll_age).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgePicker();//年龄
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {//完成
            @Override
            public void onClick(View v) {
                JumpStateRecorder.onConfirmClick(BaseApplication.appContext, Boolean.TRUE);
                submit();
            }
        });
        findViewById(R.id.testbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the hidden state and shows or hides the panel to match.
                testPanelHidden = !testPanelHidden;
                if (testPanelHidden) {
                    findViewById(R.id.ll).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.ll).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 创建用户
     */
    public final void submit() {
        if (checkInput()) {
            // Women need a server nickname check first; its 100003 reply in onResult continues to
            // register.
            if (sex == 2) {
                //女生先校验昵称
                nickname = nameEdit.getText().toString();
                // Line breaks are removed but spaces are kept, unlike checkInput, which trims.
                nickname = nickname.replace("\n", "").replace("\r", "");
                presenter.checkNickname(100003, nickname);
            } else {
                register();
            }
        }
    }

    @Override
    public String getStringRes(int resId) {
        return super.getStringRes(resId);
    }

    public final void showFemaleConfirm() {
        // Cleans the nickname again here because this popup can be reached from register without
        // going through submit.
        nickname = nameEdit.getText().toString().replace("\n", "").replace("\r", "");
        MessagePopup confirmPopup = new MessagePopup(this);
        confirmPopup.getMessageView().setText("您选择了女生，一旦确定后将无法更改，是否确认选择？");
        confirmPopup.getCancelView().setText(R.string.btn_cancel);
        confirmPopup.getConfirmView().setText(R.string.btn_confirm);
        confirmPopup.getCancelView().setOnClickListener(view -> confirmPopup.dismiss());
        confirmPopup.getConfirmView().setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // A phone passed through the Intent is used for the photo-upload screen. Otherwise
                // the logged-in user's mobile is used only when its verify status is 3, and any
                // other status leads to phone verification. Each path closes this screen.
                if (phone != null && phone.length() > 0) {
                    AppRouter.openGirlUploadPhotoFull(CompleteInfoActivity.this, nickname, TextUtils.isEmpty(selectedBirthday) ? defaultBirthday : selectedBirthday, avatarCheckTag, phone, pwd, inviteCodeEdit.getText().toString().trim());
                    finish();
                } else {
                    String mobile = LoginUserService.getInstance().getLoginUerInfo().getMobile();
                    if (LoginUserService.getInstance().getLoginUerInfo().getVerifyMobileStatus() == 3) {
                        AppRouter.openGirlUploadPhotoFull(CompleteInfoActivity.this, nickname, TextUtils.isEmpty(selectedBirthday) ? defaultBirthday : selectedBirthday, avatarCheckTag, mobile, pwd, inviteCodeEdit.getText().toString().trim());
                        finish();
                    } else {
                        AppRouter.openGirlAuthPhone(CompleteInfoActivity.this, 0, nickname, inviteCodeEdit.getText().toString(), TextUtils.isEmpty(selectedBirthday) ? defaultBirthday : selectedBirthday);
                        finish();
                    }
                }
                // Runs after finish(), so the popup is dismissed while the activity is already
                // finishing.
                confirmPopup.dismiss();
            }
        });
        confirmPopup.showPopupWindow();
    }

    /**
     * 检查用户信息是否都有填写
     *
     * @return 信息是否完整
     */
    public final boolean checkInput() {
        // Uses the picked birthday if one exists, otherwise the default. For a woman who has not
        // picked an age, both are empty and the check fails.
        String dayage = TextUtils.isEmpty(selectedBirthday) ? defaultBirthday : selectedBirthday;
        nickname = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            showToast(getStringRes(R.string.error_complete_info_nickname_null));
            // Logs the failure with its own error code and the current sex and invite-code type.
            JumpStateRecorder.onCompleteInfoError(getApplicationContext(), selectedBirthday, sex, String.valueOf(inviteCodeType), 10000003, "nickname NUll");
            return false;
        }

        if (TextUtils.isEmpty(dayage)) {
            showToast("请选择年龄");
            return false;
        }

        // Women skip the avatar requirement because they cannot pick an avatar here.
        if (sex == 2) {
            return true;
        }

        // Passes when either the user's own avatar or the random default is set.
        if (TextUtils.isEmpty(avatarUrl) && TextUtils.isEmpty(defaultAvatarUrl)) {
            showToast(getStringRes(R.string.error_complete_info_avatar_null));
            return false;
        }
        return true;
    }

    public final void updateBirthdayHint() {
        // For women the default birthday is cleared, so only an explicit pick counts.
        if (sex == 2) {//女
            defaultBirthday = "";
            TextUtils.isEmpty(selectedBirthday);
            RegisterConfig config = registerConfig;
            if (config != null && config.getText() != null && registerConfig.getText().getWoman() != null) {
                TextUtils.isEmpty(registerConfig.getText().getWoman().getButton());
            }
        } else {//男
            defaultBirthday = "1982-01-01";
            // Resets the age label only when the user has not picked an age.
            if (TextUtils.isEmpty(selectedBirthday)) {
                ((TextView) findViewById(R.id.tv_age)).setText(MessageFormat.format("41{0}", getStringRes(R.string.user_ege)));
            }
            RegisterConfig config = registerConfig;
            if (config != null && config.getText() != null && registerConfig.getText().getMan() != null) {
                TextUtils.isEmpty(registerConfig.getText().getMan().getButton());
            }
        }
        if (thirdPartySex == 3) {}
    }

    /**
     * 返回时有挽留文案则弹框，否则直接关闭
     */
    public void handleBack() {
        // Closes the screen at once when there is no config, no text, or no bounced message for
        // the current sex; otherwise it asks the user to stay.
        if (registerConfig == null || registerConfig.getText() == null || (sex == 2 && (registerConfig.getText().getWoman() == null || TextUtils.isEmpty(registerConfig.getText().getWoman().getBounced()))) || (sex != 2 && (registerConfig.getText().getMan() == null || TextUtils.isEmpty(registerConfig.getText().getMan().getBounced())))) {
            finish();
            return;
        }
        QuickPopup popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_register_cancel_notice)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.btnCancel, view -> {
                            onCancelNoticeCancel(view);
                        }, true)
                        .withClick(R.id.btnConfirm, view -> {
                        }, true)
                )
                .build();
        // The message is filled in when the popup appears, using the sex selected at that moment.
        popup.setOnPopupWindowShowListener(() -> {
            onCancelNoticeShow(popup);
        });
        popup.showPopupWindow();
    }

    public final void showAgePicker() {
        KeyboardUtils.hideSoftInput(this);
        //条件选择器
        List<Integer> list = new ArrayList<>();
        // Builds ages 18 to 60 (43 entries), so list index = age - 18.
        for (int i = 18; i < 61; i++) {
            list.add(i);
        }
        OptionsPickerView<Integer> agePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // The birth year is the current year minus the chosen age, with the month and day
                // fixed. For example, age 30 in 2024 stores year 1994 followed by -01-01.
                int birthYear = (Calendar.getInstance().get(Calendar.YEAR) - list.get(option1));
                // Only the year changes; month and day are always 01-01.
                selectedBirthday = birthYear + "-01-01";
                // Stored so that reopening the picker starts on the same row.
                selectedAgeIndex = option1;
                ((TextView) findViewById(R.id.tv_age)).setText(list.get(option1) + "岁");
                JumpStateRecorder.onAgeSelected(getApplicationContext());
            }
        }).setTitleText("请选择年龄")//标题
                .setDividerColor(Color.BLACK)
                .setCenterTextColor(Color.BLACK)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setContentTextSize(20)//设置字体大小
                .setTitleSize(18)
                .setLabels("岁", "", "")
                .build();
        agePicker.setPicker(list);
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The start row comes from selectedAgeIndex, not from the parsed date. When both
            // birthdays are empty, parsing "" throws ParseException, the selection step is
            // skipped, and the picker opens at its default row.
            date = simpleDateFormat.parse(TextUtils.isEmpty(selectedBirthday) ? defaultBirthday : selectedBirthday);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            //设置选中的项
            agePicker.setSelectOptions(selectedAgeIndex);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        agePicker.show();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_complete_info;
    }

    /**
     * 初始化监听
     */
    public final void initListener() {
        // Both the back arrow and the system back key go through handleBack.
        backImage.setOnClickListener(v -> onBackViewClick(v));
        updateBirthdayHint();
        randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpStateRecorder.onRandomNameClick(getApplicationContext());
                // With no config yet, the tap requests it. The 100001 reply then picks a name
                // itself unless the user is female.
                if (registerConfig == null) {//第一次点击的时候
                    if (presenter != null) {
                        presenter.requestRegisterConfig(100001);
                    }
                } else {
                    if (registerConfig.getRandomName() != null && registerConfig.getRandomName().size() > 0) {
                        if (random == null) {
                            random = new Random();
                        }
                        // With a config, a name is picked again from the list on every tap, and
                        // repeats are possible.
                        int index = random.nextInt(registerConfig.getRandomName().size());
                        if (index < registerConfig.getRandomName().size()) {
                            nameEdit.setText(registerConfig.getRandomName().get(index));
                        }
                    }
                }

            }
        });
    }

    /**
     * 初始化View
     */
    public final void initView() {
        JumpStateRecorder.onPageEnter(this);
        cardBgImage = (ImageView) findViewById(R.id.ivCardBg);
        backImage = (ImageView) findViewById(R.id.ivBack);
        pwdTitleText = (TextView) findViewById(R.id.tvTitleLoginInPwd);
        phoneInputLayout = (TextInputLayout) findViewById(R.id.textInputLayoutPhone);
        nameEdit = (EditText) findViewById(R.id.edt_name);
        codeInputLayout = (TextInputLayout) findViewById(R.id.textInputLayoutCode);
        codeInputEdit = (TextInputEditText) findViewById(R.id.etCode);
        randomButton = (Button) findViewById(R.id.btn_random);
        //邀请码布局
        inviteCodeEdit = (EditText) findViewById(R.id.edt_code);
        inviteCodeText = (TextView) findViewById(R.id.tv_code);
        // Prefills the stored nickname; the config reply may later replace it with a random name.
        nameEdit.setText(LoginUserService.getInstance().getNickname());
        // The presenter is injected through setupActivityComponent; the requests are skipped when
        // it is missing.
        if (presenter != null) {
            //获取邀请码是否存在
            presenter.requestInviteCode(100002, Build.MODEL, Build.VERSION.RELEASE);
            presenter.requestRegisterConfig(100001);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 188 is the request code passed to forResult by both picker launches.
            case 188:
                if (data != null) {
                    String imagePath = pickedPath(data);

                    if (this.presenter != null) {
                        //上传裁剪或压缩后的头像
                        JumpStateRecorder.onAvatarUpload(getApplicationContext());
                        // The chosen image is uploaded only when a presenter exists.
                        this.presenter.uploadAvatar(imagePath);
                    }

                }
                break;
        }
    }

    public static String pickedPath(Intent data) {
        // Reads the first selected item, since the picker allows one. It prefers the compressed
        // file, then the cropped file, then the original path.
        LocalMedia localMedia = PictureSelector.obtainSelectorList(data).get(0);
        return localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter and its dependencies, with this activity as the view.
        LoginComponentFactory.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * With an invite code, men go straight to completeInfo without a confirmation popup; without
     * one, men must confirm first. Women always get the female confirmation. Nothing happens when
     * presenter is null.
     */
    public final void register() {
        // Validation runs again here because the 100003 reply calls register directly.
        JumpStateRecorder.onSubmit(getApplicationContext());
        if (checkInput()) {
            nickname = nameEdit.getText().toString();
            nickname = nickname.replace("\n", "").replace("\r", "");
            // When a server invite code exists, showInviteCode has copied it into this hidden
            // field, so it is still sent.
            inviteCode = inviteCodeEdit.getText().toString().toString();
            if (!TextUtils.isEmpty(inviteCode)) {
                if (presenter != null) {
                    if (sex == 2) {
                        showFemaleConfirm();
                        return;
                    }
                    // The user's own avatar is sent if set, otherwise the random default, along
                    // with the fallback birthday and the Intent's phone and pwd.
                    presenter.completeInfo(TextUtils.isEmpty(avatarUrl) ? defaultAvatarUrl : avatarUrl, nickname, sex, TextUtils.isEmpty(selectedBirthday) ? defaultBirthday : selectedBirthday, inviteCode, avatarCheckTag, phone, pwd);
                }
            } else if (presenter != null) {
                if (sex == 2) {
                    showFemaleConfirm();
                } else {
                    // Without an invite code, men must confirm their sex choice before
                    // completeInfo runs.
                    MessagePopup confirmPopup = new MessagePopup(this);
                    confirmPopup.getMessageView().setText("您选择了男生，一旦确定后将无法更改，是否确认选择？");
                    confirmPopup.getCancelView().setText(R.string.btn_cancel);
                    confirmPopup.getConfirmView().setText(R.string.btn_confirm);
                    confirmPopup.getCancelView().setOnClickListener(view -> confirmPopup.dismiss());
                    confirmPopup.getConfirmView().setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            presenter.completeInfo(TextUtils.isEmpty(avatarUrl) ? defaultAvatarUrl : avatarUrl, nickname, sex, TextUtils.isEmpty(selectedBirthday) ? defaultBirthday : selectedBirthday, inviteCode, avatarCheckTag, phone, pwd);
                            confirmPopup.dismiss();
                        }
                    });
                    confirmPopup.showPopupWindow();
                }
            }
        }
    }

    public final void updateSexViews() {
        TextView t_man = (TextView) findViewById(R.id.tv_man);
        TextView t_women = (TextView) findViewById(R.id.tv_women);
        View v_man = findViewById(R.id.ll_man);
        View v_women = findViewById(R.id.ll_women);
        ImageView iv_man = (ImageView) findViewById(R.id.iv_man);
        ImageView iv_women = (ImageView) findViewById(R.id.iv_women);
        // Any value other than 1 shows the female styling.
        if (sex == 1) {
            iv_man.setImageResource(R.drawable.man_select);
            iv_women.setImageResource(R.drawable.women_gray);
            v_man.setSelected(true);
            t_man.setTextColor(Color.parseColor("#FF7B3E"));
            v_women.setSelected(false);
            t_women.setTextColor(Color.parseColor("#333333"));
        } else {
            iv_man.setImageResource(R.drawable.man_gray);
            iv_women.setImageResource(R.drawable.women_select);
            v_man.setSelected(false);
            t_man.setTextColor(Color.parseColor("#333333"));
            v_women.setSelected(true);
            t_women.setTextColor(Color.parseColor("#FF7B3E"));
        }
    }

    public static void openPictureSelector(Activity activity) {
        // Clears the avatar-tips flag before opening the picker, so the tips are shown only once
        // per flag reset.
        ConfigService.saveTipsAvatarStandard(activity, false);
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .isDisplayCamera(true)
                .isCrop(true)
                .setCropEngine(new CropEngine(activity))
                .setCompressEngine(new CompressEngine())
                .setSandboxFileEngine(new SandboxEngine())
                .setMaxSelectNum(1)
                .setPermissionInterceptor(new PermissionInterceptor())
                .isGif(false)
                .setSelectorStyle(new PickerStyleEngine())
                .setResultFilter(new ResultFilterEngine())
                .forResult(188);
    }

    public final void showInviteCode(int invite_code) {
        // A positive code is shown read-only and also written into the hidden edit box that
        // register reads. Zero or a negative value shows the editable box instead.
        if (invite_code > 0) {
            String inviteCodeValue = String.valueOf(invite_code);
            inviteCodeText.setVisibility(View.VISIBLE);
            inviteCodeText.setText(inviteCodeValue);
            inviteCodeEdit.setVisibility(View.GONE);
            inviteCodeEdit.setText(inviteCodeValue);
        } else {
            inviteCodeText.setVisibility(View.GONE);
            inviteCodeEdit.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showProgressDialog() {
        // Shows a shared loading dialog for this activity; dismissProgressDialog hides it.
        LoadingDialogHelper.show(this);
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialogHelper.hide(this);
    }

    @Override
    public void onStatusChange(int status) {

    }
}
