package com.lansator.needou.user.mvp.presenter;

import core.app.feature.user.ui.contract.UserInfoView;

import com.jess.arms.mvp.BasePresenter;
import com.lansator.needou.commonres.bean.VipPlusListBean;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.videoprice.VideoCardBean;
import com.lansator.needou.user.mvp.model.UserInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the user screens: sends their requests through the model and hands each answer to
 * the view with the request code it was asked with.
 */
public class UserInfoPresenter extends BasePresenter {
    public RxErrorHandler errorHandler;

    private final UserInfoModel model;

    private final UserInfoView rootView;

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

    public void requestUserInfo(String userId, boolean showToast) {
        model.requestUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseWrapBean<LoginUserInfo>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseWrapBean<LoginUserInfo> response) {
                        if (response.getCode() == 0) {
                            LoginUserService.getInstance().saveLoginUserInfo(response.getData());
                            rootView.onResult(4, response.getData());
                        } else if (showToast) {
                            rootView.showToast(response.getMessage());
                        }
                    }
                });
    }

    public void requestOrderPlusList(String type, String orderId, int plusBuyType) {
        model.requestOrderPlusList(type, orderId, plusBuyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseWrapBean<VipPlusListBean>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseWrapBean<VipPlusListBean> response) {
                        rootView.onResult(1, response.getCode() == 0 ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        rootView.onResult(1, null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
