/*
 * Model for the chat screens: each method obtains MessageService from the repository manager and
 * returns the matching request as an Observable that is sent only when subscribed.
 * MessagePresenter subscribes, checks the wrapper's code and passes the data or the message on to
 * the view, so threading and error handling stay with it.
 */
package com.lansator.needou.message.mvp.model;

import app.feature.message.chat.mvp.contract.ActivityDelegate;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.commonres.bean.AiTipText;
import com.lansator.needou.commonres.bean.Remark;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.message.mvp.model.entity.airdrop.AirdropDetailBean;
import com.lansator.needou.message.mvp.model.netapi.MessageService;

import io.reactivex.Observable;

/**
 * Sends the message screens' requests through the app's Retrofit services.
 */
public class MessageModel extends BaseModel implements ActivityDelegate {

    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseWrapBean<AirdropDetailBean>> requestAirdropDetail(String groupId, String id) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).airdropDetail(groupId, id);
    }

    @Override
    public Observable<ResponseWrapBean<CallChargeData>> requestCallCharge(String userId) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).callChargeInfo(userId);
    }

    @Override
    public Observable<ResponseWrapBean<CallRoomInfo>> requestCall(String userId, String callType, String scene, String source) {
        // MessagePresenter.startCall passes scene c2c_call and source ImChat here, while
        // sendCallRequest passes the values it was given.
        return mRepositoryManager.obtainRetrofitService(MessageService.class).callRequest(userId, callType, scene, source);
    }

    @Override
    public Observable<ResponseWrapBean<Remark>> setRemarkName(String userId, String remarkName) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).setRemarkName(userId, remarkName);
    }

    @Override
    public Observable<AiTipText> requestAiTip(String key, String value) {
        // Unlike the others, this unwraps the response to its data, so callers never see the
        // server's code or message; if the data is null, RxJava's map fails the stream with a
        // NullPointerException instead.
        return mRepositoryManager.obtainRetrofitService(MessageService.class).aiTip(key, value).map(ResponseWrapBean::getData);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> submitAnswer(String roomId, String topicId, String answerId) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).submitAnswer(roomId, topicId, answerId);
    }
}
