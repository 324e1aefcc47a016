/*
 * Declares the HTTP endpoints that the user features of the app call, as a Retrofit interface with
 * one annotated abstract method per endpoint. Retrofit builds the implementation. Each method
 * turns its arguments into one request, and each response is decoded into ResponseWrapBean of the
 * method's declared payload type. Arguments reach the server in one of three ways: as form fields
 * under @FormUrlEncoded, as a body (a prepared RequestBody or a Map serialized by the converter),
 * or as @Query parameters on a GET. The interface holds no state, and no method depends on another
 * having been called first.
 */
package app.user.api;

import com.google.gson.JsonObject;
import com.lansator.needou.commonres.bean.PrivacySettingBean;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.LabelBean;
import com.lansator.needou.expose.model.RechargeGoldBean;
import com.lansator.needou.expose.model.SignDataBean;
import com.lansator.needou.expose.model.SignList;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.user.di.module.entity.AlipayRealName;
import com.lansator.needou.user.di.module.entity.AnswerBean;
import com.lansator.needou.user.di.module.entity.BlacklistBean;
import com.lansator.needou.user.di.module.entity.CarInfoBean;
import com.lansator.needou.user.di.module.entity.CarListBean;
import com.lansator.needou.user.di.module.entity.ChargeSetBean;
import com.lansator.needou.user.di.module.entity.ChatVip;
import com.lansator.needou.user.di.module.entity.GiftNewBean;
import com.lansator.needou.user.di.module.entity.GoldGradeBean;
import com.lansator.needou.user.di.module.entity.GoldIntegralDetailsItemBean;
import com.lansator.needou.user.di.module.entity.IntegralTransRecordBean;
import com.lansator.needou.user.di.module.entity.IntegrationTansform;
import com.lansator.needou.user.di.module.entity.MyCarportBean;
import com.lansator.needou.user.di.module.entity.PunishmentBean;
import com.lansator.needou.user.di.module.entity.UnreadAskBean;
import com.lansator.needou.user.di.module.entity.UserRealInfoBean;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.di.module.entity.VerifyStatusBean;
import com.lansator.needou.user.di.module.entity.VipPackageBean;
import com.lansator.needou.user.di.module.entity.VisitorData;
import com.lansator.needou.user.di.module.entity.detail.HobbiesBean;
import com.lansator.needou.user.di.module.entity.detail.LabelTagBean;
import com.lansator.needou.user.mvp.model.entity.BlackUserBean;
import com.lansator.needou.user.mvp.model.entity.ChangChat;
import com.lansator.needou.user.mvp.model.entity.CouponBean;
import com.lansator.needou.user.mvp.model.entity.FastPayComboBean;
import com.lansator.needou.user.mvp.model.entity.GoldMonthCard;
import com.lansator.needou.user.mvp.model.entity.PayResultMoreBean;
import com.lansator.needou.user.mvp.model.entity.PermissionBean;
import com.lansator.needou.user.mvp.model.entity.RechargeData;
import com.lansator.needou.user.mvp.model.entity.ReportStatusBean;
import com.lansator.needou.user.mvp.model.entity.UserGuardList;
import com.lansator.needou.user.mvp.model.entity.UserSignBean;
import com.lansator.needou.user.mvp.model.entity.UserWeChatInfo;
import com.lansator.needou.user.mvp.model.entity.ViolatioBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method returns an RxJava Observable, so the Retrofit instance that creates this interface
 * must have an RxJava call adapter registered. Calling a method sends nothing; the request starts
 * when the Observable is subscribed, and each new subscription sends it again. Paths that start
 * with "/" are resolved from the host root, while paths without one, such as "ali/certify-query",
 * are resolved against the base URL's path. The two forms reach different URLs whenever the base
 * URL has a path segment.
 */
public interface UserApiService {

    /**
     * 获取礼物列表
     *
     * @param para
     * @return
     */
    @POST("/spring/user/gifts/list")
    Observable<ResponseWrapBean<ArrayList<GiftNewBean>>> giftsDisplay(
            @Body RequestBody para);

