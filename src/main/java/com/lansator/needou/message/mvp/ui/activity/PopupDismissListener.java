/*
 * Runs when the charge web popup closes: it tells the presenter the popup was dismissed, then
 * refreshes the chat through ChatC2CActivity.refreshAfterCharge, in that order.
 */
package com.lansator.needou.message.mvp.ui.activity;

import razerdp.basepopup.BasePopupWindow;

class PopupDismissListener extends BasePopupWindow.OnDismissListener {
    private final CallChargeListener callChargeListener;

    public PopupDismissListener(CallChargeListener callChargeListener) {
        this.callChargeListener = callChargeListener;
    }

    @Override
    public void onDismiss() {
        ChatC2CActivity.presenterForChargeDismiss(callChargeListener.chatActivity).onCallPopupDismissed();
        ChatC2CActivity.refreshAfterCharge(callChargeListener.chatActivity);
    }
}
