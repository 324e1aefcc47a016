/*
 * Model behind the message tab's call records: requestCallRecords builds a MessageService request
 * for the given type and returns it unsent, leaving subscription, threading and error handling to
 * the presenter.
 */
package com.lansator.needou.message.mvp.model;

import app.feature.message.chat.mvp.contract.Providers;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.message.mvp.model.entity.call.CallRecordBean;
import com.lansator.needou.message.mvp.model.netapi.MessageService;

import java.util.List;

import io.reactivex.Observable;

/**
 * Sends the message tab's requests through the app's Retrofit services.
 */
public class MainModel extends BaseModel implements Providers {

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseWrapBean<List<CallRecordBean>>> requestCallRecords(int type) {
        // The service is obtained from the repository manager on each call; Retrofit sends the
        // request only when the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(MessageService.class).callRecords(type);
    }
}
