package com.lansator.needou.user.mvp.presenter;

import core.app.feature.user.ui.contract.UserInfoView;

import com.jess.arms.mvp.IPresenter;
import com.lansator.needou.commonres.bean.BuyGuardItemBean;
import com.lansator.needou.commonres.bean.CheckGuardBean;
import com.lansator.needou.commonres.bean.VipPlusListBean;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.model.videoprice.VideoCardBean;
import com.lansator.needou.user.mvp.model.UserInfoModel;

import java.util.ArrayList;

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

    public void refreshUserCache(String userId) {
        model.requestUserCache(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseWrapBean<UserCache>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseWrapBean<UserCache> response) {
                        if (response.getCode() == 0) {
                            LoginUserService.getInstance().saveLoginUserInfo(response.getData());
                            rootView.onResult(4, response.getData());
                        }
                    }
                });
    }

    public void checkGuard(final int requestCode, String userId) {
        model.checkGuard(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseWrapBean<CheckGuardBean>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseWrapBean<CheckGuardBean> response) {
                        rootView.onResult(requestCode, response.getData());
                    }
                });
    }

    public void requestBuyList(final int requestCode, String userId) {
        model.requestGuardBuyList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseWrapBean<ArrayList<BuyGuardItemBean>>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseWrapBean<ArrayList<BuyGuardItemBean>> response) {
                        rootView.onResult(requestCode, response.getCode() == 0 ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        rootView.onResult(requestCode, null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
