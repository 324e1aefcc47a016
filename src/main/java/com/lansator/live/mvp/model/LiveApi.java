package com.lansator.live.mvp.model;

import com.lansator.live.mvp.model.entity.MatchPayInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.message.mvp.model.entity.dialog.CommonWarningData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the live screens.
 */
public interface LiveApi {

    @FormUrlEncoded
    @POST("/spring/video/matchWarning")
    Observable<ResponseWrapBean<CommonWarningData>> matchWarning(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/spring/video/matchPayInfo")
    Observable<ResponseWrapBean<MatchPayInfo>> matchPayInfo(@Field("userId") String userId, @Field("payEntrance") String payEntrance);

    @POST("/game/logout")
    Observable<ResponseWrapBean<Object>> getLogoutGame(@Body RequestBody params);
}
