/*
 * Declares the trend HTTP endpoints for Retrofit. Four of them are form-encoded POSTs whose
 * answers are parsed into ResponseWrapBean, and one is a GET that returns the raw body of any URL.
 * The POST paths begin with a slash, so Retrofit resolves them from the host root of the base URL.
 */
package com.lansator.needou.trend.mvp.model;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.TrendsBean;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service of the trend screens.
 */
public interface TrendApi {

    @FormUrlEncoded
    @POST("/dynamic/list")
    Observable<ResponseWrapBean<List<TrendsBean>>> trendList(@Field("user_id") String userId, @Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("/dynamic/like")
    Observable<ResponseWrapBean<TrendsBean>> likeTrend(@Field("user_id") String userId, @Field("id") String id);

    @FormUrlEncoded
    @POST("/dynamic/delete")
    Observable<ResponseWrapBean<TrendsBean>> deleteTrend(@Field("user_id") String userId, @Field("id") String id);

    @FormUrlEncoded
    @POST("/user/accost")
    Observable<ResponseWrapBean<Object>> accost(@Field("user_id") String userId, @Field("to_user_id") String toUserId, @Field("from") String from, @Field("photo_id") String photoId);

    /**
     * The URL passed in replaces the base URL, and the body is handed over unparsed.
     */
    @GET
    Observable<ResponseBody> download(@Url String url);
}
