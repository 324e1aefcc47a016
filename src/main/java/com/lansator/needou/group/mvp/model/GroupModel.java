/*
 * Builds the group screens' requests by forwarding each call to the GroupApi Retrofit service
 * taken from the repository manager. Each method returns an Observable that sends nothing until it
 * is subscribed. uploadGroupIcon is the only method that does work first: it wraps a local file
 * path as a multipart part. mGson and mApplication are public fields that GroupModel_Factory sets
 * after construction, and nothing here reads them.
 */
package com.lansator.needou.group.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.group.mvp.model.api.GroupApi;
import com.lansator.needou.group.mvp.model.entity.GroupExampleIconBean;
import com.lansator.needou.group.mvp.model.entity.GroupInfoBean;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The group screens' model: a group's info and its edit, and group icons, through GroupApi.
 */
public class GroupModel extends BaseModel {
    public Gson mGson;
    public Application mApplication;

    public GroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is asked of the repository manager on every call rather than kept in a field.
     */
    private GroupApi api() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class);
    }

    public Observable<ResponseWrapBean<GroupInfoBean>> groupInfo(String groupId) {
        return api().groupInfo(groupId);
    }

    public Observable<ResponseWrapBean<GroupInfoBean>> editGroupInfo(String groupId, String faceUrl, String name, String introduction,
            String notification, String markType, String markTextMan, String markTextWoman) {
        return api().editGroupInfo(groupId, faceUrl, name, introduction, notification, markType, markTextMan, markTextWoman);
    }

    public Observable<ResponseWrapBean<GroupExampleIconBean>> exampleIcons() {
        return api().exampleIcons();
    }

    public Observable<ResponseWrapBean<String>> uploadGroupIcon(String path) {
        // The path is not checked here. The file is read only when the request body is written, so
        // a missing file fails the request, not this method.
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
        return api().uploadGroupIcon(part);
    }
}
