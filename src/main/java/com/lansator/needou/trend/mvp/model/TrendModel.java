/*
 * A thin layer between presenters and Retrofit services. Each method fetches a service from the
 * repository manager and returns the call's Observable without subscribing, which leaves threading
 * and error handling to the caller. Trend calls go to TrendApi, sign-in calls to UserApiService
 * and the profile call to UserService.
 */
package com.lansator.needou.trend.mvp.model;

import app.user.api.UserApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.user.mvp.model.entity.UserSignBean;
import com.lansator.needou.user.mvp.model.netapi.UserService;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Sends the trend screens' requests through the app's Retrofit services.
 */
public class TrendModel extends BaseModel {

    public TrendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is looked up again on every call, so this class keeps no state of its own.
     */
    public Observable<ResponseWrapBean<List<TrendsBean>>> trendList(String userId, int type, int page) {
        return mRepositoryManager.obtainRetrofitService(TrendApi.class).trendList(userId, type, page);
    }

    public Observable<ResponseWrapBean<TrendsBean>> likeTrend(String userId, String id) {
        return mRepositoryManager.obtainRetrofitService(TrendApi.class).likeTrend(userId, id);
    }

    public Observable<ResponseWrapBean<TrendsBean>> deleteTrend(String userId, String id) {
        return mRepositoryManager.obtainRetrofitService(TrendApi.class).deleteTrend(userId, id);
    }

    public Observable<ResponseWrapBean<Object>> accost(String userId, String toUserId, String from, String photoId) {
        return mRepositoryManager.obtainRetrofitService(TrendApi.class).accost(userId, toUserId, from, photoId);
    }

    /**
     * Pass an absolute URL; the subscriber owns the ResponseBody and must read and close it.
     */
    public Observable<ResponseBody> download(String url) {
        return mRepositoryManager.obtainRetrofitService(TrendApi.class).download(url);
    }

    /**
     * Reads the sign list through getSignlist.
     */
    public Observable<ResponseWrapBean<UserSignBean>> userSign() {
        return mRepositoryManager.obtainRetrofitService(UserApiService.class).getSignlist();
    }

    /**
     * Sends the sign-in itself through userSign; the data in its answer is untyped.
     */
    public Observable<ResponseWrapBean<Object>> signIn() {
        return mRepositoryManager.obtainRetrofitService(UserApiService.class).userSign();
    }

    /**
     * Fetches the profile of any user by id, not only the signed-in user.
     */
    public Observable<ResponseWrapBean<LoginUserInfo>> userInfo(String userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).userInfo(userId);
    }
}
