package com.lansator.needou.message.mvp.presenter;

import app.feature.message.chat.mvp.contract.Providers;
import lib.module.common.mvp.contract.view.MessageDependencies;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IPresenter;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.message.mvp.model.entity.call.CallRecordBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter shared by the message tab's pages: sends their requests through the model and hands
 * each answer to the view with the request code it was asked with.
 */
public class MainPresenter implements IPresenter {
    public RxErrorHandler errorHandler;

    public Application application;

    public ImageLoader imageLoader;

    public AppManager activityStackManager;

    private final Providers model;

    private final MessageDependencies rootView;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public MainPresenter(Providers model, MessageDependencies rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void requestCallRecords(final int requestCode, int type) {
        model.requestCallRecords(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseWrapBean<List<CallRecordBean>>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseWrapBean<List<CallRecordBean>> response) {
                        if (response.getCode() == 0) {
                            rootView.handleResult(requestCode, response.getData());
                        }
                        rootView.onLoaded();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        rootView.onLoaded();
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
