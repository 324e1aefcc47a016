/*
 * Wraps LiveApi through the repository manager. Two calls are forwarded one to one, and api()
 * hands out the service itself for every other endpoint. Each method asks the manager for the
 * service again rather than holding it in a field.
 */
package com.lansator.live.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.live.mvp.model.entity.MatchPayInfo;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.message.mvp.model.entity.dialog.CommonWarningData;

import io.reactivex.Observable;

/**
 * Sends the live screens' requests through the app's Retrofit services.
 */
public class LiveMainModel extends BaseModel {

    public LiveMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<ResponseWrapBean<CommonWarningData>> matchWarning(String userId) {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).matchWarning(userId);
    }

    public Observable<ResponseWrapBean<MatchPayInfo>> matchPayInfo(String userId, String payEntrance) {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).matchPayInfo(userId, payEntrance);
    }

    /**
     * LiveMainPresenter reaches all its gift and wallet endpoints through this method.
     */
    public LiveApi api() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class);
    }
}
