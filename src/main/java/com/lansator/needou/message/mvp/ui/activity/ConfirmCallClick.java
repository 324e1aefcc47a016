/*
 * Confirms the free video call popup: it dismisses the popup, records the call start, and, only if
 * the activity has a presenter, starts a "video" call for the chat's userId.
 */
package com.lansator.needou.message.mvp.ui.activity;

import common.core.ui.base.listener.SingleClickListener;
import app.tracking.JumpStateRecorder;

import com.lansator.needou.commonres.popup.MessagePopup;

class ConfirmCallClick extends SingleClickListener {
    private final CallChargeListener callChargeListener;
    private final MessagePopup messagePopup;

    public ConfirmCallClick(CallChargeListener callChargeListener, MessagePopup messagePopup) {
        this.callChargeListener = callChargeListener;
        this.messagePopup = messagePopup;
    }

    @Override
    public void onSingleClick() {
        messagePopup.dismiss();
        // Recorded before the presenter check, so the start is logged even when no call is made.
        JumpStateRecorder.recordCallStart(callChargeListener.chatActivity.getApplicationContext(), callChargeListener.chatActivity.userId, "c2cChat");
        if (ChatC2CActivity.presenterForFreeCallCheck(callChargeListener.chatActivity) != null) {
            ChatC2CActivity.presenterForFreeCallStart(callChargeListener.chatActivity).startCall(callChargeListener.chatActivity.userId, "video");
        }
    }
}