    /**
     * 获取收到礼物列表
     *
     * @param to_user_id
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/user-gift-list")
    Observable<ResponseWrapBean<ArrayList<GiftNewBean>>> giftsReceived( @Field("to_user_id") String to_user_id, @Field("page") int page, @Field("size") int size);

    /**
     * 保存礼物列表排序
     *
     * @param para
     * @return
     */
    @POST("/spring/user/gifts/sort")
    Observable<ResponseWrapBean<Object>> giftsSort(@Body RequestBody para);

    @FormUrlEncoded
    @POST("/cars/info")
    Observable<ResponseWrapBean<ArrayList<CarInfoBean>>> getCarInfo(@Field("name") String name);

    /**
     * The Java parameter is camel-cased, but the form key sent is "to_user_id", the same key most
     * single-user endpoints here use. The payload stays an untyped Gson JsonObject, so callers
     * read its members by key, and a missing key shows up only when they read it.
     */
    @FormUrlEncoded
    @POST("/im/together-qmd")
    Observable<ResponseWrapBean<JsonObject>> getTogetherQmd(@Field("to_user_id") String toUserId);


    /**
     * 取消关注用户
     *
     * @param toUserID
     * @return
     */
    @FormUrlEncoded
    @POST("/user/unfollows")
    Observable<ResponseWrapBean<Object>> unfollowsUser(@Field("to_user_id") String toUserID);

    /**
     * 首页用户详情
     *
     * @param param
     * @return
     */
    @POST("/user/home-page")
    Observable<ResponseWrapBean<BlackUserBean>> getHomePage(@Body RequestBody param);

    /**
     * 我的车位
     *
     * @param toUserId
     * @return
     */
    @FormUrlEncoded
    @POST("/cars/mycar")
    Observable<ResponseWrapBean<ArrayList<MyCarportBean>>> getMyCar(@Field("to_user_id") String toUserId);

    /**
     * 添加浏览日志
     */
    @FormUrlEncoded
    @POST("/user/add-read-log")
    Observable<ResponseWrapBean<Object>> addReadLog(@Field("to_user_id") String toUserId, @Field("type") int type);

    /**
     * 动物你来找
     * 获取充值用户的赠点
     */
    @POST("/spring/activity/animal_game/get_charge_tickets")
    Observable<ResponseWrapBean<PayResultMoreBean>> getAnimalGameChargeTickets();


    /**
     * This endpoint is a POST that declares no parameters and no body, so Retrofit sends an empty
     * request body. The payload is decoded into ChangChat, the same type that getChatVipBanner
     * returns.
     */
    @POST("/star-level/notable")
    Observable<ResponseWrapBean<ChangChat>> getStarLevelNotable();

    /**
     * The int is written as decimal text under the form key "sort_id"; for example, 2 is sent as
     * sort_id=2. getLabelList uses the same key name for its own list.
     */
    @FormUrlEncoded
    @POST("/vip/list")
    Observable<ResponseWrapBean<ArrayList<VipPackageBean>>> getVipList(@Field("sort_id") int sortId);

    /**
     * This is the same path as getGoldRechargeList. That method sends no body and decodes the
     * payload as ArrayList<RechargeGoldBean>, while this one sends the given body and decodes the
     * payload as RechargeData. The converter decodes the reply into the type declared on whichever
     * method is called. A caller must therefore use the method whose declared type matches the
     * JSON shape the server returns for the body it sends. A mismatch reaches the subscriber as an
     * error, not as data.
     */
    @POST("/gold/list-v3")
    Observable<ResponseWrapBean<RechargeData>> getGoldList(@Body RequestBody params);

    /**
     * The RequestBody goes out exactly as built, so the caller chooses its media type and
     * encoding. Because the payload type is Object, no model is bound. Callers can act only on the
     * wrapper and on whatever generic structure the converter produces.
     */
    @POST("/spring/video/secondCall")
    Observable<ResponseWrapBean<Object>> callVideoSecond(@Body RequestBody params);

