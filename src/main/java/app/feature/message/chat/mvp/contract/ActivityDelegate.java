/*
 * Each method returns an RxJava Observable for one API request. The requests are: airdrop details
 * by group and id, a user's call charge, an AI tip by key and value, setting a remark name,
 * starting a call, and submitting an answer in a room.
 */
package app.feature.message.chat.mvp.contract;

import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.commonres.bean.AiTipText;
import com.lansator.needou.commonres.bean.Remark;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.message.mvp.model.entity.airdrop.AirdropDetailBean;

import io.reactivex.Observable;

/**
 * Model side of the message screens: the requests they send to the app's API.
 */
public interface ActivityDelegate {

    Observable<ResponseWrapBean<AirdropDetailBean>> requestAirdropDetail(String groupId, String id);

    Observable<ResponseWrapBean<CallChargeData>> requestCallCharge(String userId);

    /**
     * This is the only request here whose result is not wrapped in ResponseWrapBean; the caller
     * gets the AiTipText itself.
     */
    Observable<AiTipText> requestAiTip(String key, String value);

    Observable<ResponseWrapBean<Remark>> setRemarkName(String userId, String remarkName);

    Observable<ResponseWrapBean<CallRoomInfo>> requestCall(String userId, String callType, String scene, String source);

    Observable<ResponseWrapBean<Object>> submitAnswer(String roomId, String topicId, String answerId);
}
