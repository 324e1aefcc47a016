/*
 * Each public method sends one call through the model and passes it to the private request helper.
 * That helper treats code 0 as success and hands the data to an Answer. Any other code shows the
 * server's message, and both that case and a transport error run the optional failure callback.
 * Results reach the view through handleEvent with one of the EVENT constants, or with the caller's
 * own code for user data. Likes and deletes update or return the caller's TrendsBean rather than
 * the server's object.
 */
package com.lansator.needou.trend.mvp.presenter;

import lib.app.module.trend.contract.view.BannerTracker;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.BasePresenter;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.trend.mvp.model.TrendModel;
import com.lansator.needou.user.mvp.model.entity.UserSignBean;

import java.util.Map;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the trends tab and its pages: the signed-in user's data and daily sign-in, the
 * trend list page by page, likes and deletes. Each answer goes to the view under its event code.
 */
public class TrendPresenter extends BasePresenter {
    /**
     * Event codes the view switches on; the values only need to stay distinct from one another.
     */
    public static final int EVENT_USER_DATA = 1;
    public static final int EVENT_USER_SIGN = 1111;
    public static final int EVENT_TREND_LIST = 2;
    public static final int EVENT_TREND_LIST_FAILED = 3;
    public static final int EVENT_TREND_LIKED = 4;
    public static final int EVENT_TREND_DELETED = 5;
    public static final int EVENT_SIGNED_IN = 6;

    public RxErrorHandler errorHandler;

    private final TrendModel model;

    private final BannerTracker rootView;

    public TrendPresenter(TrendModel model, BannerTracker rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void requestUserSign() {
        request(model.userSign(), data -> rootView.handleEvent(EVENT_USER_SIGN, data), null);
    }

    public void signIn() {
        request(model.signIn(), data -> rootView.handleEvent(EVENT_SIGNED_IN, data), null);
    }

    /**
     * Refreshes the signed-in user's stored account from the server's record of userId.
     */
    public void requestUserData(int event, String userId, boolean showLoading) {
        // Loading is shown only on request. On success it is hidden below, and on a non-zero code
        // or an error the failure callback hides it, so every outcome hides it.
        if (showLoading) {
            rootView.showLoading();
        }
        request(model.userInfo(userId), data -> {
            if (showLoading) {
                rootView.hideLoading();
            }
            // Only the signed-in user's own profile updates the stored account; any other profile
            // just goes to the view.
            if (TextUtils.equals(userId, LoginUserService.getInstance().getId())) {
                Gson gson = new Gson();
                // Gson leaves null fields out when it serializes, so only fields the server filled
                // in overwrite the stored ones. For example, stored {nickname:"a", vip:1} merged
                // with {nickname:"b"} is saved as {nickname:"b", vip:1}.
                JsonObject stored = gson.toJsonTree(LoginUserService.getInstance().getLoginUerInfo()).getAsJsonObject();
                for (Map.Entry<String, JsonElement> field : gson.toJsonTree(data).getAsJsonObject().entrySet()) {
                    stored.add(field.getKey(), field.getValue());
                }
                LoginUserService.getInstance().saveLoginUserInfo(gson.fromJson(stored, LoginUserInfo.class));
            }
            rootView.handleEvent(event, data);
        }, showLoading ? rootView::hideLoading : null);
    }

    public void requestTrends(int type, int page) {
        request(model.trendList(LoginUserService.getInstance().getId(), type, page),
                data -> rootView.handleEvent(EVENT_TREND_LIST, data),
                () -> rootView.handleEvent(EVENT_TREND_LIST_FAILED, page));
    }

    public void likeTrend(TrendsBean trend) {
        request(model.likeTrend(LoginUserService.getInstance().getId(), trend.getId()), data -> {
            // The server's counts are copied onto the caller's bean, so the row already in the
            // list shows them the next time it binds.
            trend.setLikes(data.getLikes());
            trend.setIs_likes(data.getIs_likes());
            rootView.handleEvent(EVENT_TREND_LIKED, trend);
        }, null);
    }

    public void deleteTrend(TrendsBean trend) {
        request(model.deleteTrend(LoginUserService.getInstance().getId(), trend.getId()),
                data -> rootView.handleEvent(EVENT_TREND_DELETED, trend), null);
    }

    /**
     * Code 0 hands the data, which may be null, to answer. A non-zero code shows a toast and then
     * runs failed, while a transport error runs only failed, with no toast from this method.
     */
    private <T> void request(Observable<ResponseWrapBean<T>> call, Answer<T> answer, Runnable failed) {
        request(call, errorHandler, response -> {
            if (response.getCode() == 0) {
                answer.accept(response.getData());
            } else {
                rootView.showToast(response.getMessage());
                if (failed != null) {
                    failed.run();
                }
            }
        }, t -> {
            if (failed != null) {
                failed.run();
            }
        });
    }

    /**
     * A callback type of its own, so that the data type T carries through from the call to the
     * handler lambda.
     */
    private interface Answer<T> {
        void accept(T data);
    }
}
