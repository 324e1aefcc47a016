package com.lansator.needou.user.mvp.presenter;

import core.app.feature.user.ui.contract.UserInfoView;

import com.jess.arms.mvp.IPresenter;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.videoprice.VideoCardBean;
import com.lansator.needou.user.mvp.model.UserInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the user screens: sends their requests through the model and hands each answer to
 * the view with the request code it was asked with.
 */
public class UserInfoPresenter implements IPresenter {
    public RxErrorHandler errorHandler;

    private final UserInfoModel model;

    private final UserInfoView rootView;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public UserInfoPresenter(UserInfoModel model, UserInfoView rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void requestVideoCards(final int requestCode, int type) {
        model.requestVideoCards(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseWrapBean<VideoCardBean>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseWrapBean<VideoCardBean> response) {
                        if (response.getCode() == 0) {
                            rootView.onResult(requestCode, response.getData());
                        } else {
                            rootView.showToast(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
