package com.lansator.needou.login.mvp.presenter;

import app.login.api.LoginCallback;
import core.common.feature.service.router.im.callback.ImLoginCallback;
import framework.common.route.helper.jump.AppRouter;
import framework.common.route.helper.jump.LiveRoomStatusChecker;
import framework.ui.stack.manager.ActivityStackManager;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.DeviceService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.login.R;
import com.lansator.needou.login.mvp.model.LoginModel;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the login screens: sends their requests through the model and hands each answer to
 * the view with the request code it was asked with.
 */
public class LoginPresenter extends BasePresenter {
    public RxErrorHandler errorHandler;

    public Application application;

    public ImageLoader imageLoader;

    public ActivityStackManager activityStackManager;

    public String userAgent;

    private final LoginModel model;

    private final LoginCallback rootView;

    public LoginPresenter(LoginModel model, LoginCallback rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    /**
     * Asks the screen for the permissions not granted yet and reports the answer.
     */
    public void requestPermissions(PermissionUtil.RequestPermission callback, String... permissions) {
        UserInfoPresenter.requestPermissions((Activity) rootView, callback, permissions);
    }

    public void requestRegisterConfig(int requestCode) {
        request(model.registerConfig(), data -> rootView.onResult(requestCode, data));
    }

    public void requestInviteCode(int requestCode, String model, String version) {
        request(this.model.inviteCode(model, version), data -> rootView.onResult(requestCode, data));
    }

    public void checkNickname(int requestCode, String nickname) {
        request(model.checkNickname(nickname), data -> rootView.onResult(requestCode, data));
    }

    /**
     * The uploaded avatar comes back as a profile with avatar_url under code 0.
     */
    public void uploadAvatar(String path) {
        request(model.uploadAvatar(path), data -> rootView.onResult(0, data));
    }

    /**
     * The finished account becomes the signed-in user, signs in to IM and the main screen opens.
     */
    public void completeInfo(String avatar, String nickname, int sex, String birthday, String inviteCode,
                             String avatarCheckTag, String phone, String pwd) {
        request(model.completeInfo(avatar, nickname, sex, birthday, inviteCode, avatarCheckTag, phone, pwd), (LoginUserInfo user) -> {
            LoginUserService.getInstance().saveLoginUserInfo(user);
            LiveRoomStatusChecker.getInstance(application).loginIm(user.getId(), user.getImSign(), new ImLoginCallback() {
                @Override
                public void onSuccess(Object data) {
                    AppRouter.openMainTabDefault(activityStackManager.getTopActivity(), 0);
                }

                @Override
                public void onError(String module, int errCode, String msg) {
                    rootView.showToast(application.getString(R.string.login_failed));
                }
            });
        });
    }

    /**
     * A sent code is answered under the given code with no data.
     */
    public void sendVerifyCodeWithToken(int requestCode, String phone, String countryCode, String captchaToken) {
        request(model.sendCode(phone, countryCode, captchaToken), data -> rootView.onResult(requestCode, null));
    }

    public void sendVerifyCode(String phone, String countryCode, String captchaToken) {
        sendVerifyCodeWithToken(0, phone, countryCode, captchaToken);
    }

    public void mobileLogin(String phone, String code) {
        request(model.mobileLogin(phone, code), user -> signedIn(user, "phone"));
    }

    public void wechatLogin(String code) {
        request(model.wechatLogin(code), user -> signedIn(user, "weChat"));
    }

    public void resetPassword(String countryCode, String pwd, String phone, String code) {
        request(model.resetPassword(countryCode, pwd, phone, code), user -> signedIn(user, "phone"));
    }

    public void cancelLogout() {
        request(model.cancelLogout(), data -> {
        });
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void loadQrCode(int requestCode) {
        request(model.qrCode(), data -> rootView.onResult(requestCode, data));
    }

    /**
     * Downloads the image into the app's pictures folder and adds a copy to the gallery.
     */
    public void saveImage(int requestCode, String url, boolean notify) {
        File dir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".png");
        disposables.add(Observable.fromCallable(() -> {
                    try (InputStream in = new URL(url).openStream()) {
                        Files.copy(in, file.toPath());
                    }
                    if (MediaStore.Images.Media.insertImage(application.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null) == null) {
                        throw new IOException("image not added to gallery");
                    }
                    return file;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    if (notify) {
                        rootView.showToast("已保存到相册");
                    }
                }, errorHandler::handleError));
    }

    /**
     * A copy of the photo is kept under outPath and uploaded; its address comes back under the
     * given code.
     */
    public void uploadAuthPhoto(Activity activity, int requestCode, String path, String outPath) {
        try {
            Files.copy(new File(path).toPath(), new File(outPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            rootView.showToast(e.getMessage());
            return;
        }
        request(model.uploadAvatar(outPath), data -> rootView.onResult(requestCode, data.get("avatar_url").getAsString()));
    }

    public void setAvatar(String avatarCheckTag, String avatar) {
        request(model.setAvatar(avatarCheckTag, avatar), data -> {
        });
    }

    /**
     * The picked photo becomes the avatar, and the state is fetched again under code 0.
     */
    public void uploadPhoto(String path, boolean showTips) {
        request(model.uploadAvatar(path), data -> {
            setAvatar("", data.get("avatar_url").getAsString());
            rootView.onResult(0, null);
        });
    }

    /**
     * The liveness token goes to the server, and the state is fetched again under code 0.
     */
    public void verifyFace(int requestCode, String token, String context) {
        request(model.verifyFace(LoginUserService.getInstance().getId(), token, context), data -> rootView.onResult(0, null));
    }

    /**
     * A known account becomes the login user and is handed over under code 1; an account not
     * registered yet comes back without an id.
     */
    private void signedIn(UserCache user, String way) {
        if (!TextUtils.isEmpty(user.getId())) {
            LoginUserService.getInstance().saveLoginUserInfo(user);
            DeviceService.saveLastLogin(application, way);
        }
        rootView.onResult(1, user);
    }

    private <T> void request(Observable<ResponseWrapBean<T>> observable, Consumer<T> onData) {
        rootView.showProgressDialog();
        request(observable, errorHandler, response -> {
            rootView.dismissProgressDialog();
            if (response.getCode() == 0) {
                onData.accept(response.getData());
            } else {
                rootView.showToast(response.getMessage());
            }
            rootView.onRequestFinish();
        }, t -> {
            rootView.dismissProgressDialog();
            rootView.onRequestFinish();
        });
    }
}
