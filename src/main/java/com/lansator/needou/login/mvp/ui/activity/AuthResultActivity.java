/*
 * Shows the result of a photo identity check, lets the user redo it, and refreshes from the server
 * as they go. initData wires the views, asks the presenter for a QR code and calls loadUserInfo.
 * That method posts the user id, saves the returned profile and hands it to refreshAuthStatusUi,
 * which picks the screen state from the login service's verify status and, once approved, leaves
 * for the main tab or a web page. Redoing the check sends the face detection token to verifyFace
 * under savePhotoRequestCode; a result under that code uploads the photo under
 * localPhotoRequestCode, and a result under that code stores and shows it. authImagePath is shared
 * by these steps and by the photo display.
 */
package com.lansator.needou.login.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import framework.ui.stack.manager.ActivityStackManager;
import com.framework.core.util.DensityUtil;
import lib.base.core.utils.DpConverter;
import com.jess.arms.utils.PermissionUtil;
import base.common.utils.helper.RefreshLayout;
import app.login.api.LoginCallback;
import app.common.sdk.login.di.component.LoginComponentFactory;
import com.app.common.mvp.navigation.BackHandler;
import app.common.sdk.picture.CompressEngine;
import app.common.sdk.picture.CropEngine;
import app.common.sdk.picture.ImageEngineFactory;
import app.common.sdk.picture.PermissionInterceptor;
import app.common.sdk.picture.PickerStyleEngine;
import app.common.sdk.picture.ResultFilterEngine;
import app.common.sdk.picture.SandboxEngine;
import framework.common.route.helper.jump.AppRouter;
import app.session.config.GlobalConfig;
import base.module.core.ui.config.AppState;
import com.app.common.support.config.BannerTracker;
import lib.app.module.common.helper.RoomExitHelper;
import com.app.guide.PermissionGuide;
import app.tracking.JumpStateRecorder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lansator.living_person.DetectionActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.OkHttpUtils;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.utils.UserInfoUtils;
import com.lansator.needou.login.R;
import com.lansator.needou.login.mvp.presenter.LoginPresenter;
import com.hjq.toast.Toaster;
import com.jess.arms.bean.QRCodeUrl;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Reached through the router path below; callers may pass a photo path in the "auth" extra, which
 * initData reads.
 */
@Route(path = "/login/girl_auth_result")
public class AuthResultActivity extends YiQiBaseActivity<LoginPresenter> implements LoginCallback {

    public Button reauthButton;
    public TextView titleView;
    public TextView tipView;
    public View waitLayout;

    public View waitTipView;