    /**
     * 最后一次真人认证状态
     *
     * @return
     */
    @POST("/user-album/last-reality-status")
    Observable<ResponseWrapBean<JsonObject>> getLastRealityStatus();


    /**
     * Takes a prepared body and returns the configuration as a raw JsonObject. Keys are therefore
     * looked up by name at the call site rather than checked by a model class.
     */
    @POST("/spring/appconfig/customerConfig")
    Observable<ResponseWrapBean<JsonObject>> getCustomerConfig(@Body RequestBody params);

    //取消守护
    @FormUrlEncoded
    @POST("/guardian/remove-guard")
    Observable<ResponseWrapBean<Object>> removeGuard(@Field("toUserID") String toUserId, @Field("type") String type);

    /**
     * 标签列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/labels/list")
    Observable<ResponseWrapBean<ArrayList<LabelBean>>> getLabelList(@Field("sort_id") int sort_id);

    //设置保密车位在线
    @FormUrlEncoded
    @POST("/cars/online")
    Observable<ResponseWrapBean<Object>> setCarOnline(@Field("id") String car_id);

    /**
     *获取送礼守护列表
     */
    @POST("/guardian/others-guardian")
    Observable<ResponseWrapBean<GuardBean>> getOthersGuardian(@Body RequestBody jsonObject);


    /**
     * The payload is declared as List rather than ArrayList, unlike most list endpoints here.
     * Callers should depend only on the List interface for the decoded collection.
     */
    @POST("/spring/coin_activity/profile_answers")
    Observable<ResponseWrapBean<List<AnswerBean>>> getProfileAnswers(@Body RequestBody params);



    //保密车位离线
    @FormUrlEncoded
    @POST("/cars/outline")
    Observable<ResponseWrapBean<Object>> setCarOutline(@Field("id") String car_id);
    /**
     * 获取充值列表
     *
     * @return
     */
    @POST("/gold/list-v3")
    Observable<ResponseWrapBean<ArrayList<RechargeGoldBean>>> getGoldRechargeList();

    /**
     * 添加黑名单
     *
     * @param to_user_id
     * @return
     */
    @FormUrlEncoded
    @POST("/black/add")
    Observable<ResponseWrapBean<Object>> addBlacklist(@Field("to_user_id") String to_user_id);

    /**
     * 意见反馈
     *
     * @param content
     * @param image
     * @return
     */
    @FormUrlEncoded
    @POST("/feedback/add")
    Observable<ResponseWrapBean<Object>> addFeedback(@Field("content") String content, @Field("image") String image);


    /**
     * 添加个人相册
     *
     * @param url 图片地址
     * @return
     */
    @FormUrlEncoded
    @POST("/user-album/add")
    Observable<ResponseWrapBean<JsonObject>> addUserPhotoAlbum(@Field("url") String url);


    /**
     * 点赞相册
     *
     * @param img_id
     * @return
     */
    @FormUrlEncoded
    @POST("/user-album/likes")
    Observable<ResponseWrapBean<Object>> albumLike(@Field("img_id") String img_id);


    /**
     * 黑名单列表
     *
     * @param size
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/black/list")
    Observable<ResponseWrapBean<ArrayList<BlacklistBean>>> blacklist(@Field("size") int size, @Field("page") int page);


    /**
     * 用户收费设置
     *
     * @param paramsMap
     * @return
     */
    @POST("/user/cost-config")
    Observable<ResponseWrapBean<ChargeSetBean>> chargeSetting(@Body Map<String, String> paramsMap);


    /**
     * 查询支付宝身份验证结果
     *
     * @param certify_id
     * @return
     */
    @FormUrlEncoded
    @POST("ali/certify-query")
    Observable<ResponseWrapBean<Boolean>> checkRealName(@Field("certify_id") String certify_id);

