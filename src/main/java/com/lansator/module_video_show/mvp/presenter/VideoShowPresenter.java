/*
 * Sends the video-show requests through VideoShowModel and reports each outcome to the
 * ChatNavigator view. Every public load or action passes the model's Observable and a
 * caller-chosen code to one helper, which brackets the call with start and end notices and, on
 * response code 0, passes the data to handleEvent under that same code. A successful chat-up is
 * also written to the local chat-up store, and call permissions are asked for through the
 * activity's result registry.
 */
package com.lansator.module_video_show.mvp.presenter;

import core.module.video.contract.view.ChatNavigator;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.db.dao.UserChatUpDao;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansator.module_video_show.mvp.model.VideoShowModel;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the video-show screens: the feed of each tab, likes, one's own videos (delete,
 * video card, order), chat-up and the checks before a video call. Each answer goes to the view's
 * handleEvent under the code it was asked with.
 */
public class VideoShowPresenter extends BasePresenter {
    private final VideoShowModel model;

    private final ChatNavigator rootView;

    public final RxErrorHandler errorHandler;

    public final Application application;

    public final ImageLoader imageLoader;

    public final AppManager appManager;

    public VideoShowPresenter(VideoShowModel model, ChatNavigator rootView, RxErrorHandler errorHandler, Application application,
                              ImageLoader imageLoader, AppManager appManager) {
        this.model = model;
        this.rootView = rootView;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * onRequestEnd comes first in both callbacks, so the view leaves its loading state before it
     * handles the result or the error.
     */
    private <T> void request(Observable<ResponseWrapBean<T>> call, final int code) {
        rootView.onRequestStart();
        request(call, errorHandler, response -> {
            rootView.onRequestEnd();
            // Only code 0 counts as success; any other code reaches the view as showRetryState,
            // not handleEvent, and its data is dropped.
            if (response.getCode() == 0) {
                rootView.handleEvent(code, response.getData());
            } else {
                rootView.showRetryState();
            }
        }, t -> {
            rootView.onRequestEnd();
            rootView.onNetworkError();
        });
    }

    public void loadVideoShows(int code, String type) {
        request(model.list(type), code);
    }

    public void loadMyVideoShows(int code) {
        request(model.mine(), code);
    }

    public void submitLike(int code, String userId, int like, String videoShowId, String videoCover) {
        request(model.like(videoShowId, like), code);
    }

    public void deleteVideoShow(int code, String videoShowId) {
        request(model.delete(videoShowId), code);
    }

    public void setVideoShowCard(int code, String videoShowId) {
        request(model.setCard(videoShowId), code);
    }

    public void sortVideoShows(int code, List<String> videoShowIds) {
        // Ids go as one comma-joined string: ["a", "b", "c"] becomes "a,b,c".
        request(model.sort(String.join(",", videoShowIds)), code);
    }

    public void refreshUserCache(int code) {
        request(model.userInfo(), code);
    }

    public void checkCallCharge(int code, int chatCode, String userId) {
        request(model.callCharge(userId), code);
    }

    public void requestCallRoom(int code, int callTypeCode, String userId, String callType, String callMode, String source,
                                String videoShowId, String videoCover, String videoShowUserId) {
        request(model.callRoom(userId, callType, callMode, source, videoShowId), code);
    }

    public void chatUp(int code, String userId, String source, String content, String avatar, String nickname, String videoShowId,
                       String videoCover, String videoShowUserId) {
        chatUpRequest(code, userId, source, videoShowId);
    }

    public void chatUpAsFemale(int code, String userId, String avatar, String nickname, int index, String videoShowId,
                               String videoCover, String videoShowUserId) {
        chatUpRequest(code, userId, "videoshow", videoShowId);
    }

    private void chatUpRequest(int code, String userId, String source, String videoShowId) {
        // doOnNext runs before the helper's callback, so the chat-up is saved locally before the
        // view hears of it, and only when the server answered code 0.
        request(model.chatUp(userId, source, videoShowId).doOnNext(response -> {
            if (response.getCode() == 0) {
                UserChatUpDao.getInstance().saveChatUp(LoginUserService.getInstance().getId(), userId, true);
            }
        }), code);
    }

    public void requestCallPermissions(Activity activity, final Function0<Unit> granted) {
        // When the check passes, the callback runs at once and no registry entry is made.
        if (PermissionUtils.checkPermission(3, activity)) {
            granted.invoke();
            return;
        }
        final ComponentActivity host = (ComponentActivity) activity;
        // A one-slot list lets the result callback reach the launcher, which register returns only
        // after the callback is built.
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Registering on the registry directly with a fixed key, instead of through
        // registerForActivityResult, allows this to run after the activity's onCreate; the
        // activity must be a ComponentActivity for the cast above.
        launcher.add(host.getActivityResultRegistry().register("video_show_call_permission",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistering first frees the key for the next request, since this
                    // registration is not tied to a lifecycle and would otherwise stay.
                    launcher.get(0).unregister();
                    // granted runs only when both permissions came back true; a denial, or the
                    // empty map the contract returns when the request is cancelled, does nothing.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        granted.invoke();
                    }
                }));
        launcher.get(0).launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
    }
}
