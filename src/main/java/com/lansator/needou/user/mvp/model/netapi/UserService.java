/*
 * Declares the Retrofit endpoints of the user screens; each is a POST whose reply is an RxJava
 * Observable of ResponseWrapBean around the parsed body. The form-encoded methods send their
 * arguments as named form fields. intimacyConfig and deleteWechat have no fields and so no
 * @FormUrlEncoded, which Retrofit rejects on a method without a @Field. Paths begin with a slash,
 * so Retrofit resolves them against the host root of the base URL and drops any path the base URL
 * has. Calls that only report success use Object as the body type.
 */
package com.lansator.needou.user.mvp.model.netapi;

import com.lansator.needou.commonres.bean.BuyGuardItemBean;
import com.lansator.needou.commonres.bean.CheckGuardBean;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.commonres.bean.VipPlusListBean;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.commonsdk.model.SelectLikeBean;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.IntimacyBean;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.model.group.GroupManagersBean;
import com.lansator.needou.expose.model.videoprice.VideoCardBean;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.model.entity.BlackUserBean;
import com.lansator.needou.user.mvp.model.entity.UserWeChatInfo;

import java.util.ArrayList;

import java.util.ArrayList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the user screens.
 */
public interface UserService {

    /**
     * The int type is sent as given; UserInfoModel.requestVideoCards passes its argument straight
     * through.
     */
    @FormUrlEncoded
    @POST("/vip/card-list")
    Observable<ResponseWrapBean<VideoCardBean>> videoCardList(@Field("type") int type);

    /**
     * Shares its path with userCache; the two methods parse the same reply into LoginUserInfo or
     * UserCache.
     */
    @FormUrlEncoded
    @POST("/user/info")
    Observable<ResponseWrapBean<LoginUserInfo>> userInfo(@Field("user_id") String userId);

    /**
     * type and order_id are strings, while plus_buy_type is an int, so it cannot be omitted.
     */
    @FormUrlEncoded
    @POST("/vip/plus-list")
    Observable<ResponseWrapBean<VipPlusListBean>> orderPlusList(@Field("type") String type, @Field("order_id") String orderId, @Field("plus_buy_type") int plusBuyType);

    @FormUrlEncoded
    @POST("/user/info")
    Observable<ResponseWrapBean<UserCache>> userCache(@Field("user_id") String userId);

    /**
     * The id goes out under to_user_id, not user_id.
     */
    @FormUrlEncoded
    @POST("/guardian/check-guard")
    Observable<ResponseWrapBean<CheckGuardBean>> checkGuard(@Field("to_user_id") String toUserId);

    @FormUrlEncoded
    @POST("/guardian/buy-list")
    Observable<ResponseWrapBean<ArrayList<BuyGuardItemBean>>> guardBuyList(@Field("to_user_id") String toUserId);

    @FormUrlEncoded
    @POST("/user/detail")
    Observable<ResponseWrapBean<UserDetailsInfoBean>> userDetail(@Field("user_id") String userId, @Field("action") String action);

