/*
 * Reacts to the buttons of a call-charge popup in a one-to-one chat: a charge tap, a voice-call
 * tap and a video-call tap. Both call paths first dismiss the popup. They then stop with a toast
 * when the live room is not initialized or already has streams, and otherwise go to
 * ChatC2CActivity static helpers or presenters, depending on the flags passed in and the logged-in
 * user's state. Dialogs opened here get small click listener classes that read this object's
 * package-private chatActivity and data fields to carry the flow on after a tap.
 */
package com.lansator.needou.message.mvp.ui.activity;

import android.Manifest;

import framework.ui.stack.manager.ActivityStackManager;
import com.lansator.needou.commonsdk.utils.PermissionUtils;
import base.module.core.ui.config.AppState;
import lib.app.common.ui.dialog.TipDialog;
import app.live.seconds.LiveRoomManager;
import app.tracking.JumpStateRecorder;

import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.expose.wdget.popup.CallChargePopup;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;
import com.lansator.needou.message.mvp.ui.popup.WebPopup;

import java.util.Objects;

public class CallChargeListener implements CallChargePopup.ChargeListener {
    /**
     * Package-private so ChargeConfirmClick, ConfirmCallClick and PopupDismissListener can reach
     * the activity after a dialog closes.
     */
    final ChatC2CActivity chatActivity;
    private final CallChargePopup popup;
    final CallChargeData data;

    public CallChargeListener(ChatC2CActivity chatActivity, CallChargePopup popup, CallChargeData data) {
        this.chatActivity = chatActivity;
        this.popup = popup;
        this.data = data;
    }

    @Override
    public void onChargeClick() {
        MessagePresenter presenter=ChatC2CActivity.presenterForChargeRequest(chatActivity);
        // A missing presenter throws NullPointerException here, so neither the status request nor
        // the web popup happens.
        Objects.requireNonNull(presenter);
         // userId must parse as an int; a non-numeric id throws NumberFormatException and the
         // charge page is never opened.
         presenter.requestCallStatus(ChatC2CActivity.REQUEST_CALL_STATUS, 3000, Integer.parseInt(chatActivity.userId));
        WebPopup webPopup=new WebPopup(chatActivity, AppState.RouteConstants.CHARGE_WEB_ROUTE+"?isDialog=1",0.6f);
        webPopup.showPopupWindow();
        // When the charge page closes, PopupDismissListener notifies the presenter and refreshes
        // the chat.
        webPopup.setOnDismissListener(new PopupDismissListener(this));
    }

    @Override
    public void onVoiceCallClick(boolean video) {
        // Dismissing first means every early return below leaves no call popup on screen.
        popup.dismiss();
        if (!LiveRoomManager.getInstance().isInitialized()) {
            // Live room SDK not ready: fetch the native library matching the device ABI
            chatActivity.showToast(chatActivity.getStringRes(R.string.error_init_live_room));
            // The call is dropped here, so the user has to tap again after the library loads.
            String zegoLibraryUrl = LiveRoomManager.zegoLibraryUrl();
            LiveRoomManager.getInstance().loadZegoLibrary(zegoLibraryUrl);
            return;
        }

        // Any existing room stream counts as a busy line, so the call is refused rather than
        // queued.
        if (LiveRoomManager.getInstance().hasRoomStreams()) {
            chatActivity.showToast(chatActivity.getStringRes(R.string.error_live_room_busy_line));
            return;
        }

        // A voice tap goes on to start a call only when video is true; otherwise the charge prompt
        // is shown with the voice-call label.
        if (!video) {
            ChatC2CActivity.showChargePrompt(chatActivity, "语音呼叫");
            return;
        }

        // When getSex() returns 2 the call starts straight through the presenter as type "voice",
        // with no microphone check here; a null presenter makes the tap do nothing after the popup
        // closes.
        if (LoginUserService.getInstance().getSex() == 2) {
            if (ChatC2CActivity.presenterForVoiceCheck(chatActivity) != null) {
                JumpStateRecorder.recordCallStart(chatActivity.getApplicationContext(), chatActivity.userId, "c2cChat");
                ChatC2CActivity.presenterForVoiceStart(chatActivity).startCall(chatActivity.userId, "voice");
            }
            return;
        }

        // Without RECORD_AUDIO a rationale dialog appears on the top activity. Its confirm button
        // leads to the same startVoiceCall call as the granted path.
        if (!PermissionUtils.hasPermission(chatActivity, Manifest.permission.RECORD_AUDIO)) {
            TipDialog tipDialog = new TipDialog(ActivityStackManager.getInstance().getTopActivity());
            tipDialog.getTitleView().setText("申请麦克风权限");
            tipDialog.getDescView().setText("悦聊需要麦克风权限，以保证为您提供发送语音消息，语音/视频通话服务。如您同意，请点击授权。");
            tipDialog.getConfirmView().setText("授权");
            tipDialog.getCancelView().setText("取消");
            tipDialog.getConfirmView().setOnClickListener(new ChargeConfirmClick(this, tipDialog));
            tipDialog.getCancelView().setOnClickListener(new DismissClick(this, tipDialog));
            tipDialog.show();
            return;
        }

        ChatC2CActivity.startVoiceCall(chatActivity, data.getFrom());
    }

