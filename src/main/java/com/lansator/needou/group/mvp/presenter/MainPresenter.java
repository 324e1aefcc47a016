package com.lansator.needou.group.mvp.presenter;

import android.app.Application;

import com.app.modules.group.mvp.contract.GroupModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.group.mvp.model.MainModel;

import framework.common.route.helper.jump.AppRouter;

import io.reactivex.Observable;

import java.util.function.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the group lists. Each page goes back to the view with the request type it was
 * asked with (null when the request failed), and the list's refresh and load-more end with it.
 */
public class MainPresenter extends BasePresenter {
    public RxErrorHandler errorHandler;

    public Application application;

    public ImageLoader imageLoader;

    public AppManager appManager;

    private final MainModel model;

    private final GroupModule rootView;

    public MainPresenter(MainModel model, GroupModule rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void requestGroups(int type, boolean showLoading, int page, int size) {
        page(type, showLoading, model.hotGroups(page, size));
    }

    /**
     * Joins the group and opens its chat.
     */
    public void openGroup(String groupId, String name, String faceUrl) {
        request(model.joinGroup(groupId), response -> {
            if (response != null && response.getCode() == 0) {
                AppRouter.openGroupChat(application, groupId, name, faceUrl, false);
            } else if (response != null) {
                rootView.showToast(response.getMessage());
            }
        });
    }

    public void requestMembers(int type, boolean showLoading, String groupId, String sortBy, int page, int size, String keyword) {
        page(type, showLoading, model.members(groupId, sortBy, 0, page, size, keyword));
    }

    public void loadMembers(int type, boolean showLoading, String groupId, String sortBy, int memberType, int page, int size) {
        page(type, showLoading, model.members(groupId, sortBy, memberType, page, size, ""));
    }

    /**
     * Gives the member the role slot (id, position) of the group, then closes the page.
     */
    public void manageMember(String groupId, String id, String userId, int position) {
        request(model.manageMember(groupId, id, userId, position), response -> {
            if (response != null && response.getCode() == 0) {
                rootView.finishPage();
            } else if (response != null) {
                rootView.showToast(response.getMessage());
            }
        });
    }

    public void loadForbiddenUsers(int type, boolean showLoading, String groupId, String scene, String forbidType, int page, int size) {
        page(type, showLoading, model.forbiddenUsers(groupId, scene, forbidType, page, size));
    }

    /**
     * Mutes the members (comma-separated ids) for time minutes, for good when time is negative, or
     * lets them speak again when time is 0; the view gets the request type back once it is done.
     */
    public void updateForbidden(int type, String groupId, String userIds, int time, String scene, String reason) {
        request(model.updateForbidden(groupId, userIds, time, scene, reason), response -> {
            if (response != null && response.getCode() == 0) {
                rootView.onResult(type, null);
            } else if (response != null) {
                rootView.showToast(response.getMessage());
            }
        });
    }

    private <T> void page(int type, boolean showLoading, Observable<ResponseWrapBean<T>> call) {
        if (showLoading) {
            rootView.showLoading();
        }
        request(call, response -> {
            rootView.dismissLoadingDialog();
            rootView.finishRefresh();
            rootView.finishLoadMore();
            rootView.onResult(type, response != null && response.getCode() == 0 ? response.getData() : null);
        });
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