    @FormUrlEncoded
    @POST("/user/black-check")
    Observable<ResponseWrapBean<BlackUserBean>> blackCheck(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/user/photos")
    Observable<ResponseWrapBean<ArrayList<UserPhotoBean>>> photos(@Field("user_id") String userId, @Field("size") int size);

    @FormUrlEncoded
    @POST("/user/seal")
    Observable<ResponseWrapBean<UserSealBean>> seal(@Field("user_id") String userId, @Field("action") String action);

    @FormUrlEncoded
    @POST("/user/guard")
    Observable<ResponseWrapBean<GuardBean>> guard(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/user/gifts")
    Observable<ResponseWrapBean<ArrayList<GiftItem>>> gifts(@Field("user_id") String userId, @Field("type") int type);

    @FormUrlEncoded
    @POST("/user/like-status")
    Observable<ResponseWrapBean<SelectLikeBean>> likeStatus(@Field("user_id") String userId);

    /**
     * The int like value is sent as given, and the reply body is discarded as Object.
     */
    @FormUrlEncoded
    @POST("/user/like")
    Observable<ResponseWrapBean<Object>> like(@Field("user_id") String userId, @Field("like") int like);

    @FormUrlEncoded
    @POST("/user/greet")
    Observable<ResponseWrapBean<Object>> greet(@Field("user_id") String userId, @Field("source") String source);

    @FormUrlEncoded
    @POST("/user/heart-beat")
    Observable<ResponseWrapBean<Object>> heartBeat(@Field("user_id") String userId);

    /**
     * Sends both user_id and to_user_id, plus a from string. A null from is left out of the form.
     */
    @FormUrlEncoded
    @POST("/user/accost")
    Observable<ResponseWrapBean<Object>> accost(@Field("user_id") String userId, @Field("to_user_id") String toUserId, @Field("from") String from);

    @FormUrlEncoded
    @POST("/user/follow")
    Observable<ResponseWrapBean<Object>> follow(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/user/unfollow")
    Observable<ResponseWrapBean<Object>> unfollow(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/user/block")
    Observable<ResponseWrapBean<Object>> block(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/user/unblock")
    Observable<ResponseWrapBean<Object>> unblock(@Field("user_id") String userId);

    /**
     * A null lastId is left out of the form. page and size are ints, so they are always sent.
     */
    @FormUrlEncoded
    @POST("/user/trends")
    Observable<ResponseWrapBean<ArrayList<TrendsBean>>> trends(@Field("user_id") String userId, @Field("last_id") String lastId, @Field("type") int type,
                                                            @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("/user/call-charge")
    Observable<ResponseWrapBean<CallChargeData>> callCharge(@Field("user_id") String userId, @Field("type") int type);

    /**
     * The only argument is the int position code; the reply is a list of AdvertBean.
     */
    @FormUrlEncoded
    @POST("/advert/list")
    Observable<ResponseWrapBean<ArrayList<AdvertBean>>> adverts(@Field("position") int position);

    @POST("/intimacy/config")
    Observable<ResponseWrapBean<ArrayList<IntimacyBean>>> intimacyConfig();

    @FormUrlEncoded
    @POST("/group/managers")
    Observable<ResponseWrapBean<GroupManagersBean>> groupManagers(@Field("group_id") String groupId);

    @FormUrlEncoded
    @POST("/user/hiding")
    Observable<ResponseWrapBean<Object>> hiding(@Field("user_id") String userId, @Field("status") int status);

    /**
     * The reply body is a bare Integer, unlike the Object bodies of the other toggle calls.
     */
    @FormUrlEncoded
    @POST("/user/recommend")
    Observable<ResponseWrapBean<Integer>> recommend(@Field("user_id") String userId, @Field("status") int status);

    /**
     * Both the setting code and its value are ints, sent as given.
     */
    @FormUrlEncoded
    @POST("/user/setting")
    Observable<ResponseWrapBean<Object>> setting(@Field("user_id") String userId, @Field("type") int type, @Field("value") int value);

    @POST("/user/wechat/delete")
    Observable<ResponseWrapBean<Object>> deleteWechat();

    @FormUrlEncoded
    @POST("/user/wechat/unlock")
    Observable<ResponseWrapBean<UserWeChatInfo>> unlockWechat(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/user/invite")
    Observable<ResponseWrapBean<Object>> invite(@Field("user_id") String userId, @Field("type") String type);

    @FormUrlEncoded
    @POST("/user/voice/like")
    Observable<ResponseWrapBean<Object>> likeVoice(@Field("user_id") String userId);

    /**
     * The trend id is sent under the plain key id, next to user_id.
     */
    @FormUrlEncoded
    @POST("/dynamic/like")
    Observable<ResponseWrapBean<Object>> likeTrend(@Field("id") String trendId, @Field("user_id") String userId);

    /**
     * The reply body parses as a String; a null content or title is left out of the form.
     */
    @FormUrlEncoded
    @POST("/trend/translate")
    Observable<ResponseWrapBean<String>> translate(@Field("content") String content, @Field("title") String title);

    @FormUrlEncoded
    @POST("/trend/report-click")
    Observable<ResponseWrapBean<Object>> reportClick(@Field("type") int type, @Field("trend_id") String trendId);

    /**
     * seconds is an int field; the type and reason strings are left out when null.
     */
    @FormUrlEncoded
    @POST("/group/forbid")
    Observable<ResponseWrapBean<Object>> forbid(@Field("user_id") String userId, @Field("group_id") String groupId, @Field("seconds") int seconds,
                                               @Field("type") String type, @Field("reason") String reason);

    /**
     * Only the request result matters here; the body is discarded as Object.
     */
    @FormUrlEncoded
    @POST("/call/request")
    Observable<ResponseWrapBean<Object>> requestCall(@Field("user_id") String userId, @Field("type") String type);

    /**
     * Unlike requestCall, the reply parses into CallRoomInfo. All four arguments are strings and
     * are left out when null.
     */
    @FormUrlEncoded
    @POST("/call/start")
    Observable<ResponseWrapBean<CallRoomInfo>> startCall(@Field("user_id") String userId, @Field("type") String type, @Field("mode") String mode,
                                                         @Field("source") String source);
}