 /**
     * 充值优惠套餐列表
     *
     * @return
     */
    @POST("/gold/pop-up-list")
    Observable<ResponseWrapBean<List<FastPayComboBean>>> getFastPayCombo();

    /**
     * 带有充值tag的充值优惠套餐列表
     *
     * @return
     */
    @GET("/spring/charge/golds/list/v2")
    Observable<ResponseWrapBean<List<FastPayComboBean>>> getFastPayComboWithChargeType(@Query("chargeType") String chargeType);



    /**
     * 挡位列表
     *
     * @return
     */
    @POST("/vip/for-gear")
    Observable<ResponseWrapBean<GoldGradeBean>> getGold();

    /**
     * 获取个人认证信息
     *
     * @return
     */
    @POST("user-real-verify/get-user-real-info")
    Observable<ResponseWrapBean<UserRealInfoBean>> getUserRealInfo();

    /**
     * 签到列表
     */
    @GET("user/sign-in-list")
    Observable<ResponseWrapBean<UserSignBean>> getSignlist();

    /**
     * 守护列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("guardian/list")
    Observable<ResponseWrapBean<List<GuardBean>>> getGuardianList(@Field("type") String type, @Field("page") int page, @Field("size") int size);

    /**
     * 守护用户列表
     *
     * @return
     */
    @POST("/user-guard/user-list")
    Observable<ResponseWrapBean<UserGuardList>> getUserGuardList(@Body RequestBody params);

    /**
     * 支付宝实名认证
     *
     * @param cert_name
     * @param mobile
     * @param cert_no
     * @return
     */
    @FormUrlEncoded
    @POST("ali/real-verify")
    Observable<ResponseWrapBean<AlipayRealName>> submitRealNameParams(@Field("cert_name") String cert_name, @Field("mobile") String mobile, @Field("cert_no") String cert_no);

    /**
     * 提交真人认证
     *
     * @param img
     * @return
     */
    @FormUrlEncoded
    @POST("/user-real-verify/add")
    Observable<ResponseWrapBean<Object>> submitRealPeopleAuth(@Field("img") String img);


    /**
     * The video-dialog request travels as a caller-built RequestBody. The Object payload means
     * success or failure is read from the ResponseWrapBean wrapper, not from a typed result.
     */
    @POST("/spring/video/sendVideoDialog")
    Observable<ResponseWrapBean<Object>> sendVideoDialog(@Body RequestBody sendVideoDialogRequest);

    /**
     * 新批量签到-获取签到列表
     *
     * @return
     */
    @POST("/spring/user/sign/list")
    Observable<ResponseWrapBean<SignDataBean>> signInfo();

    /**
     * 新批量签到-获取签到列表4.0
     *
     * @return
     */
    @POST("/spring/user/sign/list")
    Observable<ResponseWrapBean<SignList>> signInfoV4();


    /**
     * 驳回提示接口，返回判断条件
     *
     * @return
     */
    @POST("/spring/user/penaltyNotice/list")
    Observable<ResponseWrapBean<ViolatioBean>> getPenaltyNoticeList(@Body RequestBody params);

    /**
     * 获取最大的一个优惠卡
     *
     * @return
     */
    @POST("/spring/cashcoupon/user/best")
    Observable<ResponseWrapBean<CouponBean>> getBestCoupon( @Body RequestBody params);


    @GET("/spring/charge/aliPay/wap/specialOffer")
    Observable<ResponseWrapBean<Object>> getSpecialOffer();
    /**
     * 设置头像
     */
    @FormUrlEncoded
    @POST("/user/set-avatar")
    Observable<ResponseWrapBean<Object>> setAvatar(@Field("url") String mUrl);

    /**
     * 设置个人语音信息
     */
    @FormUrlEncoded
    @POST("/user/set-video")
    Observable<ResponseWrapBean<JsonObject>> setVoice(@Field("url") String mUrl, @Field("time") int time, @Field("type") int type);

