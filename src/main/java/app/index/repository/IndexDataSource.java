/*
 * Model contract for the index screen. Each method returns an RxJava Observable of the server's
 * wrapped reply, using the same result types that IndexApi declares. Unlike IndexApi, these
 * methods take plain values such as ids, paging and filters, not a prebuilt RequestBody or form
 * fields. Turning those values into a request is left to the implementation. IndexPresenterFactory
 * hands this contract to the presenter as its model.
 */
package app.index.repository;

import com.jess.arms.mvp.IModel;

import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.CharmLevelBean;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.ExclusiveGreetingSimple;
import com.lansator.needou.expose.model.InvitePopupBean;
import com.lansator.needou.expose.model.NewIndexTopBean;
import com.lansator.needou.expose.model.StarLevelBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.model.UserMissionHint;
import com.lansator.needou.expose.net.entity.DatingBean;
import com.lansator.needou.expose.net.entity.ResponseArrayWrapBean;
import com.lansator.needou.index.mvp.model.entity.ClipGiftBean;
import com.lansator.needou.index.mvp.model.entity.IndexBanner;
import com.lansator.needou.index.mvp.model.entity.NewcomerTaskBean;
import com.lansator.needou.index.mvp.model.entity.UserNearBean;
import com.lansator.needou.index.mvp.model.entity.VPUserBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends IModel so that it can serve as a framework presenter's model. Method names need not
 * match IndexApi's. For example, serach, getNewUser and userVpRecommend have no same-named call
 * there.
 */
public interface IndexDataSource extends IModel {

    /**
     * 获取体力值
     * @return
     */
    Observable<ResponseWrapBean<StarLevelBean>> starLevel();

    /**
     * 获取魅力等级
     * @return
     */
    Observable<ResponseWrapBean<CharmLevelBean>> charmLevel();

    /**
     * 获取广告列表
     * @return
     */
    Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int location);


    /**
     * 广告位上方大图
     *
     * @return
     */
    Observable<ResponseWrapBean<List<NewIndexTopBean>>> advertHomeHeadList(int location);



    /**
     * 获取积分bannerlist
     *
     * @return
     */
    Observable<ResponseWrapBean<IndexBanner>> getIndexBanner();

    /**
     * 首页问候语接口
     *
     * @return
     */
    Observable<ResponseWrapBean<ExclusiveGreetingSimple>>getExclusiveGreetingSimple();


    /**
     * 获取新人物任务
     *
     * @return
     */
    Observable<ResponseWrapBean<List<NewcomerTaskBean>>> taskDetail();


    /**
     * 获取送的免费的的豪礼和 发送豪礼列表
     *
     * @return
     */
    Observable<ResponseWrapBean<List<ClipGiftBean>>> getClipGifts();


    /**
     * 调用接口，用户满意机器人的回复
     *
     * @param lastAiRobotChatMessageId
     * @param content
     * @return
     */
    Observable<ResponseWrapBean<JsonObject>> accordChatUp(String lastAiRobotChatMessageId, String content);


    /**
     * 切换搜索性别
     *
     * @param type
     * @param sex
     * @return
     */
    Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> getNewUser(int type, int page, int request, int sex, int ageStart, int ageEnd);


    /**
     * VP推荐
     *
     * @return
     */
    Observable<ResponseWrapBean<VPUserBean>> userVpRecommend(int type, int page, int size, String lag, String lug,String country, int gender, String id, int textChar, String userLangCode, String isNetUser,String chatUserId, String like, int ageStart, int ageEnd,String distance);


    /**
     *   @param type
     * @param userId
     */
    Observable<ResponseWrapBean<Object>> setHeart(int type,String userId);


    /**
     * Takes only the target user id. The reply carries no typed data, only the wrapper.
     */
    Observable<ResponseWrapBean<Object>> girlChatup(String userId);

    /**
     * 用户约拍列表
     * @param page
     * @param request
     * @return
     */
    Observable<ResponseWrapBean<List<DatingBean>>> getDatingList(int page,int request);

    /**
     * Takes no arguments and yields a single UserMissionHint, not a list.
     */
    Observable<ResponseWrapBean<UserMissionHint>> missionInfo();

    /**
     * 获取用户信息
     * @param userId
     * @return
     */
    Observable<ResponseWrapBean<UserCache>> getUserInfo(String userId);

    /**
     * 获取搜索数据
     * @param countryCode
     * @return
     */
    Observable<ResponseWrapBean<Object>> serach(String countryCode);

    /**
     * 拒绝语音匹配
     * @return
     */
    Observable<ResponseWrapBean<Object>> refuseVoice();

    /**
     * 获取弹框显示信息
     * @return
     */
    Observable<ResponseWrapBean<InvitePopupBean>>invitePopup();


    /**
     * typeReject is a boxed Integer, so unlike the int parameters elsewhere it can be passed as
     * null. What null means is decided by the implementation.
     */
    Observable<ResponseWrapBean<Object>> likeOrDisLike(String userId, Integer typeReject);

    /**
     * 获取首页数据
     * @param timeStart
     * @param sex
     * @param skip
     * @param pageSize
     * @return
     */
    Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> userNear(int timeStart, int sex, int pageSize, int page, long skip, String countryCode);


}
