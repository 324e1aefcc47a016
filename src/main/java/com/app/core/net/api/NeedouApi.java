/*
 * Declares the Retrofit endpoints the app's main screen calls. Each is a POST whose reply comes
 * back as an RxJava Observable of a ResponseWrapBean around the typed data. Input takes one of
 * three shapes: a prebuilt okhttp RequestBody sent as it is, named form fields under
 * @FormUrlEncoded, or a FieldMap whose every entry becomes one form field. Nothing is sent until
 * the caller subscribes to the returned Observable.
 */
package com.app.core.net.api;

import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.MainTabClickResult;
import com.lansator.needou.expose.model.MessageActivityBean;
import com.lansator.needou.expose.model.RechargeGoldBean;
import com.lansator.needou.expose.model.SignResult;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.model.WxPayOrder;
import com.lansator.needou.expose.model.gift.PackagePreInitConfig;
import com.lansator.needou.expose.net.entity.AppUpdateBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the app-level calls of the main screen.
 */
public interface NeedouApi {

    /**
     * Body methods send the RequestBody exactly as the caller built it, so its content type and
     * encoding are the caller's to choose.
     */
    @POST("/spring/main/tab-event")
    Observable<ResponseWrapBean<MainTabClickResult>> getEventTab(@Body RequestBody params);

    @POST("/spring/user/flash-chat")
    Observable<ResponseWrapBean<Object>> setFlashChat(@Body RequestBody params);

    @POST("/spring/sign/today")
    Observable<ResponseWrapBean<SignResult>> registerSign(@Body RequestBody params);

    /**
     * Takes no parameters and answers with a bare Integer, which is left for the caller to read.
     */
    @POST("/spring/user/flash-chat-state")
    Observable<ResponseWrapBean<Integer>> isCanFlashChat();

    @POST("/spring/report/device")
    Observable<ResponseWrapBean<Object>> reportAdProducer(@Body RequestBody params);

    @POST("/spring/config/pre-init")
    Observable<ResponseWrapBean<PackagePreInitConfig>> packagePreInitConfig();

    @POST("/gold/quick-recharge")
    Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

    /**
     * The four values go as the form fields version, platform, type and channel; type is sent as
     * decimal text, so 2 becomes type=2.
     */
    @FormUrlEncoded
    @POST("/app/version")
    Observable<ResponseWrapBean<AppUpdateBean>> getAppVersion(@Field("version") String appVer, @Field("platform") String platform,
            @Field("type") int type, @Field("channel") String channelSign);

    @FormUrlEncoded
    @POST("/user/base-info")
    Observable<ResponseWrapBean<UserCache>> userBaseInfo(@Field("user_id") String userId);

    /**
     * Each map entry becomes one form field, so the caller decides the whole field set; the reply
     * parses into a WxPayOrder.
     */
    @FormUrlEncoded
    @POST("/weixin/make-pre")
    Observable<ResponseWrapBean<WxPayOrder>> requestWechatPayOrder(@FieldMap Map<String, String> params);

    /**
     * Unlike the WeChat call, the Alipay order answer stays a raw Gson JsonObject, and the caller
     * picks fields from it.
     */
    @FormUrlEncoded
    @POST("/ali/make-preorder")
    Observable<ResponseWrapBean<JsonObject>> requestAlipayOrder(@FieldMap Map<String, String> params);

    @POST("/spring/activity/card-info")
    Observable<ResponseWrapBean<MessageActivityBean>> getActivityCardInfo();

    @FormUrlEncoded
    @POST("/advert/list")
    Observable<ResponseWrapBean<List<AdvertBean>>> advertList(@Field("location") int location);

    @FormUrlEncoded
    @POST("/gift/send-hand")
    Observable<ResponseWrapBean<JsonObject>> sendHand(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/spring/chat-up/accord")
    Observable<ResponseWrapBean<JsonObject>> accordChatUp(@Field("toUserId") String toUserId, @Field("ip") String ip,
            @Field("content") String content);

    @POST("/user/position")
    Observable<ResponseWrapBean<Object>> setUserPosition(@Body RequestBody params);

    @POST("/noble/use-adornment")
    Observable<ResponseWrapBean<Object>> useNobleAdornment(@Body RequestBody params);

    @POST("/medal/wear")
    Observable<ResponseWrapBean<Object>> wearMedal(@Body RequestBody params);

    @POST("/car/use")
    Observable<ResponseWrapBean<Object>> reportCarOnline(@Body RequestBody params);
}
