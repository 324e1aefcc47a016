/*
 * Declares the message module's HTTP calls for Retrofit: each method posts a form-encoded body and
 * returns an Observable of the server's wrapped response. MessageModel and MainModel obtain it
 * from the repository manager and pass these Observables to their presenters.
 */
package com.lansator.needou.message.mvp.model.netapi;

import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.commonres.bean.AiTipText;
import com.lansator.needou.commonres.bean.Remark;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.message.mvp.model.entity.airdrop.AirdropDetailBean;
import com.lansator.needou.message.mvp.model.entity.call.CallRecordBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the message screens.
 */
public interface MessageService {

    /**
     * Paths start with a slash, so Retrofit resolves each against the host root of the base URL,
     * dropping any path the base URL carries.
     */
    @FormUrlEncoded
    @POST("/group/airdrop/detail")
    Observable<ResponseWrapBean<AirdropDetailBean>> airdropDetail(@Field("group_id") String groupId, @Field("id") String id);

    @FormUrlEncoded
    @POST("/call/records")
    Observable<ResponseWrapBean<List<CallRecordBean>>> callRecords(@Field("type") int type);

    @FormUrlEncoded
    @POST("/call/charge-info")
    Observable<ResponseWrapBean<CallChargeData>> callChargeInfo(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/call/request")
    Observable<ResponseWrapBean<CallRoomInfo>> callRequest(@Field("user_id") String userId, @Field("call_type") String callType,
                                                           @Field("scene") String scene, @Field("source") String source);

    @FormUrlEncoded
    @POST("/user/remark")
    Observable<ResponseWrapBean<Remark>> setRemarkName(@Field("user_id") String userId, @Field("remark") String remarkName);

    @FormUrlEncoded
    @POST("/spring/ai/chat-tip")
    Observable<ResponseWrapBean<AiTipText>> aiTip(@Field("key") String key, @Field("value") String value);

    @FormUrlEncoded
    @POST("/voice-match/answer")
    Observable<ResponseWrapBean<Object>> submitAnswer(@Field("room_id") String roomId, @Field("topic_id") String topicId, @Field("answer_id") String answerId);
}