    @Override
    public void onVideoCallClick(boolean video, boolean notFist, boolean charge) {
        popup.dismiss();
        if (!LiveRoomManager.getInstance().isInitialized()) {
            // Live room SDK not ready: fetch the native library matching the device ABI
            chatActivity.showToast(chatActivity.getStringRes(R.string.error_init_live_room));
            String zegoLibraryUrl = LiveRoomManager.zegoLibraryUrl();
            LiveRoomManager.getInstance().loadZegoLibrary(zegoLibraryUrl);
            return;
        }

        // Same busy-line refusal as the voice path.
        if (LiveRoomManager.getInstance().hasRoomStreams()) {
            chatActivity.showToast(chatActivity.getStringRes(R.string.error_live_room_busy_line));
            return;
        }

        // A free-zone call skips the free-call tip and the level check.
        if (charge) {
            ChatC2CActivity.startVideoCall(chatActivity, data.getFrom());
            return;
        }

        // When getSex() returns 2 and video is true, a true result from
        // isTodayFistShowVideoCallFreeTips updates the tip state and shows the free video call
        // popup instead of calling; ConfirmCallClick then starts the call.
        if (LoginUserService.getInstance().getSex() == 2) {
            if (video && LoginService.isTodayFistShowVideoCallFreeTips(chatActivity)) {
                LoginService.updateVideoCallFreeTips(chatActivity);

                MessagePopup messagePopup = new MessagePopup(chatActivity);
                messagePopup.getTitleView().setText(R.string.dialog_title_free_video_call);
                messagePopup.getDescView().setText(R.string.dialog_desc_free_video_call);
                messagePopup.getConfirmView().setText(R.string.dialog_btn_confirm_call);
                messagePopup.getCancelView().setText(R.string.btn_cancel);
                messagePopup.getConfirmView().setOnClickListener(new ConfirmCallClick(this, messagePopup));
                messagePopup.getCancelView().setOnClickListener(new CancelClick(this, messagePopup));
                messagePopup.showPopupWindow();
                return;
            }

            // Null login info skips the level check; a goddess level below 1 only refreshes the
            // messages, so no call starts.
            if (LoginUserService.getInstance().getLoginUerInfo() != null) {
                if (LoginUserService.getInstance().getLoginUerInfo().getGoddessLevel() < 1) {
                    ChatC2CActivity.refreshMessages(chatActivity);
                    return;
                }
            }

            // The start is recorded before the presenter check, so it is logged even when the
            // presenter is null and no call is made.
            JumpStateRecorder.recordCallStart(chatActivity.getApplicationContext(), chatActivity.userId, "c2cChat");

            if (ChatC2CActivity.presenterForGoddessCallCheck(chatActivity) != null) {
                ChatC2CActivity.presenterForGoddessCallStart(chatActivity).startCall(chatActivity.userId, "video");
            }
            return;
        }

        // For other users, video or notFist goes straight to startVideoCall; only when both are
        // false is the charge prompt shown with the video-call label.
        if (video || notFist) {
            ChatC2CActivity.startVideoCall(chatActivity, data.getFrom());
        } else {
            ChatC2CActivity.showChargePrompt(chatActivity, "视频呼叫");
        }
    }
}
