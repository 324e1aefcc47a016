/*
 * Handles the confirm button of the microphone rationale dialog: it starts a voice call with the
 * listener's activity and data.getFrom(), then dismisses the dialog, so the call is started before
 * the dialog closes.
 */
package com.lansator.needou.message.mvp.ui.activity;

import lib.app.common.ui.dialog.TipDialog;
import common.core.ui.base.listener.SingleClickListener;

class ChargeConfirmClick extends SingleClickListener {
    private final CallChargeListener callChargeListener;
    private final TipDialog tipDialog;

    public ChargeConfirmClick(CallChargeListener callChargeListener, TipDialog tipDialog) {
        this.callChargeListener = callChargeListener;
        this.tipDialog = tipDialog;
    }

    @Override
    public void onSingleClick() {
        ChatC2CActivity.startVoiceCall(callChargeListener.chatActivity, callChargeListener.data.getFrom());
        tipDialog.dismiss();
    }
}
