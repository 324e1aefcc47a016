/*
 * Retrofit service for the app's setup and account endpoints. Each call is a POST returning an
 * RxJava Observable of a ResponseWrapBean around its payload type. Form-encoded methods send their
 * @Field values as form fields. @Body methods send the caller's RequestBody as it is, and the rest
 * send no body.
 */
package com.lansator.needou.mvp.model.api;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.IMConfigBean;
import com.lansator.needou.expose.model.RisingStar;
import com.lansator.needou.expose.model.UserInitData;
import com.lansator.needou.mvp.model.entity.RetentionBean;
import com.lansator.needou.mvp.model.entity.share.SharePosterBean;
import com.lansator.needou.mvp.model.entity.temporary.TemporaryAvatarBean;
import com.lansator.needou.mvp.model.entity.temporary.TemporaryCreateBean;
import com.lansator.needou.user.mvp.model.entity.UserSignBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    @FormUrlEncoded
    @POST("/spring/config/im")
    Observable<ResponseWrapBean<IMConfigBean>> imConfig(@Field("version") int version, @Field("page") int page);

    @POST("/user/sign-list")
    Observable<ResponseWrapBean<UserSignBean>> getSignlist();

    @POST("/user/retention")
    Observable<ResponseWrapBean<RetentionBean>> getUserretention();

    /**
     * The caller builds the whole body; its format is set by the RequestBody passed in.
     */
    @POST("/user/init")
    Observable<ResponseWrapBean<UserInitData>> init(@Body RequestBody params);

    @POST("/user/star-task")
    Observable<ResponseWrapBean<RisingStar>> getStarTask();

    /**
     * The payload is untyped Object, as only the wrapper is modeled.
     */
    @POST("/user/distinct-id")
    Observable<ResponseWrapBean<Object>> saveDistinctId(@Body RequestBody params);

    @POST("/user/uuid")
    Observable<ResponseWrapBean<Object>> reportUUID(@Body RequestBody params);

    @POST("/share/poster-list")
    Observable<ResponseWrapBean<List<SharePosterBean>>> posterList();

    /**
     * uuid is the only form field sent.
     */
    @FormUrlEncoded
    @POST("/user/find-woman")
    Observable<ResponseWrapBean<Object>> findWoman(@Field("uuid") String uuid);

    @POST("/temporary/avatar")
    Observable<ResponseWrapBean<TemporaryAvatarBean>> temporaryAvatar();

    @POST("/temporary/create")
    Observable<ResponseWrapBean<TemporaryCreateBean>> temporaryCreate();
}
