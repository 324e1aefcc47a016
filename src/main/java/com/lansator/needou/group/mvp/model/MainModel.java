/*
 * Builds the group lists' requests: hot groups, join, member lists, member roles, the mute roster
 * and mute updates. Each method passes its arguments unchanged to GroupApi, which is taken from
 * the repository manager on every call. Nothing is cached, filtered or validated, so page numbers,
 * keywords and id strings reach the server exactly as the caller gives them. mGson and
 * mApplication are filled by MainModel_Factory after construction and are not read here.
 */
package com.lansator.needou.group.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.group.mvp.model.api.GroupApi;
import com.lansator.needou.group.mvp.model.entity.ForbiddenUserBean;
import com.lansator.needou.group.mvp.model.entity.GroupHotBean;
import com.lansator.needou.group.mvp.model.entity.GroupMemberBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * The group lists' model: hot groups, members and the muted roster, through GroupApi.
 */
public class MainModel extends BaseModel {
    public Gson mGson;
    public Application mApplication;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private GroupApi api() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class);
    }

    public Observable<ResponseWrapBean<List<GroupHotBean>>> hotGroups(int page, int size) {
        return api().hotGroups(page, size);
    }

    public Observable<ResponseWrapBean<Object>> joinGroup(String groupId) {
        return api().joinGroup(groupId);
    }

    /**
     * type picks a subset of members on the server. MainPresenter passes 0 with a search keyword,
     * or a caller's memberType with an empty keyword.
     */
    public Observable<ResponseWrapBean<List<GroupMemberBean>>> members(String groupId, String sort, int type, int page, int size, String keyword) {
        return api().members(groupId, sort, type, page, size, keyword);
    }

    public Observable<ResponseWrapBean<Object>> manageMember(String groupId, String id, String userId, int position) {
        return api().manageMember(groupId, id, userId, position);
    }

    public Observable<ResponseWrapBean<List<ForbiddenUserBean>>> forbiddenUsers(String groupId, String scene, String type, int page, int size) {
        return api().forbiddenUsers(groupId, scene, type, page, size);
    }

    /**
     * userIds is a single string and time a raw int. How they are encoded is the caller's job;
     * MainPresenter.updateForbidden describes what it sends.
     */
    public Observable<ResponseWrapBean<Object>> updateForbidden(String groupId, String userIds, int time, String scene, String reason) {
        return api().updateForbidden(groupId, userIds, time, scene, reason);
    }
}