    public ImageView qrCodeView;
    public Button refreshButton;
    public ImageView descView;
    /**
     * Path of the identity photo: it starts from the "auth" extra and is replaced when the
     * localPhotoRequestCode result or the 909 picker result reports a new one.
     */
    public String authImagePath;
    public ImageView currentAvatarView;
    public ImageView authPhotoView;
    /**
     * cameraRequestCode and savePhotoRequestCode share 996, and saveImage is also handed 996, so
     * any onResult call with what 996 lands in the savePhotoRequestCode branch.
     */
    public int cameraRequestCode = 996;
    public int savePhotoRequestCode = 996;
    /**
     * Passed to uploadAuthPhoto; onResult treats a result with this code as the new photo path.
     */
    public int localPhotoRequestCode = 1111;
    /**
     * Passed to loadQrCode; onResult expects a QRCodeUrl, or null, under this code.
     */
    public int qrCodeRequestCode = 1112;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        authImagePath = getIntent().getStringExtra("auth");
        reauthButton = findViewById(R.id.btn_reauth);
        titleView = findViewById(R.id.tvTitle);
        tipView = findViewById(R.id.tv_tip);
        waitLayout = findViewById(R.id.ll_wait);
        waitTipView = findViewById(R.id.tv_wait_tip);
        refreshButton = findViewById(R.id.btn_refresh);
        qrCodeView = findViewById(R.id.iv_code);
        descView = findViewById(R.id.iv_desc);
        GlideUtil.load(descView, GlobalConfig.baseUrl + "/app/qrcode_text.png");
        // The QR code is not drawn here; it arrives later through onResult with what 1112.
        presenter.loadQrCode(qrCodeRequestCode);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUserInfo();
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackHandler.Companion.handleBack(AuthResultActivity.this);
            }
        });

        findViewById(R.id.tv_man_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUserService.getInstance();
            }
        });


        // Draws the state from the stored verify status at once, using the extra's photo because
        // no profile is loaded yet. With null, status 3 returns before navigating, so leaving this
        // screen waits for the server answer from the next call.
        refreshAuthStatusUi(null);

        loadUserInfo();

    }

    /**
     * Presenter callback: what selects the branch and message carries its data, whose type depends
     * on the branch.
     */
    @Override
    public void onResult(int what, Object message) {
        if (what == qrCodeRequestCode) {
            QRCodeUrl qrCodeUrl = (QRCodeUrl) message;
            // A null QR code leaves the image empty, but the long-press listener is still set
            // below.
            if (qrCodeUrl != null)
                GlideUtil.load(qrCodeView, RefreshLayout.toQrUrl(qrCodeUrl.getUrl()));

            qrCodeView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press even when there is nothing to save.
                    if (qrCodeUrl == null) return true;
                    PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionFailure(List<String> permissionsDenied) {
                            Toaster.show(R.string.error_permission_external_storage);
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDeniedForever) {
                            Toaster.show(R.string.error_permission_external_storage);
                        }

                        @Override
                        public void onRequestPermissionSuccess() {
                            // Saving runs only after storage permission is granted and uses the
                            // same QR URL that was loaded.
                            presenter.saveImage(996, RefreshLayout.toQrUrl(qrCodeUrl.getUrl()), true);
                        }
                    }, new RxPermissions(AuthResultActivity.this), RxErrorHandler.builder().with(AuthResultActivity.this).responseErrorListener(new BannerTracker()).build());

                    return true;
                }
            });
        } else if (what != 2) {
            // Codes 0, 15 and 31 fetch the profile again and redraw the screen.
            if (what == 0) {
                loadUserInfo();
            } else if (what == 2) {
                loadUserInfo();
            } else if (what == 15) {
                loadUserInfo();
            } else if (what == 31) {
                loadUserInfo();
            } else if (what == 18) {
                // Code 18 opens the main tab and brings the main activity forward by class name;
                // this screen is not finished here.
                AppRouter.openMainTabDefault(this, 0);
                ActivityStackManager.getInstance().openActivity("com.lansator.needou.mvp.ui.activity.MainActivity");
            } else if (what == savePhotoRequestCode) {
                // Here message is taken to be the photo path. The upload target is a new file in
                // the cache dir named by the current time in milliseconds, e.g. cache/123456.jpg.
                String photoPath = (String) message;
                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionFailure(List<String> permissionsDenied) {
                        Toaster.show(R.string.error_permission_external_storage);
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDeniedForever) {
                        Toaster.show(R.string.error_permission_external_storage);
                    }

                    @Override
                    public void onRequestPermissionSuccess() {
                        if (presenter != null) {

                            presenter.uploadAuthPhoto(AuthResultActivity.this, localPhotoRequestCode, photoPath, getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
                        }
                    }
                }, new RxPermissions(this), RxErrorHandler.builder().with(this).responseErrorListener(new BannerTracker()).build());
            } else if (what == localPhotoRequestCode) {
                // The uploaded photo's path replaces authImagePath, is set as the avatar with an
                // empty first argument, and is drawn at once without asking the server again.
                authImagePath = (String) message;
                presenter.setAvatar("", authImagePath);
                showAuthPhoto();
            }
        }
    }

    /**
     * Posts {"user_id": id} as JSON to /user/base-info and redraws from the answer. onFail does
     * nothing, so a failed request leaves the screen as it was.
     */
    public void loadUserInfo() {
        String userId = LoginUserService.getInstance().getId();
        String url = GlobalConfig.baseUrl + "/user/base-info";
        JsonObject handShakeData = new JsonObject();
        handShakeData.addProperty("user_id", userId);
        OkHttpUtils.getInstance().postData(url, handShakeData.toString(), new OkHttpUtils.CallBackData() {
            @Override
            public void onResponse(String result, String respString) {
                ResponseWrapBean<UserCache> response = new Gson().fromJson(respString, new TypeToken<ResponseWrapBean<UserCache>>() {
                }.getType());

                if (response.getCode() == 0) {
                    // 保存用户信息
                    if (response.getData() != null) {
                        // User data is saved only when the code is 0 and data is present. Any
                        // other code shows the server message. The answer holds no session, so the
                        // signed-in user's token and IM signature are kept.
                        response.getData().setToken(LoginUserService.getInstance().getToken());
                        response.getData().setImSign(LoginUserService.getInstance().getImSign());
                        UserInfoUtils.saveUserInfo(response.getData());
                    }
                } else {
                    Toaster.show(response.getMessage());
                }
                // The redraw runs whatever the code, with whatever data came back, possibly null;
                // posting it this way keeps view changes on the main thread whichever thread the
                // callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        refreshAuthStatusUi(response.getData());
                    }
                });

            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    /**
     * Used by the status 3 web branch to finish this screen after the page is opened.
     */
    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_auth_result;
    }

    /**
     * The status comes from the login service, not from userCache; userCache only supplies the two
     * photos and the checks in case 3. The photo views are looked up on each call, so those fields
     * stay null until the first call.
     */
    public final void refreshAuthStatusUi(UserCache userCache) {

        int verifyStatus = LoginUserService.getInstance().getRealVerifyStatus();
        authPhotoView = findViewById(R.id.iv_auth_photo);
        currentAvatarView = findViewById(R.id.iv_current);
        if (userCache != null && !TextUtils.isEmpty(userCache.getAvatar())) {
            GlideUtil.loadRoundImage(userCache.getAvatar(), currentAvatarView, DensityUtil.dpToPx(this, 10.0F));
        }
        if (userCache != null && !TextUtils.isEmpty(userCache.getReal_avatar())) {
            GlideUtil.loadRoundImage(userCache.getReal_avatar(), authPhotoView, DensityUtil.dpToPx(this, 10.0F));
        } else if (userCache == null && !TextUtils.isEmpty(authImagePath)) {
            GlideUtil.loadRoundImage(authImagePath, authPhotoView, DensityUtil.dpToPx(this, 10.0F));
        }

        // The waiting tip ends with the signed-in user's id in brackets.
        SpanUtils.with(
                        (TextView) waitTipView)
                .append("将在1天内会有审核结果，请耐心等候")
                .append("(ID: " + LoginUserService.getInstance().getLoginUerInfo().getId() + ")")
                .create();
        // A status outside 0 to 3 leaves the title, tip and buttons as they were and only updates
        // the photos and the waiting tip.
        switch (verifyStatus) {
            // Statuses 0 and 2 show failure: red title, retry button shown, waiting block hidden,
            // and a tap on the current avatar opens the picker.
            case 0:
            case 2:
                titleView.setTextColor(0xffFF0000);
                titleView.setText("认证失败");
                tipView.setText("请确保头像与自拍为同一人，否则无法通过审核");
                waitLayout.setVisibility(View.GONE);
                reauthButton.setVisibility(View.VISIBLE);
                currentAvatarView.setOnClickListener(v -> onPhotoPickClick(v));
                reauthButton.setOnClickListener(v -> onReauthClick(v));
                break;
            // Status 1 means the photo is under review, so avatar taps only show a toast.
            case 1:
                titleView.setTextColor(0xff333333);
                titleView.setText("头像认证");
                waitLayout.setVisibility(View.VISIBLE);
                reauthButton.setVisibility(View.GONE);
                currentAvatarView.setOnClickListener(v -> Toaster.show("正在审核，请等待审核完毕"));
                tipView.setText(getString(R.string.auth_finish_wait_review));
                break;
            // Status 3 acts only once a profile is loaded. A non-male user whose real_name_status
            // is 0 or 1 and who lacks the register-online-time flag goes to the register auth web
            // page and this screen closes; any other user is marked for auto login and sent to the
            // main tab.
            case 3:
                if (userCache == null) return;
                if (!LoginUserService.getInstance().isMale() && (userCache.getReal_name_status() == 0 || userCache.getReal_name_status() == 1) && !userCache.isRegisterOnlineTime()) {
                    AppRouter.openWebWithTitle(this, AppState.RouteConstants.REGISTER_AUTH_URL + "?from=register", "");
                    closeScreen();
                    return;
                }
                LoginUserService.getInstance().setAutoLogin(true);
                AppRouter.openMainTabDefault(this, 0);
                ActivityStackManager.getInstance().openActivity("com.lansator.needou.mvp.ui.activity.MainActivity");
                break;
        }
    }

    private void onReauthClick(View v) {
        startFaceDetection();
    }

    /**
     * Shows the camera guide first; its callback then asks for camera, storage and phone-state
     * permissions and opens DetectionActivity with request code 87654, handled in
     * onActivityResult. A plain denial does nothing; a permanent one shows the denied dialog.
     */
    public final void startFaceDetection() {
        PermissionGuide.Companion.requestCamera(this, () -> {
            if (presenter != null) {
                presenter.requestPermissions(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionFailure(List<String> permissionsDenied) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDeniedForever) {
                        PermissionGuide.Companion.showPermissionDeniedDialog(AuthResultActivity.this);
                    }

                    @Override
                    public void onRequestPermissionSuccess() {
                        startActivityForResult(new Intent(AuthResultActivity.this, DetectionActivity.class), 87654);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
            }
            return null;
        });
    }

    /**
     * authPhotoView is set by refreshAuthStatusUi, so this must run after that method's first
     * call; initData makes that call before any result can arrive.
     */
    public final void showAuthPhoto() {
        GlideUtil.loadRoundImage(authImagePath, authPhotoView, DensityUtil.dpToPx(this, 10.0F));
    }

    private void onPhotoPickClick(View v) {
        openPictureSelector();
    }

    /**
     * Needs storage and camera permission; a denial of either kind only shows a toast. The picker
     * has a camera entry, crop and compression on and GIFs off, and its result comes back to
     * onActivityResult as 188.
     */
    public void openPictureSelector() {

        if (presenter != null) {
            presenter.requestPermissions(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionFailure(List<String> permissionsDenied) {
                    showToast(getStringRes(R.string.error_permission_camera));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDeniedForever) {
                    showToast(getStringRes(R.string.error_permission_camera));
                }

                @Override
                public void onRequestPermissionSuccess() {
                    PictureSelector.create(AuthResultActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectorStyle(new PickerStyleEngine())
                            .isDisplayCamera(true)
                            .isCrop(true)
                            .setSandboxFileEngine(new SandboxEngine())
                            .setCropEngine(new CropEngine(AuthResultActivity.this))
                            .setImageEngine(ImageEngineFactory.create())
                            .setCompressEngine(new CompressEngine())
                            .isGif(false)
                            .setResultFilter(new ResultFilterEngine())
                            .setPermissionInterceptor(new PermissionInterceptor())
                            .forResult(188);
                }

            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 188 checks only that data is present, not the result code. The first item is
        // used, so the list must hold at least one, and its path is the most processed file:
        // compressed, else cropped, else the original.
        if (requestCode == 188 && data != null) {
            List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
            LocalMedia media = images.get(0);
            String photoPath;
            if (media.isCompressed()) {
                photoPath = media.getCompressPath();
            } else if (media.isCut()) {
                photoPath = media.getCutPath();
            } else {
                photoPath = media.getRealPath();
            }
            if (presenter != null) {
                // The jump is recorded in the app context before the presenter uploads the chosen
                // path.
                JumpStateRecorder.markJump(getApplicationContext());
                presenter.uploadPhoto(photoPath, false);
            }
        } else if (requestCode == 909 && data != null) {
            List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
            LocalMedia media = images.get(0);
            String photoPath;
            if (media.isCompressed()) {
                photoPath = media.getCompressPath();
            } else if (media.isCut()) {
                photoPath = media.getCutPath();
            } else {
                photoPath = media.getRealPath();
            }
            authImagePath = photoPath;
            presenter.setAvatar("", authImagePath);
            showAuthPhoto();
        } else if (resultCode == RESULT_OK && requestCode == 87654) {
            if (data == null || TextUtils.isEmpty(data.getStringExtra("key_token"))) {
                return;
            }
            String token = data.getStringExtra("key_token");
            if (presenter != null) {
                presenter.verifyFace(savePhotoRequestCode, token, DpConverter.getRequestContext(this));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the same handler as the back icon and is consumed, so the default
        // back action does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BackHandler.Companion.handleBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component with this activity as the view and injects into this
        // activity.
        LoginComponentFactory
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void injectMembers() {
        // Leaves the room through RoomExitHelper.exitRoom, while exitRoom below uses the silent
        // variant.
        RoomExitHelper.exitRoom(this);
    }

    /**
     * onDismiss and the single-argument onResult below are left empty, so these callbacks have no
     * effect on this screen.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    public void onResult(int newResultRight) {

    }

    @Override
    public void exitRoom() {
        RoomExitHelper.exitRoomSilently(this);
    }
}
