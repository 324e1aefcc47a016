/*
 * Confirm handler of a video permission dialog: it asks the presenter to check the video
 * permission with a VideoPermissionCallback, then dismisses the dialog. chatActivity and source
 * are package-private so that callback can read them, and source is passed into the call request.
 */
package com.lansator.needou.message.mvp.ui.activity;

import lib.app.common.ui.dialog.TipDialog;
import common.core.ui.base.listener.SingleClickListener;

public class VideoPermissionClick extends SingleClickListener {
    final ChatC2CActivity chatActivity;
    final String source;
    private final TipDialog dialog;

    public VideoPermissionClick(ChatC2CActivity chatActivity, String source, TipDialog dialog) {
        this.chatActivity = chatActivity;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onSingleClick() {
        ChatC2CActivity.presenterForPermissionRequest(chatActivity).checkVideoPermission(chatActivity, new VideoPermissionCallback(this));
        dialog.dismiss();
    }
}
