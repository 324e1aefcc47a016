/*
 * Wraps each login-screen server call as an RxJava Observable. Every method asks the repository
 * manager for the LoginApi Retrofit service and forwards its arguments unchanged. The one
 * exception is the avatar upload, which first turns a file path into a multipart part. The
 * presenter subscribes to the returned Observable and unwraps the ResponseWrapBean envelope, whose
 * code 0 means success.
 */
package com.lansator.needou.login.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.bean.QRCodeUrl;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.login.mvp.model.entity.InviteCodeBean;
import com.lansator.needou.login.mvp.model.entity.RegisterConfig;
import com.lansator.needou.login.mvp.model.netapi.LoginApi;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends the login screens' requests through the app's Retrofit services.
 */
public class LoginModel extends BaseModel {

    /**
     * Hands the manager to BaseModel. Every method below reaches LoginApi through the inherited
     * mRepositoryManager.
     */
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<ResponseWrapBean<RegisterConfig>> registerConfig() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).registerConfig();
    }

    public Observable<ResponseWrapBean<InviteCodeBean>> inviteCode(String model, String version) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).inviteCode(model, version);
    }

    public Observable<ResponseWrapBean<Object>> checkNickname(String nickname) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).checkNickname(nickname);
    }

    public Observable<ResponseWrapBean<JsonObject>> uploadAvatar(String path) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).uploadAvatar(part);
    }

    /**
     * All registration fields go in one form. GirlUploadPhotoActivity passes sex 2 and passes its
     * shareData extra as avatarCheckTag. Retrofit leaves any null string argument out of the form.
     */
    public Observable<ResponseWrapBean<LoginUserInfo>> completeInfo(String avatar, String nickname, int sex, String birthday,
                                                                   String inviteCode, String avatarCheckTag, String phone, String pwd) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).completeInfo(avatar, nickname, sex, birthday, inviteCode, avatarCheckTag, phone, pwd);
    }

    /**
     * captchaToken may be null, as MobileLoginActivity passes it. Retrofit then sends no
     * captcha_token field.
     */
    public Observable<ResponseWrapBean<Object>> sendCode(String phone, String countryCode, String captchaToken) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).sendCode(phone, countryCode, captchaToken);
    }

    /**
     * The UserCache answer has an empty id when the number is not registered yet. The presenter
     * and MobileLoginActivity both branch on that.
     */
    public Observable<ResponseWrapBean<UserCache>> mobileLogin(String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).mobileLogin(phone, code);
    }

    public Observable<ResponseWrapBean<UserCache>> wechatLogin(String code) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).wechatLogin(code);
    }

    public Observable<ResponseWrapBean<Object>> cancelLogout() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).cancelLogout();
    }

    /**
     * Answers with a UserCache like mobileLogin, so the caller can sign the user in right after
     * the reset.
     */
    public Observable<ResponseWrapBean<UserCache>> resetPassword(String countryCode, String pwd, String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).resetPassword(countryCode, pwd, phone, code);
    }

    public Observable<ResponseWrapBean<QRCodeUrl>> qrCode() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).qrCode();
    }

    /**
     * Takes an avatar URL that was already uploaded, such as the avatar_url returned by
     * uploadAvatar.
     */
    public Observable<ResponseWrapBean<Object>> setAvatar(String avatarCheckTag, String avatar) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).setAvatar(avatarCheckTag, avatar);
    }

    public Observable<ResponseWrapBean<Object>> verifyFace(String userId, String token, String context) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).verifyFace(userId, token, context);
    }
}
