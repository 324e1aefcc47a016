/*
 * Drives the group screens. Each public method builds a request from GroupModel and hands it to
 * call, which subscribes through BasePresenter.request with the injected errorHandler. An answer
 * with code 0 goes to rootView.onCallback under the caller's callbackCode, so one view can tell
 * several requests apart; any other code shows the server's message as a toast. Edit and upload
 * show a loading indicator first and the reads do not, but every answer or error dismisses it.
 */
package com.lansator.needou.group.mvp.presenter;

import android.app.Application;

import app.common.sdk.picture.CompressEngine;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.group.mvp.model.GroupModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import framework.ui.stack.manager.ActivityStackManager;

import io.reactivex.Observable;

import lib.common.app.module.mvp.contract.SharedComponent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the group screens. Each answer goes back to the view with the callback code it was
 * asked with; a refused request shows the server's message.
 */
public class GroupPresenter extends BasePresenter {
    /**
     * The request code the image picker reports with; a screen's onActivityResult must check for
     * this value to take the picked image.
     */
    public static final int REQUEST_ALBUM = 188;

    public RxErrorHandler errorHandler;

    public Application application;

    public ImageLoader imageLoader;

    public AppManager appManager;

    /**
     * Set once by the constructor; every request goes through it.
     */
    private final GroupModel model;

    /**
     * Receives loading, toast and callback events. It is used from answer callbacks, so it must
     * stay valid until onDestroy.
     */
    private final SharedComponent rootView;

    public GroupPresenter(GroupModel model, SharedComponent rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void getGroupInfo(int callbackCode, String groupId) {
        call(callbackCode, model.groupInfo(groupId));
    }

    public void editGroupInfo(int callbackCode, String groupId, String faceUrl, String name, String introduction,
            String notification, String markType, String markTextMan, String markTextWoman) {
        rootView.showLoading();
        call(callbackCode, model.editGroupInfo(groupId, faceUrl, name, introduction, notification, markType, markTextMan, markTextWoman));
    }

    public void getExampleIcons(int callbackCode) {
        call(callbackCode, model.exampleIcons());
    }

    /**
     * Opens the image picker over the shown screen; the picked image comes back with its compressed
     * copy to its onActivityResult under REQUEST_ALBUM.
     */
    public void openAlbum() {
        // The picker is opened over whichever activity is on top of the stack when this is called,
        // and that activity receives the result.
        PictureSelector.create(ActivityStackManager.getInstance().getTopActivity())
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setCompressEngine(new CompressEngine())
                .forResult(REQUEST_ALBUM);
    }

    public void uploadGroupIcon(int callbackCode, String path) {
        rootView.showLoading();
        call(callbackCode, model.uploadGroupIcon(path));
    }

    /**
     * Example: an answer with code 0 calls onCallback(callbackCode, data), and data may be null.
     * Any other code only shows a toast. A failure dismisses the loading indicator and sends no
     * callback, so the view must not wait for one.
     */
    private <T> void call(int callbackCode, Observable<ResponseWrapBean<T>> request) {
        request(request, errorHandler, response -> {
            rootView.dismissLoading();
            if (response.getCode() == 0) {
                rootView.onCallback(callbackCode, response.getData());
            } else {
                rootView.showToast(response.getMessage());
            }
        }, t -> rootView.dismissLoading());
    }

    @Override
    public void onDestroy() {
        // Clears the presenter's disposables before releasing the model, so a late answer does not
        // reach a view that has gone away.
        disposables.clear();
        model.onDestroy();
    }
}
