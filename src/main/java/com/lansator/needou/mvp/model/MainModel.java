/*
 * Builds and sends the main screen's network requests. Each method either packs its arguments into
 * a JSON object (or serializes an event object) sent as an application/json RequestBody, or passes
 * them straight through. It then returns the Observable from a Retrofit service that the inherited
 * repository manager supplies. Requests are spread over the NeedouApi, Api, LoginApi and LiveApi
 * service interfaces. The methods keep no state between calls; the two injected fields are set
 * after construction and cleared in onDestroy.
 */
package com.lansator.needou.mvp.model;

import com.app.core.mvp.contract.Logger;
import com.app.core.net.api.NeedouApi;
import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lansator.live.mvp.model.LiveApi;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.thirty.TencentCosSecretBean;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.IMConfigBean;
import com.lansator.needou.expose.model.LoginBean;
import com.lansator.needou.expose.model.MainTabClickResult;
import com.lansator.needou.expose.model.MessageActivityBean;
import com.lansator.needou.expose.model.RechargeGoldBean;
import com.lansator.needou.expose.model.RisingStar;
import com.lansator.needou.expose.model.SignDataV4Bean;
import com.lansator.needou.expose.model.SignList;
import com.lansator.needou.expose.model.SignResult;
import com.lansator.needou.expose.model.UserBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.model.UserInitData;
import com.lansator.needou.expose.model.WxPayOrder;
import com.lansator.needou.expose.model.gift.PackagePreInitConfig;
import com.lansator.needou.expose.net.entity.AppUpdateBean;
import com.lansator.needou.login.mvp.model.netapi.LoginApi;
import com.lansator.needou.mvp.model.api.Api;
import com.lansator.needou.mvp.model.entity.MainTabClickEvent;
import com.lansator.needou.mvp.model.entity.RetentionBean;
import com.lansator.needou.mvp.model.entity.share.SharePosterBean;
import com.lansator.needou.mvp.model.entity.temporary.TemporaryAvatarBean;
import com.lansator.needou.mvp.model.entity.temporary.TemporaryCreateBean;
import com.lansator.needou.user.mvp.model.entity.UserSignBean;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainModel extends BaseModel implements Logger {

    /**
     * Set by MainModel_MembersInjector rather than the constructor, so it is null until injection
     * and again after onDestroy.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    /**
     * The repository manager goes to BaseModel, which exposes it as mRepositoryManager, the source
     * of every service used below.
     */
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any later read of mGson or mApplication sees null.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<ResponseWrapBean<MainTabClickResult>> sendTabEvent(MainTabClickEvent event) {
        // A fresh default Gson is used here instead of the injected one, so the event's fields are
        // written with default settings, which omit null fields.
        Gson gson = new Gson();
        String data = gson.toJson(event);
        // With no charset in the media type, OkHttp encodes the JSON text as UTF-8.
        RequestBody requestBody = RequestBody.create(data, MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).getEventTab(requestBody);
    }

    //修改开关
    @Override
    public Observable<ResponseWrapBean<Object>> postOpenCloseSecpnds(int key) {
        JsonObject bodyJs = new JsonObject();
        // The key is sent as a number, e.g. key 1 gives {"status":1}.
        bodyJs.addProperty("status", key);
        RequestBody requestBody = RequestBody.create(bodyJs.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).setFlashChat(requestBody);
    }

    //今日登录
    @Override
    public Observable<ResponseWrapBean<SignResult>> todaySign(int signGiftId, int historyNum) {
        JsonObject bodyJs = new JsonObject();
        // Both values travel as numbers, e.g. (3, 2) gives {"signGiftId":3,"historyNum":2}.
        bodyJs.addProperty("signGiftId", signGiftId);
        bodyJs.addProperty("historyNum", historyNum);
        RequestBody requestBody = RequestBody.create(bodyJs.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).registerSign(requestBody);
    }

    //获取签到列表
    @Override
    public Observable<ResponseWrapBean<UserSignBean>> getUserSign() {
        // Served by Api's getSignlist, unlike getSignList below, which calls LoginApi.
        return mRepositoryManager.obtainRetrofitService(Api.class).getSignlist();
    }

    @Override
    public Observable<ResponseWrapBean<RetentionBean>> getUserretention() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserretention();
    }


    @Override
    public Observable<ResponseWrapBean<Integer>> isCanFlashChat() {
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).isCanFlashChat();
    }

    @Override
    public Observable<ResponseWrapBean<IMConfigBean>> imConfig(int i, int page) {
        // Both arguments are handed to the service unchanged.
        return mRepositoryManager.obtainRetrofitService(Api.class).imConfig(i, page);
    }

    @Override
    public Observable<ResponseWrapBean<UserInitData>> init(long wakeTime, String conversationId, String source, int wakeShow) {
        // Parameter names differ from the JSON keys: wakeTime becomes lastPhonographTime,
        // conversationId feedID, source notifyType and wakeShow todayLaunch.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lastPhonographTime", wakeTime);
        jsonObject.addProperty("feedID", conversationId);
        jsonObject.addProperty("notifyType", source);
        jsonObject.addProperty("todayLaunch", wakeShow);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(Api.class).init(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> report(String oaid, String androidId, String imei, String gaid) {
        JsonObject jsonObject = new JsonObject();
        // Each argument goes under the key shown, not under its own name: oaid under deviceNo,
        // androidId under ua, imei under oaid, gaid under smDeviceID, so callers must pass values
        // in this parameter order.
        jsonObject.addProperty("deviceNo", oaid);
        jsonObject.addProperty("ua", androidId);
        jsonObject.addProperty("oaid", imei);
        jsonObject.addProperty("smDeviceID", gaid);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).reportAdProducer(body);
    }

    @Override
    public Observable<ResponseWrapBean<RisingStar>> getStarTask() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getStarTask();
    }

    @Override
    public Observable<ResponseWrapBean<LoginBean>> refreshSign() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).refreshSign();
    }

    @Override
    public Observable<ResponseWrapBean<SignList>> getSignList() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).getSignList();
    }

    //获取签到详情
    @Override
    public Observable<ResponseWrapBean<SignDataV4Bean>> signInfo() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).signInfo();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> sign() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).sign();
    }

    @Override
    public Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).tencentCosSecret();
    }


    @Override
    public Observable<ResponseWrapBean<PackagePreInitConfig>> packagePreInitConfig() {
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).packagePreInitConfig();
    }

    @Override
    public Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge() {
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).goldQuickRecharge();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> saveDistinctId(String distinctId, String accountId) {
        JsonObject jsonObject = new JsonObject();
        // Sends both identifiers together as {"distinctId":…,"accountId":…}, strings as given.
        jsonObject.addProperty("distinctId", distinctId);
        jsonObject.addProperty("accountId", accountId);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(Api.class).saveDistinctId(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> getLogoutGame(String swSign) {
        JsonObject jsonObject = new JsonObject();
        // The single argument is sent as toUserId, e.g. "42" gives {"toUserId":"42"}.
        jsonObject.addProperty("toUserId", swSign);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).getLogoutGame(body);
    }

    @Override
    public Observable<ResponseWrapBean<AppUpdateBean>> checkAppUpdate(String appVer, String channelSign) {
        // The second and third service arguments are fixed at "" and 0, and a null channelSign is
        // sent as "" so the request never carries null there.
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).getAppVersion(appVer, "", 0, channelSign == null ? "" : channelSign);
    }

    @Override
    public Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId) {
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).userBaseInfo(userId);
    }

    /**
     * The parameter map is forwarded unchanged; how it is encoded depends on the service method's
     * annotations.
     */
    public Observable<ResponseWrapBean<WxPayOrder>> requestWechatPayOrder(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).requestWechatPayOrder(params);
    }

    public Observable<ResponseWrapBean<JsonObject>> requestAlipayOrder(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).requestAlipayOrder(params);
    }


    public Observable<ResponseWrapBean<MessageActivityBean>> isMessageActivity() {
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).getActivityCardInfo();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> reportUUID(String uuid) {
        JsonObject jsonObject = new JsonObject();
        // The key is spelled uuId with a capital I, which the request body depends on.
        jsonObject.addProperty("uuId", uuid);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(Api.class).reportUUID(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int id) {
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).advertList(id);
    }

    public Observable<ResponseWrapBean<JsonObject>> clipChatUp(String userId) {
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).sendHand(userId);
    }


    @Override
    public Observable<ResponseWrapBean<JsonObject>> accordChatUp(String toUserId, String ip) {
        // The third service argument is always "", so callers can only vary the target user and
        // ip.
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).accordChatUp(toUserId, ip, "");
    }

    /**
     * 作用：上报定位位置
     */
    public Observable<ResponseWrapBean<Object>> uploadGeoLocation(RequestBody body) {
        // The caller builds the body, so this method sets neither its content nor its media type.
        return mRepositoryManager.obtainRetrofitService(NeedouApi.class).setUserPosition(body);
    }


    public Observable<ResponseWrapBean<Object>> bindingWithInviteCode(String code) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).bindingWithInviteCode(code);
    }

    public Observable<ResponseWrapBean<List<UserBean>>> accostedList() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).accostedList();
    }

    public Observable<ResponseWrapBean<List<SharePosterBean>>> posterList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).posterList();
    }

    /**
     * 1-购买贵族
     * 2-使用勋章
     * 3-使用座驾
     */
    @Override
    public Observable<ResponseWrapBean<Object>> useDressup(int type, int id) {
        // The type picks both the service method and the body shape: 1 sends {"id":id,"type":1} to
        // useNobleAdornment, 2 sends {"medalID":id} to wearMedal, and any other value, 3 or
        // otherwise, sends {"id":id} to reportCarOnline. For example useDressup(2, 7) posts
        // {"medalID":7}.
        JsonObject jsonObject = new JsonObject();
        if (type == 1) {
            jsonObject.addProperty("id", id);
            // The literal 1 equals type in this branch, so the body's type always reads 1.
            jsonObject.addProperty("type", 1);
            RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
            return mRepositoryManager.obtainRetrofitService(NeedouApi.class).useNobleAdornment(body);
        } else if (type == 2) {
            jsonObject.addProperty("medalID", id);
            RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
            return mRepositoryManager.obtainRetrofitService(NeedouApi.class).wearMedal(body);
        } else {
            jsonObject.addProperty("id", id);
            RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
            return mRepositoryManager.obtainRetrofitService(NeedouApi.class).reportCarOnline(body);
        }
    }

    @Override
    public Observable<ResponseWrapBean<Object>> findWoman(String uuid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).findWoman(uuid);
    }

    @Override
    public Observable<ResponseWrapBean<TemporaryAvatarBean>> temporaryAvatar() {
        return mRepositoryManager.obtainRetrofitService(Api.class).temporaryAvatar();
    }

    @Override
    public Observable<ResponseWrapBean<TemporaryCreateBean>> temporaryCreate() {
        return mRepositoryManager.obtainRetrofitService(Api.class).temporaryCreate();
    }
}
