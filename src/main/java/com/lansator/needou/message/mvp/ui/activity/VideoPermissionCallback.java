/*
 * Receives the outcome of the video permission request started by VideoPermissionClick and reads
 * the activity and source from that click. Both failure paths clear the activity's
 * call-in-progress flag and show the same toast; the never-ask-again path also opens the app
 * settings. On success it sends one video call request, with the flag guarding against duplicates.
 */
package com.lansator.needou.message.mvp.ui.activity;

import common.base.support.tools.PermissionHelper;

import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;

import java.util.List;

public class VideoPermissionCallback implements PermissionHelper.PermissionCallback {
    private final VideoPermissionClick click;

    public VideoPermissionCallback(VideoPermissionClick click) {
        this.click = click;
    }

    @Override
    public void onRequestPermissionFailure(List<String> failPermissions) {
        click.chatActivity.setCallInProgress(false);
        click.chatActivity.showToast(click.chatActivity.getStringRes(R.string.error_permission_video));
    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> failPermissions) {
        click.chatActivity.showToast(click.chatActivity.getStringRes(R.string.error_permission_video));
        click.chatActivity.setCallInProgress(false);
        PermissionHelper.openAppSettings(click.chatActivity);
    }

    @Override
    public void onRequestPermissionSuccess() {
        if (ChatC2CActivity.presenterForVideoCheck(click.chatActivity) != null) {
            if (click.chatActivity.isCallInProgress()) {
                return;
            }
            // Setting the flag before sendCallRequest makes a repeated success callback return at
            // the check above instead of sending a second request.
            click.chatActivity.setCallInProgress(true);
            ChatC2CActivity.presenterForVideoRequest(click.chatActivity).sendCallRequest(MessagePresenter.CALL_STARTED, MessagePresenter.CALL_REFUSED, click.chatActivity.userId,
                    "video", "c2c_call", click.source, "ImChat", "视频呼叫", null, null, null);
        }
    }
}
