/*
 * Declares the form-encoded POST requests of the video-show feature as Retrofit methods, each
 * returning an Observable of the server's wrapped response. Every request sends a user id field;
 * the feed and call requests also name the other user or the video. Feed lists come back as
 * ManVideoSourceBean, while the calls that change one's own videos return a list of
 * VideoSourceBean.
 */
package com.lansator.module_video_show.mvp.model;

import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.commonres.bean.ManVideoSourceBean;
import com.lansator.needou.commonres.bean.VideoSourceBean;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.expose.model.UserCache;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the video-show screens.
 */
public interface VideoShowApi {

    @FormUrlEncoded
    @POST("/video-show/list")
    Observable<ResponseWrapBean<List<ManVideoSourceBean>>> list(@Field("userId") String userId, @Field("type") String type);

    @FormUrlEncoded
    @POST("/video-show/mine")
    Observable<ResponseWrapBean<List<VideoSourceBean>>> mine(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/video-show/like")
    Observable<ResponseWrapBean<Integer>> like(@Field("userId") String userId, @Field("videoShowId") String videoShowId, @Field("like") int like);

    @FormUrlEncoded
    @POST("/video-show/delete")
    Observable<ResponseWrapBean<List<VideoSourceBean>>> delete(@Field("userId") String userId, @Field("videoShowId") String videoShowId);

    @FormUrlEncoded
    @POST("/video-show/set-card")
    Observable<ResponseWrapBean<List<VideoSourceBean>>> setCard(@Field("userId") String userId, @Field("videoShowId") String videoShowId);

    /**
     * The new order travels as one string field; VideoShowPresenter joins the ids with commas.
     */
    @FormUrlEncoded
    @POST("/video-show/sort")
    Observable<ResponseWrapBean<List<VideoSourceBean>>> sort(@Field("userId") String userId, @Field("videoShowIds") String videoShowIds);

    /**
     * This request names its field user_id, unlike the userId used by the others.
     */
    @FormUrlEncoded
    @POST("/user/info")
    Observable<ResponseWrapBean<UserCache>> userInfo(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/video-show/call-charge")
    Observable<ResponseWrapBean<CallChargeData>> callCharge(@Field("userId") String userId, @Field("toUserId") String toUserId);

    /**
     * All six fields are strings; the call type and mode are sent as given.
     */
    @FormUrlEncoded
    @POST("/video-show/call-room")
    Observable<ResponseWrapBean<CallRoomInfo>> callRoom(@Field("userId") String userId, @Field("toUserId") String toUserId, @Field("callType") String callType,
                                                        @Field("callMode") String callMode, @Field("source") String source, @Field("videoShowId") String videoShowId);

    /**
     * The answer is an Integer, and VideoShowPresenter treats response code 0 as a successful
     * chat-up.
     */
    @FormUrlEncoded
    @POST("/video-show/chat-up")
    Observable<ResponseWrapBean<Integer>> chatUp(@Field("userId") String userId, @Field("toUserId") String toUserId, @Field("source") String source,
                                                 @Field("videoShowId") String videoShowId);
}
