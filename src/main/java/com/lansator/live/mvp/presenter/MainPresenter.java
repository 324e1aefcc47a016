/*
 * Loads the logged-in user's video-match warning and pay info through LiveMainModel and passes the
 * results to the BannerTracker view. It also hands video permission requests to PermissionHelper.
 */
package com.lansator.live.mvp.presenter;

import lib.app.module.contract.view.BannerTracker;

import android.Manifest;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;

import common.base.support.tools.PermissionHelper;
import com.lansator.live.mvp.model.LiveMainModel;
import com.lansator.live.mvp.model.entity.MatchPayInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the video match screen: the user's match warning, what a match costs the user, and
 * the camera and microphone permissions a video call needs.
 */
public class MainPresenter extends BasePresenter {
    public RxErrorHandler errorHandler;

    private final LiveMainModel model;

    private final BannerTracker rootView;

    public MainPresenter(LiveMainModel model, BannerTracker rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void loadData(final int requestCode) {
        // A code 0 answer goes to onResult with the caller's code; any other code only shows the
        // message.
        request(model.matchWarning(LoginUserService.getInstance().getId()), errorHandler, response -> {
            if (response.getCode() == 0) {
                rootView.onResult(requestCode, response.getData());
            } else {
                rootView.showToast(response.getMessage());
            }
        });
    }

    public void loadPayInfo(final int requestCode, String payEntrance) {
        request(model.matchPayInfo(LoginUserService.getInstance().getId(), payEntrance), errorHandler, response -> {
            // On failure the view gets the message and then onResult with null data.
            if (response.getCode() != 0) {
                rootView.showToast(response.getMessage());
                rootView.onResult(requestCode, null);
                return;
            }
            MatchPayInfo info = response.getData();
            // Nothing is reported when a video card is left or the gold covers the price: price 10
            // with gold 10 returns here, while gold 8 with no card goes on to the offers.
            if (info.videoCard > 0 || info.gold >= info.price) {
                return;
            }
            // With cardOffer set the view offers a card purchase, otherwise it is sent to
            // recharge; on this path onResult is never called.
            if (info.cardOffer) {
                rootView.onCardPurchase();
            } else {
                rootView.onNeedRecharge();
            }
        });
    }

    public void requestVideoPermission(final ComponentActivity activity, final PermissionUtil.RequestPermission callback) {
        PermissionHelper.requestVideoPermission(activity, callback);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
