package com.lansator.needou.message.mvp.presenter;

import app.feature.message.chat.mvp.contract.Providers;
import lib.module.common.mvp.contract.view.MessageDependencies;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter shared by the message tab's pages: sends their requests through the model and hands
 * each answer to the view with the request code it was asked with.
 */
public class MainPresenter extends BasePresenter {
    public RxErrorHandler errorHandler;

    public Application application;

    public ImageLoader imageLoader;

    public AppManager activityStackManager;

    private final Providers model;

    private final MessageDependencies rootView;

    public MainPresenter(Providers model, MessageDependencies rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void requestCallRecords(final int requestCode, int type) {
        request(model.requestCallRecords(type), errorHandler, response -> {
            if (response.getCode() == 0) {
                rootView.handleResult(requestCode, response.getData());
            }
            rootView.onLoaded();
        }, t -> rootView.onLoaded());
    }
}
