/*
 * Closes the microphone rationale dialog from its cancel button; no permission is requested and no
 * call starts, so the user has to tap the call button again.
 */
package com.lansator.needou.message.mvp.ui.activity;

import lib.app.common.ui.dialog.TipDialog;
import common.core.ui.base.listener.SingleClickListener;

 class DismissClick extends SingleClickListener {
    private final CallChargeListener callChargeListener;
    private final TipDialog tipDialog;

    public DismissClick(CallChargeListener callChargeListener, TipDialog tipDialog) {
        this.callChargeListener = callChargeListener;
        this.tipDialog = tipDialog;
    }

    @Override
    public void onSingleClick() {
        tipDialog.dismiss();
    }
}
