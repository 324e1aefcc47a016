package com.lansator.needou.user.mvp.presenter;

import app.sdk.module.page.mvp.view.ActivityModule;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IPresenter;
import com.lansator.needou.commonres.bean.VipPlusListBean;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.user.mvp.model.api.PayService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the user screens: sends their requests and hands each answer to the view under the
 * path the view reads it by (1 the order's add-on plans, 4 the refreshed user).
 */
public class UserInfoPresenter implements IPresenter {
    private final IRepositoryManager repositoryManager;

    private final RxErrorHandler errorHandler;

    private final ActivityModule rootView;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public UserInfoPresenter(IRepositoryManager repositoryManager, RxErrorHandler errorHandler, ActivityModule rootView) {
        this.repositoryManager = repositoryManager;
        this.errorHandler = errorHandler;
        this.rootView = rootView;
    }

    public void requestUserInfo(String userId, boolean showToast) {
        repositoryManager.tssTS(PayService.class).userInfo(userId)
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
                            rootView.onResultReceived(4, response.getData());
                        } else if (showToast) {
                            rootView.showToast(response.getMessage());
                        }
                    }
                });
    }

    public void requestOrderPlusList(String type, String orderId, int plusBuyType) {
        repositoryManager.tssTS(PayService.class).orderPlusList(type, orderId, plusBuyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseWrapBean<VipPlusListBean>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseWrapBean<VipPlusListBean> response) {
                        rootView.onResultReceived(1, response.getCode() == 0 ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        rootView.onResultReceived(1, null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