    /**
     * 修改性别
     *
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("user/edit-sex")
    Observable<ResponseWrapBean<Object>> modifySex(@Field("sex") int sex);

    /**
     * 修改手机号码
     *
     * @param map
     * @return
     */
    @POST("user/change-phone")
    Observable<ResponseWrapBean<Object>> changePhone(@Body RequestBody map);

    /**
     * 发送用户信息
     *
     * @return
     */
    @POST("/user/update-other")
    Observable<ResponseWrapBean<Object>> uploadUserInfo(@Body Map<String, Object> infoMap);

    /**
     * 获取个人信息
     *
     * @param userInfo
     * @return
     */
    @POST("/user/info")
    Observable<ResponseWrapBean<UserDetailsInfoBean>> userAllInfo(@Body RequestBody userInfo);

    /**
     * 隐藏用户
     *
     * @return
     */
    @POST("/spring/user/userHiding/hidden")
    Observable<ResponseWrapBean<Object>> hideUser(@Body RequestBody param);

    /**
     * 车位列表
     */
    @POST("/cars/list")
    Observable<ResponseWrapBean<ArrayList<CarListBean>>> getCarList();

    /**
     * 用户每日签到
     */
    @POST("user/sign-in")
    Observable<ResponseWrapBean<Object>> userSign();

    /**
     * 我的私密位置状态
     */
    @POST("/spring/friend/user_seal")
    Observable<ResponseWrapBean<UserSealBean>> getUserSeal(@Body RequestBody params);

    /**
     * 设置免费视频
     */
    @POST("/spring/video/setFreeVideo")
    Observable<ResponseWrapBean<Object>> setFreeVideo(@Body RequestBody params);

    /**
     * 取消守护
     */
    @POST("/guardian/remove-guard-v4")
    Observable<ResponseWrapBean<Object>> removeGuardV4(@Body RequestBody jsonObject);

    /**
     * 未读访客记录
     */
    @POST("/user/unread-asklog")
    Observable<ResponseWrapBean<UnreadAskBean>> unReadVisitorRecord();

    /**
     * 浏览记录
     *
     * @param type
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("/user/read-log")
    Observable<ResponseWrapBean<VisitorData>> visitorRecord(@Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**
     * 我的浏览记录
     *
     * @param type
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("/user/self-read-log")
    Observable<ResponseWrapBean<List<VisitorData.VisitorBean>>> myVisitorRecord(@Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**
     * 认证状态
     */
    @GET("/spring/backend/verifyStatus")
    Observable<ResponseWrapBean<VerifyStatusBean>> verifyStatus();


    /**
     * 处罚列表
     *
     * @param page 页码
     * @param size 一页行数
     * @return
     */
    @FormUrlEncoded
    @POST("/punishment/list")
    Observable<ResponseWrapBean<PunishmentBean>> punishmentList(
            @Field("page") int page
            , @Field("size") int size);


    /**
     * 充值大额提醒
     *
     * @param goldID
     * @return
     */
    @FormUrlEncoded
    @POST("/user/large-top-up")
    Observable<ResponseWrapBean<Object>> largeRechargeReminder(@Field("goldID") String goldID);

    /**
     * 获取用户爱好列表
     */
    @GET("/spring/user/hobbies/pre_edit")
    Observable<ResponseWrapBean<HobbiesBean>> loadUserHobbies();

    /**
     * 获取用户标签列表
     */
    @GET("/spring/user/tags/pre_edit")
    Observable<ResponseWrapBean<LabelTagBean>> loadUserLabel();

    /**
     * The form key is the camel-cased "toUserID", as in removeGuard, not the "to_user_id" used by
     * most other endpoints. Retrofit sends the key exactly as written, so both spellings must
     * match what the server reads. removeGuardV4, by contrast, takes a body rather than form
     * fields.
     */
    @FormUrlEncoded
    @POST("/guardian/guard")
    Observable<ResponseWrapBean<Object>> guardUser(@Field("toUserID") String toUserID);


