package com.lansator.needou.message.mvp.presenter;

import app.feature.message.chat.mvp.contract.ActivityDelegate;
import core.module.common.message.contract.view.ChatEventTracker;
import framework.ui.stack.manager.ActivityStackManager;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.message.mvp.model.entity.airdrop.AirdropDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the message screens: sends their requests through the model and hands each answer
 * to the view with the request code it was asked with.
 */
public class MessagePresenter extends BasePresenter {
    public RxErrorHandler errorHandler;

    public Application application;

    public ImageLoader imageLoader;

    public ActivityStackManager activityStackManager;

    private final ActivityDelegate model;

    private final ChatEventTracker rootView;

    public MessagePresenter(ActivityDelegate model, ChatEventTracker rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void requestAirdropDetail(final int requestCode, String groupId, String id) {
        model.requestAirdropDetail(groupId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseWrapBean<AirdropDetailBean>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseWrapBean<AirdropDetailBean> response) {
                        if (response.getCode() == 0) {
                            rootView.onResult(requestCode, response.getData());
                        } else {
                            rootView.showToast(response.getMessage());
                        }
                        rootView.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        rootView.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
