/*
 * Turns each home-screen request of IndexDataSource into a call on the Retrofit IndexApi service
 * taken from the repository manager. Calls with no arguments or simple ones pass them straight
 * through as method parameters; the rest first gather their arguments into a JsonObject under the
 * server's field names and send it through json() as a JSON request body. Every method returns the
 * service's Observable as it is, leaving subscription and error handling to the caller, such as
 * IndexPresenter.
 */
package com.lansator.needou.index.mvp.model;

import app.index.api.IndexApi;
import app.index.repository.IndexDataSource;

import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The home screen's model: every call goes to the server through IndexApi.
 */
public class IndexModel extends BaseModel implements IndexDataSource {

    public IndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fetches the service from the repository manager on every call rather than holding it in a
     * field, so each method goes through this lookup.
     */
    private IndexApi api() {
        return mRepositoryManager.obtainRetrofitService(IndexApi.class);
    }

    /**
     * Serializes the object to its JSON text with toString and wraps it as a body of media type
     * application/json, the form every JSON-sending method here uses.
     */
    private static RequestBody json(JsonObject params) {
        return RequestBody.create(params.toString(), MediaType.parse("application/json"));
    }

    @Override
    public Observable<ResponseWrapBean<StarLevelBean>> starLevel() {
        return api().starLevel();
    }

    @Override
    public Observable<ResponseWrapBean<CharmLevelBean>> charmLevel() {
        return api().charmLevel();
    }

    @Override
    public Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int location) {
        return api().advertList(location);
    }

    @Override
    public Observable<ResponseWrapBean<List<NewIndexTopBean>>> advertHomeHeadList(int location) {
        return api().advertHomeHeadList(location);
    }

    @Override
    public Observable<ResponseWrapBean<IndexBanner>> getIndexBanner() {
        return api().getIndexBanner();
    }

    @Override
    public Observable<ResponseWrapBean<ExclusiveGreetingSimple>> getExclusiveGreetingSimple() {
        return api().getExclusiveGreetingSimple();
    }

    @Override
    public Observable<ResponseWrapBean<List<NewcomerTaskBean>>> taskDetail() {
        return api().taskDetail();
    }

    @Override
    public Observable<ResponseWrapBean<List<ClipGiftBean>>> getClipGifts() {
        return api().getClipGifts();
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> accordChatUp(String lastAiRobotChatMessageId, String content) {
        // The two arguments become the body's lastAiRobotChatMessageId and content fields.
        JsonObject params = new JsonObject();
        params.addProperty("lastAiRobotChatMessageId", lastAiRobotChatMessageId);
        params.addProperty("content", content);
        return api().accordChatUp(json(params));
    }

    @Override
    public Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> getNewUser(int type, int page, int request, int sex, int ageStart, int ageEnd) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("page", page);
        // The request argument goes out under the name pageSize, e.g. getNewUser(0, 1, 10, 0, 18,
        // 30) sends page 1 with pageSize 10.
        params.addProperty("pageSize", request);
        params.addProperty("sex", sex);
        params.addProperty("ageStart", ageStart);
        params.addProperty("ageEnd", ageEnd);
        // Both getNewUser and userNear answer with a ResponseArrayWrapBean of UserNearBean lists,
        // unlike the ResponseWrapBean of the other calls.
        return api().listNewUsers(json(params));
    }

    @Override
    public Observable<ResponseWrapBean<VPUserBean>> userVpRecommend(int type, int page, int size, String lag, String lug, String country, int gender, String id, int textChar, String userLangCode, String isNetUser, String chatUserId, String like, int ageStart, int ageEnd, String distance) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("page", page);
        params.addProperty("size", size);
        // The lag and lug arguments go out as lat and lng; every other argument keeps its own name
        // as its field name.
        params.addProperty("lat", lag);
        params.addProperty("lng", lug);
        params.addProperty("country", country);
        params.addProperty("gender", gender);
        params.addProperty("id", id);
        params.addProperty("textChar", textChar);
        params.addProperty("userLangCode", userLangCode);
        params.addProperty("isNetUser", isNetUser);
        params.addProperty("chatUserId", chatUserId);
        params.addProperty("like", like);
        params.addProperty("ageStart", ageStart);
        params.addProperty("ageEnd", ageEnd);
        params.addProperty("distance", distance);
        // All sixteen arguments travel together in the one body posted to listUsersV2.
        return api().listUsersV2(json(params));
    }

    @Override
    public Observable<ResponseWrapBean<Object>> setHeart(int type, String userId) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("userId", userId);
        return api().setHeart(json(params));
    }

    @Override
    public Observable<ResponseWrapBean<Object>> girlChatup(String userId) {
        JsonObject params = new JsonObject();
        params.addProperty("userId", userId);
        return api().girlChatup(json(params));
    }

    @Override
    public Observable<ResponseWrapBean<List<DatingBean>>> getDatingList(int page, int request) {
        // Unlike the body-sending calls, page and request go to the service as plain method
        // arguments.
        return api().getDatingList(page, request);
    }

    @Override
    public Observable<ResponseWrapBean<UserMissionHint>> missionInfo() {
        return api().missionInfo();
    }

    @Override
    public Observable<ResponseWrapBean<UserCache>> getUserInfo(String userId) {
        return api().getUserInfo(userId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> serach(String countryCode) {
        return api().search(countryCode);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> refuseVoice() {
        return api().refuseVoice();
    }

    @Override
    public Observable<ResponseWrapBean<InvitePopupBean>> invitePopup() {
        return api().invitePopup();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> likeOrDisLike(String userId, Integer typeReject) {
        JsonObject params = new JsonObject();
        params.addProperty("userId", userId);
        // typeReject is left out of the body when null: IndexPresenter passes null for a like and
        // 1 for a not-like, so a like sends only userId.
        if (typeReject != null) {
            params.addProperty("typeReject", typeReject);
        }
        return api().likeOrDisLike(json(params));
    }

    @Override
    public Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> userNear(int timeStart, int sex, int pageSize, int page, long skip, String countryCode) {
        JsonObject params = new JsonObject();
        params.addProperty("timeStart", timeStart);
        params.addProperty("sex", sex);
        params.addProperty("pageSize", pageSize);
        params.addProperty("page", page);
        // skip is a long and is sent as given; IndexPresenter derives it as (page - 1) * pageSize,
        // e.g. 20 for page 3 with 10 per page.
        params.addProperty("skip", skip);
        params.addProperty("countryCode", countryCode);
        return api().nearPeople(json(params));
    }
}
