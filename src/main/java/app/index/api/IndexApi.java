/*
 * Declares the index screen's HTTP endpoints as a Retrofit service. Every call is a POST and
 * returns an RxJava Observable of the server reply in a wrapper bean. Requests take one of three
 * shapes. Some take no arguments. Some take a RequestBody that the caller has already encoded. The
 * rest are form-encoded, and each @Field is sent as a name=value pair. Retrofit generates the
 * implementation, so this interface holds no logic of its own.
 */
package app.index.api;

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
import com.lansator.needou.index.mvp.model.entity.HeadBeat;
import com.lansator.needou.index.mvp.model.entity.IndexBanner;
import com.lansator.needou.index.mvp.model.entity.NewcomerTaskBean;
import com.lansator.needou.index.mvp.model.entity.UserInfoBean;
import com.lansator.needou.index.mvp.model.entity.UserNearBean;
import com.lansator.needou.index.mvp.model.entity.VPUserBean;
import com.lansator.needou.index.mvp.model.entity.VoiceEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IndexApi {

    /**
     * 获取就近的人
     * @param params
     * @return
     */
    @POST("/spring/recommond/near-people")
    Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> nearPeople(@Body RequestBody params);

    /**
     * As with nearPeople, the caller builds and encodes the body, so the content type and the
     * field names are set there, not here.
     */
    @POST("/spring/user/heartbeat/v2")
    Observable<ResponseWrapBean<HeadBeat>> heartbeat(@Body RequestBody params);

    /**
     * 检查配对
     * @return
     */
    @POST("/voice-match/check-match")
    Observable<ResponseWrapBean<VoiceEntity>> checkVoiceMatch();

    /**
     *
     *
     *获取送的免费的的豪礼和 发送豪礼
     *
     */
    @POST("/gift/hand-gift")
    Observable<ResponseWrapBean<List<ClipGiftBean>>> getClipGifts();

    /**
     * banner
     */
    @POST("/user/list-banner")
    Observable<ResponseWrapBean<IndexBanner>> getIndexBanner();

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL, keeping
     * the base URL's own path. The slash-prefixed paths resolve from the host root instead. The
     * two forms reach the same address only when the base URL has no path segment.
     */
    @POST("spring/friend/invite_popups")
    Observable<ResponseWrapBean<InvitePopupBean>> invitePopup();

    @FormUrlEncoded
    @POST("/user/list")
    Observable<ResponseWrapBean<ArrayList<UserInfoBean>>> listUsers(
            @Field("type") int type,
            @Field("page") int page,
            @Field("size") int size,
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("area") String area,
            @Field("sex") int sex,
            @Field("user_id") String user_id,
            @Field("is_verify") int is_verify,
            @Field("time") String time,
            @Field("countryCode") String countryCode,
            @Field("customCity") String customCity,
            @Field("customCountry") String customCountry);

    /**
     * This call takes a caller-built body instead of form fields. Its data is a single VPUserBean
     * object, not a list.
     */
    @POST("/user/list-v2")
    Observable<ResponseWrapBean<VPUserBean>> listUsersV2(@Body RequestBody params);

    /**
     * Like nearPeople, this returns the ResponseArrayWrapBean wrapper rather than
     * ResponseWrapBean, so both share one result type.
     */
    @POST("/spring/recommond/new_users")
    Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> listNewUsers(@Body RequestBody params);

    /**
     * 新人物任务
     * @return
     */
    @POST("/user/task-detail")
    Observable<ResponseWrapBean<List<NewcomerTaskBean>>> taskDetail();

    @POST("/spring/user/star-level")
    Observable<ResponseWrapBean<StarLevelBean>> starLevel();

    @POST("/spring/user/charm-level")
    Observable<ResponseWrapBean<CharmLevelBean>> charmLevel();

    /**
     * location travels as a form field, under the same field name that advertHomeHeadList uses.
     */
    @FormUrlEncoded
    @POST("/advert/list")
    Observable<ResponseWrapBean<List<AdvertBean>>> advertList(@Field("location") int location);

    @FormUrlEncoded
    @POST("/advert/home-head-list")
    Observable<ResponseWrapBean<List<NewIndexTopBean>>> advertHomeHeadList(@Field("location") int location);

    @POST("/spring/greeting/exclusive-simple")
    Observable<ResponseWrapBean<ExclusiveGreetingSimple>> getExclusiveGreetingSimple();

    /**
     * The reply data stays a raw Gson JsonObject, so callers must read its members by name.
     */
    @POST("/spring/chat-up/accord")
    Observable<ResponseWrapBean<JsonObject>> accordChatUp(@Body RequestBody params);

    /**
     * The data type is Object, so no bean shape is declared for this reply. The same holds for
     * girlChatup, search, refuseVoice and likeOrDisLike.
     */
    @POST("/spring/user/heart")
    Observable<ResponseWrapBean<Object>> setHeart(@Body RequestBody params);

    @POST("/spring/user/chat-up")
    Observable<ResponseWrapBean<Object>> girlChatup(@Body RequestBody params);

    /**
     * page and size are plain form fields, so the caller picks the paging window on every call.
     */
    @FormUrlEncoded
    @POST("/dating/list")
    Observable<ResponseWrapBean<List<DatingBean>>> getDatingList(@Field("page") int page, @Field("size") int size);

    @POST("/user/mission-info")
    Observable<ResponseWrapBean<UserMissionHint>> missionInfo();

    /**
     * The form field is named user_id, even though the Java parameter is userId.
     */
    @FormUrlEncoded
    @POST("/user/base-info")
    Observable<ResponseWrapBean<UserCache>> getUserInfo(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/user/search-config")
    Observable<ResponseWrapBean<Object>> search(@Field("countryCode") String countryCode);

    @POST("/voice-match/refuse")
    Observable<ResponseWrapBean<Object>> refuseVoice();

    @POST("/spring/user/like")
    Observable<ResponseWrapBean<Object>> likeOrDisLike(@Body RequestBody params);

}
