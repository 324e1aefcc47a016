/*
 * Loads top-up data and the user's profile for one view. Each request goes through the private
 * request helper, which unwraps ResponseWrapBean and hands its callback either the data or null,
 * never the wrapper. Most calls forward that result to rootView.onResult with the caller's request
 * code. requestUserInfo instead stores a non-null profile through LoginUserService and tells the
 * view nothing.
 */
package com.lansator.needou.user.mvp.presenter;

import app.user.api.UserApiService;

import core.app.feature.user.ui.contract.UserInfoView;

import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.user.mvp.model.netapi.UserService;

import io.reactivex.Observable;

import java.util.function.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of the top-up screens: each answer goes to the view with the request code it was asked
 * with, and a failed request gives that code with no data.
 */
public class MinePresenter extends BasePresenter {
    private final IRepositoryManager repositoryManager;

    private final RxErrorHandler errorHandler;

    private final UserInfoView rootView;

    public MinePresenter(IRepositoryManager repositoryManager, RxErrorHandler errorHandler, UserInfoView rootView) {
        this.repositoryManager = repositoryManager;
        this.errorHandler = errorHandler;
        this.rootView = rootView;
    }

    /**
     * Top-up calls use UserApiService, while requestUserInfo uses UserService; both come from the
     * same repository manager.
     */
    private UserApiService service() {
        return repositoryManager.obtainRetrofitService(UserApiService.class);
    }

    private static RequestBody json(JsonObject params) {
        // Sends the params as a JSON body; an empty JsonObject serializes to {}.
        return RequestBody.create(params.toString(), MediaType.parse("application/json"));
    }

    public void requestRechargeData(int requestCode, boolean showLoading) {
        if (showLoading) {
            // Only this request shows loading. Its callback runs on success and on failure, so
            // loading is dismissed either way, even when showLoading was false.
            rootView.showLoading();
        }
        request(service().getGoldList(json(new JsonObject())), data -> {
            rootView.dismissLoading();
            rootView.onResult(requestCode, data);
        });
    }

    public void requestCoupon(int requestCode, String itemId) {
        JsonObject params = new JsonObject();
        params.addProperty("item_id", itemId);
        // The id goes out as item_id in a JSON body rather than as a form field.
        request(service().getBestCoupon(json(params)), data -> rootView.onResult(requestCode, data));
    }

    public void requestCombos(int requestCode) {
        request(service().getFastPayCombo(), data -> rootView.onResult(requestCode, data));
    }

    public void requestCombosByType(int requestCode, String chargeType) {
        // chargeType is passed to the service unchanged.
        request(service().getFastPayComboWithChargeType(chargeType), data -> rootView.onResult(requestCode, data));
    }

    public void requestUserInfo(String userId) {
        request(repositoryManager.obtainRetrofitService(UserService.class).userInfo(userId), data -> {
            // A failed request or a non-zero code yields null, so the stored profile stays as it
            // was.
            if (data != null) {
                LoginUserService.getInstance().saveLoginUserInfo(data);
            }
        });
    }

    private <T> void request(Observable<ResponseWrapBean<T>> call, Consumer<T> answer) {
        // Code 0 counts as success. A reply with code 1 still reaches answer as null, even if it
        // carries data. The error lambda also feeds null, so a thrown error takes the same path as
        // a non-zero code.
        request(call, errorHandler, response -> answer.accept(response.getCode() == 0 ? response.getData() : null), t -> answer.accept(null));
    }
}
