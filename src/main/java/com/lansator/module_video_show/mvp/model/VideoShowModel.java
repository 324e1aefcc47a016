/*
 * Wraps VideoShowApi so that callers pass only what varies: each method fills in the signed-in
 * user's id from LoginUserService and returns the Retrofit Observable unchanged. The service is
 * fetched from the repository manager on every call, and the id is read at call time, so a change
 * of signed-in user affects the next request.
 */
package com.lansator.module_video_show.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.commonres.bean.ManVideoSourceBean;
import com.lansator.needou.commonres.bean.VideoSourceBean;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.expose.model.UserCache;

import java.util.List;

import io.reactivex.Observable;

/**
 * Sends the video-show screens' requests for the signed-in user through the app's Retrofit services.
 */
public class VideoShowModel extends BaseModel {
    public final Gson gson;

    public final Application application;

    public VideoShowModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Asked for on every request; the repository manager decides whether the same instance comes
     * back.
     */
    private VideoShowApi api() {
        return mRepositoryManager.obtainRetrofitService(VideoShowApi.class);
    }

    /**
     * Read fresh per call rather than stored, so the model holds no id of its own.
     */
    private static String me() {
        return LoginUserService.getInstance().getId();
    }

    public Observable<ResponseWrapBean<List<ManVideoSourceBean>>> list(String type) {
        return api().list(me(), type);
    }

    public Observable<ResponseWrapBean<List<VideoSourceBean>>> mine() {
        return api().mine(me());
    }

    public Observable<ResponseWrapBean<Integer>> like(String videoShowId, int like) {
        return api().like(me(), videoShowId, like);
    }

    public Observable<ResponseWrapBean<List<VideoSourceBean>>> delete(String videoShowId) {
        return api().delete(me(), videoShowId);
    }

    public Observable<ResponseWrapBean<List<VideoSourceBean>>> setCard(String videoShowId) {
        return api().setCard(me(), videoShowId);
    }

    /**
     * videoShowIds is one string; callers join the ids themselves.
     */
    public Observable<ResponseWrapBean<List<VideoSourceBean>>> sort(String videoShowIds) {
        return api().sort(me(), videoShowIds);
    }

    /**
     * Asks for the signed-in user's own record, since the id passed is that of the current user.
     */
    public Observable<ResponseWrapBean<UserCache>> userInfo() {
        return api().userInfo(me());
    }

    public Observable<ResponseWrapBean<CallChargeData>> callCharge(String toUserId) {
        return api().callCharge(me(), toUserId);
    }

    /**
     * Arguments are forwarded in order after the caller's id, which VideoShowApi sends as userId.
     */
    public Observable<ResponseWrapBean<CallRoomInfo>> callRoom(String toUserId, String callType, String callMode, String source, String videoShowId) {
        return api().callRoom(me(), toUserId, callType, callMode, source, videoShowId);
    }

    public Observable<ResponseWrapBean<Integer>> chatUp(String toUserId, String source, String videoShowId) {
        return api().chatUp(me(), toUserId, source, videoShowId);
    }
}
