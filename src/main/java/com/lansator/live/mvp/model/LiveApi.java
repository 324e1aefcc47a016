/*
 * Declares the Retrofit endpoints of the live gift panel and the video match. These cover the
 * match warning and pay info, the gift, seal, backpack and privilege lists, the wallet, and the
 * sends of backpack, store, blind-box and seal gifts. Most take form fields, while the game logout
 * sends a ready RequestBody. Every reply is a ResponseWrapBean in an Observable that stays idle
 * until subscribed.
 */
package com.lansator.live.mvp.model;

import com.google.gson.JsonObject;
import com.lansator.live.mvp.model.entity.MatchPayInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.WalletBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.model.gift.KnapsackGiftItem;
import com.lansator.needou.expose.model.gift.SealItem;
import com.lansator.needou.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.lansator.needou.message.mvp.model.entity.dialog.CommonWarningData;

import io.reactivex.Observable;

import java.util.List;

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

    /**
     * payEntrance is sent as given; the callers in this code pass the logged-in user's id as
     * userId.
     */
    @FormUrlEncoded
    @POST("/spring/video/matchPayInfo")
    Observable<ResponseWrapBean<MatchPayInfo>> matchPayInfo(@Field("userId") String userId, @Field("payEntrance") String payEntrance);

    @FormUrlEncoded
    @POST("/gift/list")
    Observable<ResponseWrapBean<List<GiftItem>>> giftList(@Field("type") int type);

    @POST("/gift/seal-list")
    Observable<ResponseWrapBean<List<SealItem>>> sealList();

    @FormUrlEncoded
    @POST("/gift/backpack")
    Observable<ResponseWrapBean<List<KnapsackGiftItem>>> knapsackList(@Field("userId") String userId);

    @POST("/gift/privilege-list")
    Observable<ResponseWrapBean<List<GiftItem>>> privilegeGiftList();

    @FormUrlEncoded
    @POST("/user/wallet")
    Observable<ResponseWrapBean<WalletBean>> wallet(@Field("userId") String userId);

    /**
     * Count goes as decimal text, so 3 becomes count=3.
     */
    @FormUrlEncoded
    @POST("/gift/seal-info")
    Observable<ResponseWrapBean<SealRealTimeInfoBean>> sealInfo(@Field("sealId") String sealId, @Field("receiverId") String receiverId,
                                                                @Field("count") int count, @Field("backpackId") String backpackId);

    /**
     * receivers is one string; LiveMainPresenter sends an empty groupId here when the send is
     * outside a group.
     */
    @FormUrlEncoded
    @POST("/gift/send-backpack")
    Observable<ResponseWrapBean<JsonObject>> sendKnapsackGift(@Field("userId") String userId, @Field("groupId") String groupId,
                                                              @Field("receivers") String receivers, @Field("count") int count,
                                                              @Field("backpackId") String backpackId, @Field("text") String text);

    /**
     * Here count is a String sent unchanged, unlike the int count of the other sends, and the url
     * field goes along with the gift id.
     */
    @FormUrlEncoded
    @POST("/gift/send-store")
    Observable<ResponseWrapBean<JsonObject>> sendStoreGift(@Field("userId") String userId, @Field("url") String url, @Field("groupId") String groupId,
                                                           @Field("receivers") String receivers, @Field("count") String count, @Field("giftId") String giftId);

    /**
     * LiveMainPresenter builds receivers by joining ids with commas, so a and b become a,b.
     */
    @FormUrlEncoded
    @POST("/gift/send-blind-box")
    Observable<ResponseWrapBean<JsonObject>> sendBlindBoxGift(@Field("userId") String userId, @Field("kind") int kind, @Field("groupId") String groupId,
                                                              @Field("receivers") String receivers, @Field("count") int count);

    @FormUrlEncoded
    @POST("/gift/send-seal")
    Observable<ResponseWrapBean<JsonObject>> sendSeal(@Field("userId") String userId, @Field("sealId") String sealId, @Field("receiverId") String receiverId,
                                                      @Field("count") int count, @Field("scene") String scene, @Field("groupId") String groupId,
                                                      @Field("text") String text);

    /**
     * Sends a caller-built RequestBody as it is, rather than form fields.
     */
    @POST("/game/logout")
    Observable<ResponseWrapBean<Object>> getLogoutGame(@Body RequestBody params);
}
