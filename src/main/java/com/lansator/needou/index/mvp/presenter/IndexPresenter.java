/*
 * Turns the home list's actions into IndexDataSource calls and hands each outcome to a callback: a
 * page of UserNearBean entries becomes a list of IndexContentBean rows, and a like, not-like or
 * greeting becomes true or false. All of them go through the private request helper, which sends
 * both results and errors to the same consumer, so a failure arrives as a null response.
 */
package com.lansator.needou.index.mvp.presenter;

import android.app.Application;

import app.index.repository.IndexDataSource;
import app.index.repository.PresenterMembersInjector;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansator.needou.index.mvp.model.entity.IndexContentBean;
import com.lansator.needou.index.mvp.model.entity.UserNearBean;

import framework.ui.stack.manager.ActivityStackManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the home list: pages of user cards, like and greet. Each answer goes to the given
 * consumer; a failed request answers null.
 */
public class IndexPresenter extends BasePresenter {
    /**
     * Rows per page; IndexFragment also compares a page's size with it to tell whether more pages
     * remain.
     */
    public static final int PAGE_SIZE = 10;

    public RxErrorHandler errorHandler;

    public Application application;

    public AppManager appManager;

    public ActivityStackManager userManager;

    private final IndexDataSource model;

    private final PresenterMembersInjector rootView;

    public IndexPresenter(IndexDataSource model, PresenterMembersInjector rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    /**
     * Page numbers start at 1; sex 0 asks for everyone.
     */
    public void requestUsers(int page, int sex, Consumer<List<IndexContentBean>> answer) {
        // The loading indicator is shown only for the first page, while hideLoading runs on every
        // answer, a failed one included.
        if (page == 1) {
            rootView.showLoading();
        }
        // skip is computed in long so the product cannot overflow int: page 3 gives (3 - 1) * 10 =
        // 20.
        request(model.userNear(0, sex, PAGE_SIZE, page, (long) (page - 1) * PAGE_SIZE, ""),
                response -> {
                    rootView.hideLoading();
                    // A non-zero code counts as failure just like a missing response.
                    if (response == null || response.getCode() != 0) {
                        answer.accept(null);
                        return;
                    }
                    List<IndexContentBean> users = new ArrayList<>();
                    if (response.getData() != null) {
                        for (UserNearBean near : response.getData()) {
                            users.add(new IndexContentBean(near.getUserInfo()));
                        }
                    }
                    answer.accept(users);
                });
    }

    /**
     * Likes the user, or passes on them with not-like; answers whether the server took it.
     */
    public void likeOrDisLike(String userId, boolean like, Consumer<Boolean> answer) {
        // A like sends no typeReject and a not-like sends 1.
        request(model.likeOrDisLike(userId, like ? null : 1),
                response -> answer.accept(response != null && response.getCode() == 0));
    }

    /**
     * Greets the user; answers whether the server took it.
     */
    public void girlChatup(String userId, Consumer<Boolean> answer) {
        request(model.girlChatup(userId),
                response -> answer.accept(response != null && response.getCode() == 0));
    }

    private <T> void request(Observable<T> call, Consumer<T> answer) {
        request(call, errorHandler, answer::accept, t -> answer.accept(null));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        model.onDestroy();
    }
}
