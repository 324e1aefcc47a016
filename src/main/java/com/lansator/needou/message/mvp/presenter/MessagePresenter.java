package com.lansator.needou.message.mvp.presenter;

import app.feature.message.chat.mvp.contract.ActivityDelegate;
import core.module.common.message.contract.view.ChatEventTracker;
import framework.ui.stack.manager.ActivityStackManager;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import common.base.support.tools.PermissionHelper;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.lansator.needou.commonres.bean.AiTipText;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.utils.ThreadUtils;
import com.lansator.needou.expose.model.CallChargeData;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the message screens: sends their requests through the model and hands each answer
 * to the view with the request code it was asked with.
 */
public class MessagePresenter extends BasePresenter {
    public RxErrorHandler errorHandler;

    public Application application;

    public ImageLoader imageLoader;

    public ActivityStackManager activityStackManager;

    private final ActivityDelegate model;

    private final ChatEventTracker rootView;

    private Disposable callStatusDisposable;

    public RetryRunnable retryRunnable;

    public Disposable aiTipDisposable;

    public static final int CALL_STARTED = 104;

    public static final int CALL_REFUSED = 219;

    public MessagePresenter(ActivityDelegate model, ChatEventTracker rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void requestAirdropDetail(final int requestCode, String groupId, String id) {
        request(model.requestAirdropDetail(groupId, id), errorHandler, response -> {
            if (response.getCode() == 0) {
                rootView.onResult(requestCode, response.getData());
            } else {
                rootView.showToast(response.getMessage());
            }
            rootView.finishRefresh();
        }, t -> rootView.finishRefresh());
    }

    public static ChatEventTracker rootViewOnError(MessagePresenter presenter) {
        return presenter.rootView;
    }

    public static ChatEventTracker rootViewOnNext(MessagePresenter presenter) {
        return presenter.rootView;
    }

    /**
     * Asks the AI server for a chat tip; count is how many times it was asked already. After a 504
     * it is asked once more, and a second 504 delivers a failed tip.
     */
    public void requestAiTip(int requestType, String key, String value, int count) {
        if (count > 1) {
            AiTipText failed = new AiTipText();
            failed.setStatus(2);
            rootView.onResult(requestType, failed);
            return;
        }
        model.requestAiTip(key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AiTipSubscriber(this, errorHandler, requestType, key, value, count + 1));
    }

    public void onAiTipDelivered() {
        aiTipDisposable = null;
        retryRunnable = null;
    }

    public void setRemarkName(int requestCode, String userId, String remarkName) {
        deliver(requestCode, model.setRemarkName(userId, remarkName), -1);
    }

    public void requestCallCharge(final int requestCode, String userId) {
        deliver(requestCode, model.requestCallCharge(userId), -1);
    }

    /** Fetches the charge of a call with the user again after the delay, until the charge popup closes. */
    public void requestCallStatus(final int requestCode, int delayMillis, int userId) {
        onCallPopupDismissed();
        callStatusDisposable = Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .flatMap(tick -> model.requestCallCharge(String.valueOf(userId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        rootView.onResult(requestCode, response.getData());
                    }
                }, errorHandler::handleError);
    }

    public void onCallPopupDismissed() {
        if (callStatusDisposable != null) {
            callStatusDisposable.dispose();
            callStatusDisposable = null;
        }
    }

    /** Sends this user's answer to the voice-match topic of the room. */
    public void submitAnswer(int requestCode, String roomId, String topicId, String answerId) {
        deliver(requestCode, model.submitAnswer(roomId, topicId, answerId), -1);
    }

    /** A call that needs no charge check on the caller's side, as a goddess calls. */
    public void startCall(String userId, String callType) {
        deliver(CALL_STARTED, model.requestCall(userId, callType, "c2c_call", "ImChat"), CALL_REFUSED);
    }

    public void checkVideoPermission(Activity activity, PermissionHelper.PermissionCallback callback) {
        PermissionHelper.requestVideoPermission((ComponentActivity) activity, callback);
    }

    /**
     * Asks the server to start a call; the answer goes to the view under {@code requestCode}, and a
     * refusal (too little gold) with its message under {@code refusedCode}.
     */
    public void sendCallRequest(int requestCode, int refusedCode, String userId, String callType, String scene, String source,
                                String page, String title, Object extra1, Object extra2, Object extra3) {
        deliver(requestCode, model.requestCall(userId, callType, scene, source), refusedCode);
    }

    private <T> void deliver(final int requestCode, Observable<ResponseWrapBean<T>> request, final int refusedCode) {
        request(request, errorHandler, response -> {
            if (response.getCode() == 0) {
                rootView.onResult(requestCode, response.getData());
            } else if (refusedCode >= 0) {
                rootView.onResult(refusedCode, response.getMessage());
            } else {
                rootView.showToast(response.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        onCallPopupDismissed();
        if (retryRunnable != null) {
            ThreadUtils.INSTANCE.removeCallbacks(retryRunnable);
        }
        if (aiTipDisposable != null) {
            aiTipDisposable.dispose();
        }
        disposables.clear();
    }
}