    /**
     * 是否需要屏蔽举报功能
     *
     * @return
     */
    @GET("/user/is-open-report")
    Observable<ResponseWrapBean<ReportStatusBean>> isShowReportList();

    /**
     * 问答列表
     *
     * @return
     */
    @POST("/chat-vip/list")
    Observable<ResponseWrapBean<ChatVip>> getChatVipList();

    /**
     * 获取 banner
     *
     * @param page 页面
     * @return
     */
    @FormUrlEncoded
    @POST("/chat-vip/banner")
    Observable<ResponseWrapBean<ChangChat>> getChatVipBanner(@Field("page") String page);
    /**
     * 保存临时设置
     */
    @POST("/spring/temporary/setting")
    Observable<ResponseWrapBean<Object>> saveTemporarySetting(@Body RequestBody params);

    /**
     * 权限列表
     */
    @GET("/app/permission-list")
    Observable<ResponseWrapBean<List<PermissionBean>>> permissionList();

    /**
     * 陪聊语音
     *
     * @param to_user_id
     * @return
     */
    @FormUrlEncoded
    @POST("/user/likes-video")
    Observable<ResponseWrapBean<JsonObject>> voiceLike(@Field("to_user_id") String to_user_id);

    /**
     * 删除相册
     *
     * @param img_id
     * @return
     */
    @FormUrlEncoded
    @POST("/user-album/del")
    Observable<ResponseWrapBean<Object>> photoAlbumDelete(@Field("img_id") String img_id);

    /**
     *  查看用户相册
     * @param user_id 打开谁的相册
     * @return 查看用户相册
     */
    @FormUrlEncoded
    @POST("/user-album/list")
    Observable<ResponseWrapBean<ArrayList<UserPhotoBean>>> photoAlbum(@Field("user_id") String user_id, @Field("page") int page, @Field("size") int size);

    /**
     * 相册排序
     *
     * @param sorts
     * @return
     */
    @FormUrlEncoded
    @POST("/user-album/change-sort")
    Observable<ResponseWrapBean<Object>> photoAlbumSort(@Field("sorts") String sorts);

    /**
     * 用户隐私设置
     *
     * @return
     */
    @POST("/user/yinsi-config")
    Observable<ResponseWrapBean<PrivacySettingBean>> privacySetting(@Body Map<String, String> paramsMap);


    /**
     * 金币月卡列表
     *
     * @return
     */
    @POST("/gold-monthly/list")
    Observable<ResponseWrapBean<GoldMonthCard>> goldMonthCard();

    /**
     * 用户微信信息
     *
     * @param to_user_id 用户Id
     * @return
     */
    @FormUrlEncoded
    @POST("/wechat-info/look")
    Observable<ResponseWrapBean<UserWeChatInfo>> userWeChatInfo(@Field("user_id") String to_user_id);

    /**
     * 签到返回积分和可兑换列表
     *
     * @return
     */
    @POST("/point/list")
    Observable<ResponseWrapBean<IntegrationTansform>> integralList();

    /**
     * 用签到积分兑换
     *
     * @param meals_id
     * @return
     */
    @FormUrlEncoded
    @POST("/point/change")
    Observable<ResponseWrapBean<Object>> integralTrans(@Field("meals_id") String meals_id);

    /**
     * 积分兑换记录列表
     *
     * @return
     */
    @POST("/point/change-log")
    Observable<ResponseWrapBean<ArrayList<IntegralTransRecordBean>>> integralTransRecord();

    /**
     * 积分明细
     *
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("/point/log")
    Observable<ResponseWrapBean<ArrayList<GoldIntegralDetailsItemBean>>> integralFlowDetails(@Field("page") int page, @Field("size") int size);

    /**
     * 账户明细
     *
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("/gold/log")
    Observable<ResponseWrapBean<ArrayList<GoldIntegralDetailsItemBean>>> goldFlowDetails(@Field("page") int page, @Field("size") int size);


}
