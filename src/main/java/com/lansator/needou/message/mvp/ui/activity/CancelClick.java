/*
 * Closes the free video call popup when its cancel button is tapped, with no call started;
 * SingleClickListener delivers the tap through onSingleClick.
 */
package com.lansator.needou.message.mvp.ui.activity;

import common.core.ui.base.listener.SingleClickListener;

import com.lansator.needou.commonres.popup.MessagePopup;

class CancelClick extends SingleClickListener {
    private final CallChargeListener callChargeListener;
    private final MessagePopup messagePopup;

    public CancelClick(CallChargeListener callChargeListener, MessagePopup messagePopup) {
        this.callChargeListener = callChargeListener;
        this.messagePopup = messagePopup;
    }

    @Override
    public void onSingleClick() {
        messagePopup.dismiss();
    }
}
