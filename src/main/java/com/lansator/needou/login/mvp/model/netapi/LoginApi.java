/*
 * Declares the login module's server endpoints for Retrofit, each a POST that answers with an
 * Observable of the ResponseWrapBean envelope. Methods with @Field parameters are marked
 * @FormUrlEncoded and send snake_case form fields. uploadAvatar is the only multipart call, and
 * the remaining methods take no parameters. LoginModel wraps the methods from registerConfig
 * through verifyFace.
 */
package com.lansator.needou.login.mvp.model.netapi;

import com.google.gson.JsonObject;
import com.jess.arms.bean.QRCodeUrl;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.thirty.TencentCosSecretBean;
import com.lansator.needou.expose.model.LoginBean;
import com.lansator.needou.expose.model.SignDataV4Bean;
import com.lansator.needou.expose.model.SignList;
import com.lansator.needou.expose.model.UserBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.login.mvp.model.entity.InviteCodeBean;
import com.lansator.needou.login.mvp.model.entity.RegisterConfig;

import io.reactivex.Observable;

import java.util.List;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit service of the login screens.
 */
public interface LoginApi {

    /**
     * Each path begins with "/", so Retrofit resolves it against the root of the base URL's host.
     * Any path segment in the base URL is dropped.
     */
    @POST("/user/register-config")
    Observable<ResponseWrapBean<RegisterConfig>> registerConfig();

    /**
     * Sends the device's model and version strings. The answer's invite_code is 0 when no code is
     * bound to the device.
     */
    @FormUrlEncoded
    @POST("/user/invite-code")
    Observable<ResponseWrapBean<InviteCodeBean>> inviteCode(@Field("model") String model, @Field("version") String version);

    @FormUrlEncoded
    @POST("/user/check-nickname")
    Observable<ResponseWrapBean<Object>> checkNickname(@Field("nickname") String nickname);

    @Multipart
    @POST("/user/upload-avatar")
    Observable<ResponseWrapBean<JsonObject>> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * sex is sent as its decimal text, so 2 becomes "2". Null string arguments are left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("/user/complete-info")
    Observable<ResponseWrapBean<LoginUserInfo>> completeInfo(@Field("avatar") String avatar, @Field("nickname") String nickname,
                                                            @Field("sex") int sex, @Field("birthday") String birthday,
                                                            @Field("invite_code") String inviteCode, @Field("avatar_check_tag") String avatarCheckTag,
                                                            @Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * A null captchaToken leaves captcha_token out of the request.
     */
    @FormUrlEncoded
    @POST("/user/send-code")
    Observable<ResponseWrapBean<Object>> sendCode(@Field("phone") String phone, @Field("country_code") String countryCode,
                                                  @Field("captcha_token") String captchaToken);

    /**
     * For a number with no account, the UserCache comes back with an empty id instead of an error
     * code.
     */
    @FormUrlEncoded
    @POST("/user/mobile-login")
    Observable<ResponseWrapBean<UserCache>> mobileLogin(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("/user/wechat-login")
    Observable<ResponseWrapBean<UserCache>> wechatLogin(@Field("code") String code);

    @POST("/user/cancel-logout")
    Observable<ResponseWrapBean<Object>> cancelLogout();

    @FormUrlEncoded
    @POST("/user/reset-password")
    Observable<ResponseWrapBean<UserCache>> resetPassword(@Field("country_code") String countryCode, @Field("pwd") String pwd,
                                                         @Field("phone") String phone, @Field("code") String code);

    @POST("/user/qrcode")
    Observable<ResponseWrapBean<QRCodeUrl>> qrCode();

    @FormUrlEncoded
    @POST("/user/set-avatar")
    Observable<ResponseWrapBean<Object>> setAvatar(@Field("avatar_check_tag") String avatarCheckTag, @Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("/user/verify-face")
    Observable<ResponseWrapBean<Object>> verifyFace(@Field("user_id") String userId, @Field("token") String token,
                                                    @Field("context") String context);

    /**
     * This and the next four endpoints post an empty body. They differ only in the data type
     * expected back.
     */
    @POST("/user/refresh-sign")
    Observable<ResponseWrapBean<LoginBean>> refreshSign();

    @POST("/sign/list")
    Observable<ResponseWrapBean<SignList>> getSignList();

    @POST("/sign/info")
    Observable<ResponseWrapBean<SignDataV4Bean>> signInfo();

    @POST("/sign/sign")
    Observable<ResponseWrapBean<Object>> sign();

    @POST("/cos/secret")
    Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

    /**
     * The invite code travels in the form field "code".
     */
    @FormUrlEncoded
    @POST("/user/bind-invite-code")
    Observable<ResponseWrapBean<Object>> bindingWithInviteCode(@Field("code") String code);

    /**
     * The envelope's data must be a JSON array, which is mapped element by element to UserBean.
     */
    @POST("/user/accosted-list")
    Observable<ResponseWrapBean<List<UserBean>>> accostedList();
}
